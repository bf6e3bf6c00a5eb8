/*
 * Deferred runnable that shows an InterstitialLoader's AdMob interstitial on the given activity.
 * InterstitialLoader.showInterstitial posts it 1000 ms after finding a ready ad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class AdShowTask implements Runnable {
   public final Activity activity;
   public final InterstitialLoader owner;

   public AdShowTask(Activity activity, InterstitialLoader interstitialLoader) {
      this.activity = activity;
      this.owner = interstitialLoader;
   }

   @Override
   public void run() {
      Activity activity = this.activity;
      InterstitialLoader loader = owner;
      if (activity != null) {
         // The ad is read when the task runs, not when it was posted. If a callback cleared it in
         // between, requireNonNull throws and the catch only prints the trace.
         try {
            InterstitialAd interstitialAd = loader.interstitialAd;
            Objects.requireNonNull(interstitialAd);
            interstitialAd.show(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
