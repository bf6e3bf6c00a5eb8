/*
 * Shows or hides the task's progress bar when run, mapping true to VISIBLE and false to GONE;
 * SegmentationTask posts it before and after its work.
 */
package photo.segmentation;

import android.view.View;

public final class ProgressVisibilityRunnable implements Runnable {

    public final SegmentationTask task;
    public final boolean visible;

    public ProgressVisibilityRunnable(SegmentationTask task, boolean visible) {
        this.task = task;
        this.visible = visible;
    }

    @Override
    public final void run() {
        View progressBar = task.progressBar;
        int visibility = visible ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
    }
}
