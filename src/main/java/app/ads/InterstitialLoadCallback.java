/*
 * Load callback for InterstitialLoader.loadInterstitial. It stores the loaded AdMob ad on the
 * loader and attaches an InterstitialAdCallback to it, or clears the ad and the static flag when
 * loading fails.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

import java.util.Objects;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialLoader owner;

    public InterstitialLoadCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.owner.interstitialAd = null;
        AppOpenManager.isShowingInterstitial = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAd loadedAd = obj;
        this.owner.interstitialAd = loadedAd;
        Log.d("TAG", "loadInterstitial: " + this.owner.interstitialAd);
        InterstitialAd ad = this.owner.interstitialAd;
        Objects.requireNonNull(ad);
        // The content callback is attached at load time, before showInterstitial can present the
        // ad, so display, dismissal and show-failure events reach the loader.
        ad.setFullScreenContentCallback(new InterstitialAdCallback(this.owner));
    }
}
