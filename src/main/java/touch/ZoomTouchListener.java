/*
 * Turns touch events into translation and scale on the view it is set on. ACTION_DOWN records the
 * finger's screen position, a second finger starts a zoom measured against the span and scale of
 * that moment, and lifting a finger ends the zoom and makes the next move re-anchor. Every path
 * returns true, so the view keeps getting the whole gesture.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Drags the touched view with one finger and scales it, 0.5 to 5 times, with two. */
public final class ZoomTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpan, startScale;
    private boolean zooming;
    // Set when a finger lifts, so the drag goes on from the finger left without a jump.
    private boolean rebase;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX and getY are relative to the view,
                // which moves as it is dragged.
                lastX = event.getRawX();
                lastY = event.getRawY();
                zooming = false;
                rebase = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                startScale = view.getScaleX();
                // At 10 px or less zooming stays off and moves drag instead, which also keeps the
                // division below away from a zero span.
                zooming = startSpan > 10;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zooming = false;
                rebase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming) {
                    // For example, startScale 1 with startSpan 100 and a span of 150 gives 1.5; a
                    // span of 20 gives 0.2, clamped up to 0.5.
                    float scale = Math.max(0.5f, Math.min(5f, startScale * span(event) / startSpan));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (rebase) {
                    rebase = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Needs two pointers, since getX(1) has no pointer to read otherwise; zooming is only true
     * after a second finger went down.
     */
    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
