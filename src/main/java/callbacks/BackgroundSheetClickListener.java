package callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import app.background.picker.BackgroundFragment;

/**
 * Opens the background sheet over the editor; the editor hears the chosen image as its
 * BackgroundSelectionListener.
 */
public final class BackgroundSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackgroundSheetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        SecondScreen screen = (SecondScreen) this.target;
        new BackgroundFragment().show(screen.getSupportFragmentManager(), "BackgroundFragment");
    }
}
