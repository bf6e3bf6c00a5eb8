/*
 * Counts one-second ticks on a SecondScreen for five seconds and raises its cropProgressBar by 5
 * for each tick counted in the screen's tickCount.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import databinding.SecondScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCountdownTimer extends CountDownTimer {
    public final SecondScreen screen;

    @Override
    public final void onTick(long millisUntilFinished) {
        // tickCount lives on the screen and is not reset here, so a value left from an earlier run
        // makes the progress start higher.
        screen.tickCount++;

        SecondScreenBinding binding = screen.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding.cropProgressBar.getProgress() <= 90) {
            SecondScreenBinding binding2 = screen.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.cropProgressBar.setProgress(screen.tickCount * 5);
        }
    }

    @Override
    public final void onFinish() {
    }

    public ScreenCountdownTimer(SecondScreen screen) {
        // Runs for 5000 ms in total and ticks every 1000 ms.
        super(5000, 1000);
        this.screen = screen;
    }
}
