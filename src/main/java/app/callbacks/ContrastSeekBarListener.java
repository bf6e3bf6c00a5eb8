/*
 * Turns seek bar progress into a shift written into the color matrix that SecondScreen holds, then
 * applies the whole matrix to the background image as a filter.
 */
package app.callbacks;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import databinding.SecondScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContrastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SecondScreen activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SecondScreenBinding binding = activity.binding;
        if (binding != null) {
            ImageView imageView = binding.bgImageView;

            // Centers the range on 50: progress 50 gives 0 (no shift), progress 0 gives -50, and
            // progress 80 gives +30.
            float contrast = progress - 50;
            // Indices 4, 9 and 14 are the additive terms of the red, green and blue rows in
            // Android's 4x5 ColorMatrix layout. The array belongs to the activity, so any other
            // entries already in it stay in effect.
            activity.colorMatrix[4]  = contrast;
            activity.colorMatrix[9]  = contrast;
            activity.colorMatrix[14] = contrast;

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(activity.colorMatrix);
            Intrinsics.checkNotNull(imageView);
            imageView.setColorFilter(filter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ContrastSeekBarListener(SecondScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
