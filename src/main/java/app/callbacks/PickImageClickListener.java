/*
 * Handles three click roles chosen by kind. Kind 1 selects an aspect ratio row in a
 * CropRatioAdapter and sets the matching crop mode on the CropImageActivity. Kind 0 opens the
 * system image picker from a SecondScreen with request code 1. Any other kind dismisses a
 * ColorFragment. The target is cast to the type that its kind implies.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;
import com.isseiaoki.simplecropview.CropImageView;

import adapter.CropRatioAdapter;
import app.background.picker.ColorFragment;
import model.AspectRatioItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PickImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 1) {
            CropRatioAdapter.ImageItemHolder holder = (CropRatioAdapter.ImageItemHolder) this.target;
            // Tapping the row that is already selected does nothing, so the crop mode is not set
            // again.
            if (holder.adapter.selectedPosition != holder.position()) {
                holder.adapter.selectedPosition = holder.position();
                // An empty ratios list leaves the new selectedPosition stored but applies no crop
                // mode.
                if (holder.adapter.ratios.size() > 0) {
                    CropRatioAdapter adapter = holder.adapter;
                    CropRatioAdapter.ItemClickCallback itemClickCallback = adapter.listener;
                    AspectRatioItem aspectRatioItem = adapter.ratios.get(holder.position());
                    // Assumes the adapter's listener is an AspectSelectListener; the crop activity
                    // is reached through it.
                    CropImageActivity cropImageActivity = ((AspectSelectListener) itemClickCallback).activity;
                    Objects.requireNonNull(cropImageActivity);
                    // A zero width or height marks the free-form entry. For example, 0x0 gives
                    // FREE, while 16x9 gives CUSTOM with the ratio 16:9.
                    if (aspectRatioItem.width == 0 || aspectRatioItem.height == 0) {
                        cropImageActivity.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    } else {
                        cropImageActivity.cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
                        cropImageActivity.cropImageView.setCustomRatio(aspectRatioItem.width, aspectRatioItem.height);
                    }
                    // Runs only after a real selection change, once the crop mode is already set.
                    holder.adapter.refreshSelection();
                }
            }
        } else if (this.kind == 0) {
            SecondScreen screen = (SecondScreen) this.target;
            Intrinsics.checkNotNullParameter(screen, "this$0");
            // The chosen image comes back through onActivityResult with request code 1. If the
            // launch fails, for example because no app handles ACTION_PICK, the exception is
            // printed and the click has no effect.
            try {
                screen.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ColorFragment fragment = (ColorFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
        }
    }

    public PickImageClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
