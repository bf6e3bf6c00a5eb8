/*
 * Single shared click listener instance whose taps have no effect, so any view can reuse it.
 */
package app.callbacks;

import android.view.View;

public final class CutTypedClickListener implements View.OnClickListener {

    public static final CutTypedClickListener instance = new CutTypedClickListener();

    @Override
    public final void onClick(View it) {
        // Intentionally does nothing.
    }
}
