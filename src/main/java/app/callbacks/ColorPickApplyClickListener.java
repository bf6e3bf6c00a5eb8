/*
 * Applies the color currently chosen in a ColorPickerView as a tint on the SecondScreen background
 * image, then closes the dialog that holds the picker.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;
import com.skydoves.colorpickerview.ColorPickerView;

import databinding.SecondScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickApplyClickListener implements View.OnClickListener {
    public final SecondScreen activity;
    public final ColorPickerView colorPicker;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SecondScreen activity = this.activity;
        ColorPickerView colorPicker = this.colorPicker;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialognew");
        SecondScreenBinding binding = activity.binding;
        // The tint is applied before the dismiss, so a missing binding throws here and the dialog
        // stays open.
        if (binding != null) {
            // getColor is read when Apply is tapped, so the tint is whatever color the picker
            // shows at that moment.
            binding.bgImageView.setColorFilter(colorPicker.getColor());
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ColorPickApplyClickListener(SecondScreen activity, ColorPickerView colorPicker, Dialog dialog) {
        this.activity = activity;
        this.colorPicker = colorPicker;
        this.dialog = dialog;
    }
}
