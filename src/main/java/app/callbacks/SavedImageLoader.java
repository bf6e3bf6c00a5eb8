package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.SavedImageActivity;

public final class SavedImageLoader implements Runnable {

    public final SavedImageActivity activity;

    public SavedImageLoader(SavedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Loads imagePath into imageView through Glide, with the fixed pair 412, 616 passed to g.
        SavedImageActivity activity = this.activity;
        ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.f(activity)
                .k(activity.imagePath)
                .g(412, 616))
                .x(activity.imageView);
    }
}
