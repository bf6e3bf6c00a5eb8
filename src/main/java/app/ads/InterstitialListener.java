/*
 * Facebook interstitial listener for an InterstitialManager. It clears the manager's ad on error,
 * click and dismissal so the next loadInterstitial builds a fresh one, and it mirrors display in
 * the static isShowingInterstitial flag.
 */
package app.ads;

import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

public final class InterstitialListener implements InterstitialAdListener {
    public final InterstitialManager owner;

    public InterstitialListener(InterstitialManager interstitialManager) {
        this.owner = interstitialManager;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click drops the reference, but isShowingInterstitial keeps its value until dismissal
        // or error resets it.
        this.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.owner.interstitialAd = null;
        AppOpenManager.isShowingInterstitial = false;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialCallback interstitialCallback = this.owner.callback;
        // The callback is notified before the cleanup. If none was set, requireNonNull throws and
        // the ad and flag are left as they were.
        Objects.requireNonNull(interstitialCallback);
        interstitialCallback.onAdFinished();
        this.owner.interstitialAd = null;
        AppOpenManager.isShowingInterstitial = false;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AppOpenManager.isShowingInterstitial = true;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
