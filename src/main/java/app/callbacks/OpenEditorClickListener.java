/*
 * Opens SecondScreen from a CutTypedActivity and passes the activity's imagePath as an extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CutTypedActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import kotlin.jvm.internal.Intrinsics;

public final class OpenEditorClickListener implements View.OnClickListener {
    public final CutTypedActivity activity;

    @Override
    public final void onClick(View view) {
        CutTypedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent intent = new Intent(activity, SecondScreen.class);
        // imagePath is read at click time, not when the listener is built, so the latest value is
        // sent. The key is the string filePath, and null is passed through unchanged.
        intent.putExtra("filePath", activity.imagePath);
        activity.startActivity(intent);
    }

    public OpenEditorClickListener(CutTypedActivity activity) {
        this.activity = activity;
    }
}
