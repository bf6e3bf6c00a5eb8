package app.ads;

import android.util.Log;

import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

import java.util.Objects;

/**
 * Keeps the loader's ad field in step with the load result.
 */
public final class InterstitialLoadCallback extends n5.b_2 {
    public final InterstitialLoader owner;

    public InterstitialLoadCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }

    @Override
    public void c(d5.j_2 error) {
        this.owner.interstitialAd = null;
        AppOpenManager.isShowingInterstitial = false;
    }

    /**
     * A callback is attached to each loaded ad, so every ad's later events reach the same owner.
     */
    @Override
    public void d(Object obj) {
        n5.a_2 loadedAd = (n5.a_2) obj;
        this.owner.interstitialAd = loadedAd;
        Log.d("TAG", "loadInterstitial: " + this.owner.interstitialAd);
        n5.a_2 ad = this.owner.interstitialAd;
        Objects.requireNonNull(ad);
        ad.c(new InterstitialAdCallback(this.owner));
    }
}
