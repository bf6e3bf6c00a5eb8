/*
 * Posts one frame advance to the UI thread, waits 500 ms, then dismisses the activity's progress
 * dialog. The sleep blocks whichever thread runs it.
 */
package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

import java.util.Objects;

public final class ProgressDismissRunnable implements Runnable {
    public final CutImageActivity activity;

    @Override
    public final void run() {
        CutImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            activity.runOnUiThread(new FrameAdvanceRunnable(activity));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if posting or sleeping threw, because the catch only prints the error.
        activity.progressDialog.dismiss();
    }

    public ProgressDismissRunnable(CutImageActivity activity) {
        this.activity = activity;
    }
}
