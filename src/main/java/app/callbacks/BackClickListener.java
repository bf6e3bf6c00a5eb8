/*
 * Click listener that hands a tap to the held SavedImagesListActivity's onBackPressed, so the view
 * behaves like the system back key.
 */
package app.callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;

public final class BackClickListener implements View.OnClickListener {

    public final SavedImagesListActivity activity;

    public BackClickListener(SavedImagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SavedImagesListActivity activity = this.activity;
        activity.onBackPressed();
    }
}
