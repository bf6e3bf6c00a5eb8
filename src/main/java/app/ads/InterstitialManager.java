/*
 * Audience Network counterpart of the interstitial flow. loadInterstitial creates an ad for the
 * unit id from string resources and starts loading it with an InterstitialListener.
 * showInterstitial shows the ad after 1000 ms through DelayedTask, or reports completion at once.
 * interstitialAd is set when loading starts, and the listener clears it on error, click and
 * dismissal so the next load call builds a new ad.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.valtelor.photo.backgroundchanger.R;
import com.facebook.ads.InterstitialAd;

import java.util.Objects;

public final class InterstitialManager {
   @SuppressLint("StaticFieldLeak")
   public static InterstitialManager instance;
   public InterstitialCallback callback;
   public LinearLayout container;
   public final Context context;
   public InterstitialAd interstitialAd;
   /**
    * Static, so each load call replaces the listener that every manager instance shares through
    * this field.
    */
   public static InterstitialListener listener;

   public InterstitialManager(Context context) {
      this.context = context;
   }

   public final void loadInterstitial() {
      String message;
      Context ctx;
      if (this.interstitialAd == null) {
         // The inner check repeats the outer one, so a new ad is built only when none is stored.
         InterstitialAd ad = this.interstitialAd;
         if (ad == null) {
            ctx = this.context;
            ad = new InterstitialAd(ctx, ctx.getResources().getString(R.string.facebook_advertisement_interstitial));
            this.interstitialAd = ad;
            listener = new InterstitialListener(this);
            InterstitialAd.InterstitialAdLoadConfigBuilder builder = ad.buildLoadAdConfig();
            InterstitialAd.InterstitialLoadAdConfig config;
            // Each builder step is null-checked; if either step yields null, loadAd gets a null
            // config.
            if (builder != null) {
               builder = builder.withAdListener(listener);
               if (builder != null) {
                  config = builder.build();
               } else {
                  config = null;
               }
            } else {
               config = null;
            }

            ad.loadAd(config);
         }

         message = "loadInterstitial:CallLoadAd ";
      } else {
         message = "loadInterstitial:Already ";
      }

      android.util.Log.d("facebook", message);
   }


   public final void showInterstitial(Activity activity, LinearLayout linearLayout) {
      this.container = linearLayout;
      InterstitialAd interstitialAd = this.interstitialAd;
      // The ad must also report isAdLoaded, because interstitialAd is assigned before loading
      // finishes. A request still in flight therefore counts as no ad and completes at once.
      if (interstitialAd != null && interstitialAd.isAdLoaded()) {
         linearLayout = this.container;
         if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
         }

         try {
            Handler handler = new Handler(Looper.getMainLooper());
            DelayedTask tsk  = new DelayedTask(activity, this, 0);
            handler.postDelayed(tsk, 1000L);
         } catch (Exception e) {
            // A failure while posting is swallowed, so neither the ad nor the callback runs.
            e.getMessage();
         }
      } else {
         InterstitialCallback ic = this.callback;
         Objects.requireNonNull(ic);
         ic.onAdFinished();
      }

   }

}
