/*
 * Dismisses the ColorFragment held in target on click, whatever kind was given.
 */
package app.callbacks;

import android.view.View;

import app.background.picker.ColorFragment;

/**
 * Closes the colour sheet.
 */
public final class ColorActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ColorActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // target must be a ColorFragment, or the cast throws.
        ColorFragment fragment = (ColorFragment) this.target;
        fragment.dismiss();
    }
}
