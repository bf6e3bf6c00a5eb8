/*
 * Runnable whose work depends on kind. Kind 0 shows an InterstitialManager's Facebook interstitial
 * on an activity, and any other kind ends a JobInfoSchedulerService job. target and payload are
 * cast to whatever types the chosen branch needs, so a wrong pairing throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContextWrapper;

import com.facebook.ads.InterstitialAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Objects;

public final class DelayedTask implements Runnable {
   public final int kind;
   public final ContextWrapper target;
   public final Object payload;
   public DelayedTask(ContextWrapper target, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch(kind) {
         case 0:
            // InterstitialManager.showInterstitial posts this case with the activity as target and
            // itself as payload, 1000 ms after seeing a loaded ad.
            Activity activity = (Activity) target;
            InterstitialManager manager = (InterstitialManager) payload;
            if (activity != null) {
               try {
                  InterstitialAd ad = manager.interstitialAd;
                  Objects.requireNonNull(ad);
                  ad.show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         default:
            JobInfoSchedulerService jobService = (JobInfoSchedulerService) this.target;
            JobParameters jobParams = (JobParameters) this.payload;
            // false tells the job scheduler the job is complete and needs no reschedule.
            jobService.jobFinished(jobParams, false);
      }
   }
}
