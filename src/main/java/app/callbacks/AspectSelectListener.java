package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;

import adapter.CropRatioAdapter;

// The crop screen's ratio callback; PickImageClickListener applies the chosen ratio to its activity.
public final class AspectSelectListener implements CropRatioAdapter.ItemClickCallback {
    public final CropImageActivity activity;

    public AspectSelectListener(CropImageActivity activity) {
        this.activity = activity;
    }
}
