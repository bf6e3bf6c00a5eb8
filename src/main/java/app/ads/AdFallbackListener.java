package app.ads;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.FrameLayout;

import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Arrays;

/**
 * Hides the shimmer in both b and d. Only d reveals the fallback layout.
 */
public final class AdFallbackListener extends d5.c_2 {
    public final ShimmerTextView shimmerView;
    public final FrameLayout fallbackLayout;

    public AdFallbackListener(ShimmerTextView shimmerView, FrameLayout fallbackLayout) {
        this.shimmerView = shimmerView;
        this.fallbackLayout = fallbackLayout;
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void b(d5.j_2 error) {
        // Logs the error's c, a and b fields, in that order, as domain, code and message.
        String format = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{error.c, Integer.valueOf(error.a), error.b}, 3));
        Log.d("TAG", "onAdFailedToLoad: " + format);
        // 8 is View.GONE; 0 below is View.VISIBLE.
        this.shimmerView.setVisibility(8);
    }

    @Override
    public void d() {
        this.shimmerView.setVisibility(8);
        this.fallbackLayout.setVisibility(0);
    }
}
