package app.ads;

import android.app.Activity;

import java.util.Objects;

/**
 * Reads loader.interstitialAd when run, not when posted, so a clear in between leads to a caught
 * exception.
 */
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
      // A null activity skips the call; other exceptions are printed and swallowed.
      if (activity != null) {
         try {
            n5.a_2 interstitialAd = loader.interstitialAd;
            Objects.requireNonNull(interstitialAd);
            interstitialAd.e(activity);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
