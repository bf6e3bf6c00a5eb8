package eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bitmap and edits it in place with the finger: mode 1 erases a disc, 2 erases the
 * touched colour, 4 paints the original pixels back, 0 leaves touches to the parent. The brush
 * sits offset pixels above the finger. Every finished touch adds a state to the history that undo
 * and redo step through.
 */
public class EraseView extends AppCompatImageView {
    /** Pixels whose channels all lie this close to the touched colour are auto-erased. */
    public static final int AUTO_TOLERANCE = 32;

    // The history's state for the undo and redo buttons.
    public static boolean undoBlocked = true;
    public static boolean redoBlocked = true;
    public static int frameCount;
    public static Boolean pendingReset = Boolean.FALSE;
    public static Boolean reachedEnd = Boolean.TRUE;

    public final List<Bitmap> images = new ArrayList<>();
    public int currentIndex;
    /** The bitmap being edited; the view shows it. */
    public Bitmap currentBitmap;
    /** The pixels the bitmap had when editing began. */
    public Bitmap originalBitmap;
    public FrameListener listener = new HistoryFlags();

    private int mode;
    private int radius = 40;
    private int offset;
    private boolean drawingEnabled = true;
    private boolean touching;
    private float touchX, touchY, brushX, brushY;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface FrameListener {
        void onLastFrame();

        void onFrameChanged();
    }

    public EraseView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        brush.setStrokeCap(Paint.Cap.ROUND);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3);
        outline.setColor(Color.RED);
    }

    /** Shows bitmap and edits it in place; its pixels now are the first state and what restore brings back. */
    public void startEditing(Bitmap bitmap) {
        currentBitmap = bitmap;
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        images.clear();
        images.add(originalBitmap);
        currentIndex = 0;
        frameCount = 1;
        undoBlocked = true;
        redoBlocked = true;
        pendingReset = Boolean.FALSE;
        reachedEnd = Boolean.TRUE;
        setImageBitmap(bitmap);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    /** Copies the state at currentIndex into the edited bitmap. */
    public void showFrame() {
        Canvas canvas = new Canvas(currentBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(images.get(currentIndex), 0, 0, null);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || mode == 0 || currentBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 2) {
                    eraseColorAt(x, y);
                } else {
                    paint(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode != 2) {
                    paint(brushX, brushY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                addFrame();
                break;
            default:
                return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        brushX = x;
        brushY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching && mode != 2) {
            canvas.drawCircle(brushX, brushY, radius, outline);
            canvas.drawLine(touchX, touchY, brushX, brushY, outline);
        }
    }

    // Erases, or for restore paints the original back, along a line of brush discs (view coordinates).
    private void paint(float fromX, float fromY, float toX, float toY) {
        float scale = currentBitmap.getWidth() / (float) getWidth();
        brush.setXfermode(new PorterDuffXfermode(mode == 4 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
        brush.setShader(mode == 4 ? new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null);
        Canvas canvas = new Canvas(currentBitmap);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeWidth(2 * radius * scale);
        canvas.drawLine(fromX * scale, fromY * scale, toX * scale, toY * scale, brush);
        brush.setStyle(Paint.Style.FILL);
        canvas.drawCircle(toX * scale, toY * scale, radius * scale, brush);
    }

    // Clears every visible pixel of about the colour under the brush.
    private void eraseColorAt(float x, float y) {
        int px = (int) (x * currentBitmap.getWidth() / getWidth());
        int py = (int) (y * currentBitmap.getHeight() / getHeight());
        if (px < 0 || py < 0 || px >= currentBitmap.getWidth() || py >= currentBitmap.getHeight()) {
            return;
        }
        int touched = currentBitmap.getPixel(px, py);
        if (Color.alpha(touched) == 0) {
            return;
        }
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        int[] pixels = new int[width * height];
        currentBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (Color.alpha(p) != 0
                    && Math.abs(Color.red(p) - Color.red(touched)) <= AUTO_TOLERANCE
                    && Math.abs(Color.green(p) - Color.green(touched)) <= AUTO_TOLERANCE
                    && Math.abs(Color.blue(p) - Color.blue(touched)) <= AUTO_TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        currentBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    // Keeps the finished touch as the newest state, dropping the states a redo could have reached.
    private void addFrame() {
        while (images.size() > currentIndex + 1) {
            images.remove(images.size() - 1);
        }
        images.add(currentBitmap.copy(Bitmap.Config.ARGB_8888, false));
        currentIndex = images.size() - 1;
        frameCount = images.size();
        pendingReset = Boolean.FALSE;
        reachedEnd = Boolean.TRUE;
        if (listener != null) {
            listener.onLastFrame();
            listener.onFrameChanged();
        }
    }

    /** Keeps undoBlocked and redoBlocked in step with the history. */
    private final class HistoryFlags implements FrameListener {
        @Override
        public void onLastFrame() {
            redoBlocked = true;
        }

        @Override
        public void onFrameChanged() {
            undoBlocked = currentIndex <= 0;
        }
    }
}
