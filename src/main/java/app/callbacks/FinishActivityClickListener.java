/*
 * Finishes the SelectBackgroundActivity it was built with when the view is clicked. The reference
 * is null-checked first, so a null activity throws instead of being skipped.
 */
package app.callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SelectBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final SelectBackgroundActivity activity;

    @Override
    public final void onClick(View view) {
        SelectBackgroundActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishActivityClickListener(SelectBackgroundActivity activity) {
        this.activity = activity;
    }
}
