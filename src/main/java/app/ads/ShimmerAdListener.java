/*
 * Listener for an AdMob banner load whose views a NativeBannerAdManager supplies. Click, close and
 * open events do nothing.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Switches visibility between the ad views and the shimmer placeholder. The placeholder is hidden
 * in both onAdFailedToLoad and onAdLoaded.
 */
public final class ShimmerAdListener extends AdListener {
   public final AdView adView;
   public final NativeBannerAdManager owner;
   public final ShimmerTextView shimmerView;
   public ShimmerAdListener(NativeBannerAdManager owner, ShimmerTextView shimmerView, AdView adView) {
      this.owner = owner;
      this.shimmerView = shimmerView;
      this.adView = adView;
   }

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdClosed() {
   }

   @Override
   public void onAdOpened() {
   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      // On failure the adView given to the constructor is hidden. On success, the view made
      // visible is whichever one owner.getAdMobView returns at that moment.
      View view = this.adView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }

      // shimmerView is used without a null check, so the constructor must receive a non-null view.
      this.shimmerView.setVisibility(View.GONE);
   }

   @Override
   public void onAdLoaded() {
      View view = this.owner.getAdMobView();
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      this.shimmerView.setVisibility(View.GONE);
   }
}
