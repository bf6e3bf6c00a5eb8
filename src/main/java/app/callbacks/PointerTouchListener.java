/*
 * Lets the user drag a view with one finger, and scale and rotate it with two. All gesture state
 * lives in static fields of GestureUtils, so the single INSTANCE serves every view, and those
 * views share one set of state. DOWN records a pan pivot. A second finger switches to zoom mode
 * once getSpan exceeds 10 and also stores the pointer positions and the starting angle. MOVE then
 * pans, or scales and rotates, according to mode. UP, POINTER_UP and OUTSIDE reset the mode and
 * clear matrixValues. Every event returns true, so the view always consumes the touch.
 */
package app.callbacks;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import image.GestureUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PointerTouchListener implements View.OnTouchListener {
    /**
     * The single shared instance; it holds no state of its own.
     */
    public static final PointerTouchListener INSTANCE = new PointerTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNull(view);
        Intrinsics.checkNotNull(motionEvent);
        GestureUtils gestureUtils = GestureUtils.INSTANCE;
        // Masking drops the pointer index.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stores the distance from the touch point to the view's corner, so that during a
                // pan the finger stays at the same spot on the view.
                GestureUtils.pivotX = view.getX() - motionEvent.getRawX();
                GestureUtils.pivotY = view.getY() - motionEvent.getRawY();
                GestureUtils.firstPoint.set(motionEvent.getX(), motionEvent.getY());
                // Clearing dragging here lets MOVE events act again after an earlier UP or OUTSIDE
                // set it.
                GestureUtils.dragging = false;
                GestureUtils.mode = GestureUtils.MODE_PAN;
                break;
            case MotionEvent.ACTION_UP:
                if (GestureUtils.mode == GestureUtils.MODE_PAN) {
                    motionEvent.getX();
                    motionEvent.getY();
                }
                // Once dragging is true, every MOVE returns at once until the next DOWN clears it.
                GestureUtils.dragging = true;
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                GestureUtils.mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (GestureUtils.dragging) {
                    return true;
                }
                if (GestureUtils.mode == GestureUtils.MODE_PAN) {
                    // setDuration(0) moves the view at once; for example, pivotX -40 with rawX 300
                    // places the view at x 260.
                    view.animate().x(motionEvent.getRawX() + GestureUtils.pivotX).y(motionEvent.getRawY() + GestureUtils.pivotY).setDuration(0).start();
                }
                if (GestureUtils.mode == GestureUtils.MODE_ZOOM && motionEvent.getPointerCount() == 2) {
                    float span = gestureUtils.getSpan(motionEvent);
                    if (span > 10.0f) {
                        // Scales by the ratio of the current span to the span stored at the second
                        // finger's DOWN. For example, scale 1.0, a start span of 200 and a current
                        // span of 300 give 1.5, which is applied. A result outside 0.5 to 2.5 is
                        // skipped for that event.
                        float ratio = span / GestureUtils.zoom;
                        float scaleX = view.getScaleX() * ratio;
                        double d = (double) scaleX;
                        if (0.5d <= d && d <= 2.5d) {
                            view.setScaleX(scaleX);
                            view.setScaleY(scaleX);
                            StringBuilder sb = new StringBuilder();
                            sb.append(scaleX);
                            sb.append("");
                            Log.d("mySticker", sb.toString());
                        }
                    }
                    // Rotation runs only after POINTER_DOWN has filled matrixValues. It adds the
                    // gap between the current angle and lastAngle to the view's present rotation.
                    if (GestureUtils.matrixValues != null) {
                        GestureUtils.lastSpacing = gestureUtils.getRotation(motionEvent);
                        float rotation = view.getRotation();
                        view.setRotation((GestureUtils.lastSpacing - GestureUtils.lastAngle) + rotation);
                    }
                    return true;
                }
                return true;
            // CANCEL and any action not listed return with mode, dragging and matrixValues left as
            // they were.
            case MotionEvent.ACTION_CANCEL:
            default:
                return true;
            case MotionEvent.ACTION_OUTSIDE:
                GestureUtils.dragging = true;
                GestureUtils.mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // If the fingers are 10 or less apart, mode stays pan, but matrixValues and
                // lastAngle are still recorded.
                GestureUtils.zoom = gestureUtils.getSpan(motionEvent);
                if (GestureUtils.zoom > 10.0f) {
                    GestureUtils.secondPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    GestureUtils.mode = GestureUtils.MODE_ZOOM;
                }
                // Holds x0, x1, y0 and y1 of the first two pointers at the moment the second
                // finger goes down.
                GestureUtils.matrixValues = new float[4];
                GestureUtils.matrixValues[0] = motionEvent.getX(0);
                GestureUtils.matrixValues[1] = motionEvent.getX(1);
                GestureUtils.matrixValues[2] = motionEvent.getY(0);
                GestureUtils.matrixValues[3] = motionEvent.getY(1);
                GestureUtils.lastAngle = gestureUtils.getRotation(motionEvent);
                return true;
        }
        // Reached only from UP, POINTER_UP and OUTSIDE, the cases that break out of the switch.
        GestureUtils.matrixValues = null;
        return true;
    }
}
