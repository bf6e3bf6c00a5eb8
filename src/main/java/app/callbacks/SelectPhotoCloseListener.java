/*
 * Click listener that closes the held SelectPhotoActivity with finish instead of starting another
 * screen, ending that activity.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SelectPhotoActivity;

public final class SelectPhotoCloseListener implements View.OnClickListener {

    public final SelectPhotoActivity activity;

    public SelectPhotoCloseListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        activity.finish();
    }
}
