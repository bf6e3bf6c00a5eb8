/*
 * Click handler for the exit dialog's No button, set in ExitDialogFragment.onCreateView; it keeps
 * the fragment it must dismiss.
 */
package app.ads2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import image.GestureUtils;

public final class ExitDialogNoListener implements View.OnClickListener {
    public final ExitDialogFragment fragment;

    public ExitDialogNoListener(ExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    // Closes the exit dialog and turns gestures back on
    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismiss();
        // The flag is a static field, so this switches gestures back on for every reader of
        // GestureUtils.enabled.
        GestureUtils.enabled = true;
    }
}
