/*
 * Click listener that opens SelectPhotoActivity from SelectBackgroundActivity and carries position
 * and listPosition forward. After a camera capture, SelectPhotoActivity passes the same pair on to
 * SecondScreen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SelectBackgroundActivity;
import com.valtelor.photo.backgroundchanger.activity.SelectPhotoActivity;

public final class SelectBackgroundClickListener implements View.OnClickListener {

    public final SelectBackgroundActivity activity;

    public SelectBackgroundClickListener(SelectBackgroundActivity selectBackgroundActivity) {
        this.activity = selectBackgroundActivity;
    }

    @Override
    public final void onClick(View it) {
        SelectBackgroundActivity activity = this.activity;
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("position", activity.position);
        intent.putExtra("listPosition", activity.listPosition);
        activity.startActivity(intent);
    }
}
