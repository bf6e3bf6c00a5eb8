/*
 * Maps seek bar progress to the offset of the EraseView in a CutImageActivity and redraws the
 * view.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

public final class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CutImageActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Subtracts 300 so that progress 300 means no offset; progress 0 gives -300 and progress
        // 450 gives +150.
        activity.mView.setOffset(progress - 300);
        // Without invalidate, the new offset would not show until something else redraws the view.
        activity.mView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public OffsetSeekBarListener(CutImageActivity activity) {
        this.activity = activity;
    }
}
