/*
 * Completion listener that holds a MainActivity as a plain Object and casts it on each call, so it
 * must only be built with that activity.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements OnCompleteListener {
    public final Object activity;

    public ReviewFlowListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onComplete(Task task) {
        final MainActivity activity = (MainActivity) this.activity;
        // On success, launches the review dialog with the review info. On failure, the activity
        // handles the unavailable case.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            ReviewInfo reviewInfo = (ReviewInfo) result;

            // The launch task's completion goes to the shared no-op
            // DeviceTypeProvider.taskListener, so the outcome of the review dialog is not acted
            // on.
            activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(DeviceTypeProvider.taskListener);

        } else {
            activity.onReviewUnavailable();
        }
    }
}
