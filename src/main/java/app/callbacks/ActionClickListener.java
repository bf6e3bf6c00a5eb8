/*
 * Sends a click to one of three actions, chosen by the integer kind given at construction. Kind 1
 * shows or hides the brightness seek bar on a SecondScreen, kind 0 calls
 * CropImageActivity.callSuperBackPressed, and any other kind dismisses a BackgroundFragment. The
 * stored target is cast to the type that its kind implies, so a mismatched pair throws
 * ClassCastException on the first click.
 */
package app.callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import databinding.SecondScreenBinding;
import app.background.picker.BackgroundFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are tested explicitly; every other value, negative ones included, reaches the
     * BackgroundFragment branch.
     */
    public final int kind;
    /**
     * Held as Object and cast inside onClick, so its runtime type must match kind.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 1) {
            SecondScreen screen = (SecondScreen) this.target;
            Intrinsics.checkNotNullParameter(screen, "this$0");
            SecondScreenBinding binding = screen.binding;
            // If binding was never assigned, the click throws here and nothing is hidden; each
            // later read of screen.binding repeats this guard.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The controls are hidden whichever way the seek bar toggles.
            binding.bottomTop.setVisibility(View.GONE);
            SecondScreenBinding binding2 = screen.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Toggles the seek bar's visibility
            if (binding2.seekbarBrightness.getVisibility() == View.VISIBLE) {
                SecondScreenBinding binding3 = screen.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.seekbarBrightness.setVisibility(View.GONE);
            } else {
                SecondScreenBinding binding4 = screen.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.seekbarBrightness.setVisibility(View.VISIBLE);
            }
            SecondScreenBinding binding5 = screen.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A new ContrastSeekBarListener is attached on every click, whether the bar was just
            // shown or just hidden, and it replaces the previous listener.
            binding5.seekbarBrightness.setOnSeekBarChangeListener(new ContrastSeekBarListener(screen));
        } else if (this.kind == 0) {
            CropImageActivity.callSuperBackPressed((CropImageActivity) this.target);
        } else {
            BackgroundFragment fragment = (BackgroundFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
        }
    }

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
