package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.SavedImageActivity;

public final class SavedImageLoader implements Runnable {

    public final SavedImageActivity activity;

    public SavedImageLoader(SavedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Loads imagePath into imageView through Glide, with the fixed pair 412, 616 passed to override.
        SavedImageActivity activity = this.activity;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                .load(activity.imagePath)
                .override(412, 616))
                .into(activity.imageView);
    }
}
