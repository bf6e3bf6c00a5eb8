// Stand-in for SimpleCropView's CropImageView: shows the picture with a centred crop frame and crops to it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike SimpleCropView, touch cannot drag or resize the frame: it stays centred at the initial
 * scale and ratio, and crops to that.
 */
public class CropImageView extends ImageView {

    public enum CropMode { FREE, CUSTOM }

    public enum ShowMode { SHOW_ON_TOUCH }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int ratioX = 1;
    private int ratioY = 1;
    private float frameScale = 1f;
    private float handleSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setHandleSizeInDp(14);
    }

    public void setInitialFrameScale(float scale) {
        frameScale = scale;
        invalidate();
    }

    public void setHandleSizeInDp(int dp) {
        handleSize = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    // Frames are placed at once; nothing is animated.
    public void setAnimationEnabled(boolean enabled) {
    }

    // The frame is not moved by touch, so guides shown on touch never show.
    public void setGuideShowMode(ShowMode mode) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    // The frame in picture pixels: the whole picture (FREE) or the largest centred rectangle of the
    // custom ratio, scaled by the initial frame scale.
    private Rect frame() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float fw = w;
        float fh = h;
        if (cropMode == CropMode.CUSTOM && ratioX > 0 && ratioY > 0) {
            if ((float) w / h > (float) ratioX / ratioY) {
                fw = h * (float) ratioX / ratioY;
            } else {
                fh = w * (float) ratioY / ratioX;
            }
        }
        int cw = Math.max(1, Math.min(w, Math.round(fw * frameScale)));
        int ch = Math.max(1, Math.min(h, Math.round(fh * frameScale)));
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = frame();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF picture = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(frame());
        getImageMatrix().mapRect(picture);
        getImageMatrix().mapRect(crop);
        picture.offset(getPaddingLeft(), getPaddingTop());
        crop.offset(getPaddingLeft(), getPaddingTop());
        // Dims the picture outside the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawRect(picture.left, picture.top, picture.right, crop.top, paint);
        canvas.drawRect(picture.left, crop.bottom, picture.right, picture.bottom, paint);
        canvas.drawRect(picture.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, picture.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(crop.left, crop.top, handleSize, paint);
        canvas.drawCircle(crop.right, crop.top, handleSize, paint);
        canvas.drawCircle(crop.left, crop.bottom, handleSize, paint);
        canvas.drawCircle(crop.right, crop.bottom, handleSize, paint);
    }
}
