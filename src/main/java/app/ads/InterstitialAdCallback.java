/*
 * Full-screen callback attached to each AdMob interstitial that InterstitialLoadCallback loads. It
 * mirrors the ad's display in the static AppOpenManager.isShowingInterstitial flag and clears the
 * loader's ad, so loadInterstitial can fetch another. It also schedules the loader's container to
 * be hidden shortly after display.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

import java.util.Objects;

/**
 * Dismissed and failed-to-show both end the flow: drop the ad, clear the flag and notify the callback, which must be
 * set.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
   public final InterstitialLoader owner;
   public InterstitialAdCallback(InterstitialLoader interstitialLoader) {
      this.owner = interstitialLoader;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      this.owner.interstitialAd = null;
      AppOpenManager.isShowingInterstitial = false;
      InterstitialCallback cb = this.owner.callback;
      // If no callback was set, requireNonNull throws after the ad and flag are already cleared,
      // and no completion is reported.
      Objects.requireNonNull(cb);
      cb.onAdFinished();
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError error) {
      this.owner.interstitialAd = null;
      AppOpenManager.isShowingInterstitial = false;
      InterstitialCallback cb = this.owner.callback;
      Objects.requireNonNull(cb);
      cb.onAdFinished();
   }

   @Override
   public void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingInterstitial = true;
      // The ad is released as soon as it appears, so a second showInterstitial during display
      // finds no ad and reports completion at once.
      this.owner.interstitialAd = null;
      // The Handler is bound to the current thread's looper, so the 500 ms hide runs on the thread
      // that delivered this callback. requireNonNull throws if that thread has no looper.
      Looper looper = Looper.myLooper();
      Objects.requireNonNull(looper);
      Handler handler = new Handler(looper);
      InterstitialLoader loader = this.owner;
      handler.postDelayed(new HideViewTask(loader, 0), 500L);
   }
}
