package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Switches visibility between the ad views and the shimmer placeholder. The placeholder is hidden
 * in both b and d.
 */
public final class ShimmerAdListener extends d5.c_2 {
   public final AdView adView;
   public final NativeBannerAdManager owner;
   public final ShimmerTextView shimmerView;
   public ShimmerAdListener(NativeBannerAdManager owner, ShimmerTextView shimmerView, AdView adView) {
      this.owner = owner;
      this.shimmerView = shimmerView;
      this.adView = adView;
   }

   @Override
   public void I() {
   }

   @Override
   public void a() {
   }

   @Override
   public void e() {
   }

   /**
    * Hides this listener's adView, if set, along with the shimmer.
    */
   @Override
   public void b(d5.j_2 error) {
      View view = this.adView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }

      this.shimmerView.setVisibility(View.GONE);
   }

   /**
    * Shows the owner's adMobView, not this listener's adView field.
    */
   @Override
   public void d() {
      View view = this.owner.adMobView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      this.shimmerView.setVisibility(View.GONE);
   }
}
