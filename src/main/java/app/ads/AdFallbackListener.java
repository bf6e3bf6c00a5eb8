/*
 * Reacts to an AdMob banner load finishing. The caller passes in the placeholder view and the
 * fallback container, and both stay fixed for this listener's life, so one listener serves one
 * placeholder and one container.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Arrays;

/**
 * Hides the shimmer in both onAdFailedToLoad and onAdLoaded. Only onAdLoaded reveals the fallback layout.
 */
public final class AdFallbackListener extends AdListener {
    public final ShimmerTextView shimmerView;
    public final FrameLayout fallbackLayout;

    public AdFallbackListener(ShimmerTextView shimmerView, FrameLayout fallbackLayout) {
        this.shimmerView = shimmerView;
        this.fallbackLayout = fallbackLayout;
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void onAdFailedToLoad(LoadAdError error) {
        // Logs the error's domain, code and message.
        String format = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{error.getDomain(), Integer.valueOf(error.getCode()), error.getMessage()}, 3));
        Log.d("TAG", "onAdFailedToLoad: " + format);
        this.shimmerView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.shimmerView.setVisibility(View.GONE);
        this.fallbackLayout.setVisibility(View.VISIBLE);
    }
}
