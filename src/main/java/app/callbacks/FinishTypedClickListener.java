/*
 * Finishes its target on click; the target is stored as Object and cast to CutTypedActivity, so
 * any other type throws.
 */
package app.callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CutTypedActivity;

public final class FinishTypedClickListener implements View.OnClickListener {
    public final Object target;

    @Override
    public final void onClick(View view) {
        ((CutTypedActivity) target).finish();
    }

    public FinishTypedClickListener(Object activity) {
        this.target = activity;
    }
}
