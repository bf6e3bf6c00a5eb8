/*
 * Sets the radius of the EraseView in a CutImageActivity from seek bar progress and redraws the
 * view.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

public final class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CutImageActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adds 20 so the smallest radius is 20 at progress 0; progress 30 gives 50.
        activity.mView.setRadius(progress + 20);
        // Redraws at once, so the new radius shows while the user is still sliding.
        activity.mView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public RadiusSeekBarListener(CutImageActivity activity) {
        this.activity = activity;
    }
}
