package callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import app.background.picker.ColorFragment;

/**
 * Opens the colour sheet over the editor; the editor hears the chosen colour as its
 * ColorSelectionListener.
 */
public final class ColorSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ColorSheetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        SecondScreen screen = (SecondScreen) this.target;
        new ColorFragment().show(screen.getSupportFragmentManager(), "ColorFragment");
    }
}
