/*
 * Load callback for the splash app-open ad: on failure it swaps the loading view for the continue
 * view, and on success it shows the ad with a SplashLoadCallback attached.
 */
package app.callbacks;

import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashAppActivity activity;

    public SplashAdCallback(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.binding.loadingView.setVisibility(View.GONE);
        this.activity.binding.continueView.setVisibility(View.VISIBLE);
        this.activity.binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd interstitialAd = ad;
        this.activity.binding.loadingView.setVisibility(View.VISIBLE);
        // The content callback is set before show, so dismissal and show-failure events reach
        // SplashLoadCallback.
        interstitialAd.setFullScreenContentCallback(new SplashLoadCallback(this.activity));
        SplashAppActivity splashAppActivity = this.activity;
        interstitialAd.show(splashAppActivity);
    }
}
