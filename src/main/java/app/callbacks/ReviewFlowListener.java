package app.callbacks;

import android.content.Intent;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import n6.ma0;

import p8.a_2;

public final class ReviewFlowListener implements a_2 {
    public final Object activity;

    public ReviewFlowListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void a(p8.n_2 task) {
        final MainActivity activity = (MainActivity) this.activity;
        // On success, launches the review dialog with the review info and a result receiver tied
        // to taskSource. On failure, the activity handles the unavailable case.
        if (task.e()) {
            Object result = task.d();
            n8.a_2 reviewInfo = (n8.a_2) result;
            n8.d_2 reviewManager = activity.reviewManager;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            ma0 taskSource = new ma0();
            intent.putExtra("result_receiver", new n8.c_2(reviewManager.b, taskSource));
            activity.startActivity(intent);

            p8.n_2 reviewFlow = (p8.n_2) taskSource.i;

            // The flow's completion goes to a no-op listener, so its outcome is ignored.
            reviewFlow.b.a(new p8.g_2<>(p8.e_2.a, DeviceTypeProvider.taskListener));
            reviewFlow.c();

        } else {
            activity.onReviewUnavailable();
        }
    }
}
