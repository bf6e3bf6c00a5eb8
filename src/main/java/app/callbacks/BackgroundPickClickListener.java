/*
 * Dismisses the BackgroundFragment held in target when clicked. Whatever kind is passed, a click
 * does only this.
 */
package app.callbacks;

import android.view.View;

import app.background.picker.BackgroundFragment;

/**
 * Closes the background sheet once the chosen image is set.
 */
public final class BackgroundPickClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackgroundPickClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // target must be a BackgroundFragment, or this cast throws ClassCastException.
        BackgroundFragment fragment = (BackgroundFragment) this.target;
        fragment.dismiss();
    }
}
