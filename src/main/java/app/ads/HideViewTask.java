/*
 * Runnable whose work depends on kind. Kind 0 hides an InterstitialLoader's container, and any
 * other kind calls s on the target cast to c_2.
 */
package app.ads;

import android.view.View;

import java.util.Objects;

public final class HideViewTask implements Runnable {
   public final Object target;
   public final int kind;

   public HideViewTask(Object classes, int position) {
      this.kind = position;
      this.target = classes;
   }

   @Override
   public void run() {
      switch(kind) {
         case 0:
            // InterstitialAdCallback posts this case 500 ms after the ad appears. That hides the
            // container that showInterstitial made visible.
            InterstitialLoader object = (InterstitialLoader) target;
            View obj = object.container;
            Objects.requireNonNull(obj);
            obj.setVisibility(View.GONE);
            break;
         default:
            ((com.google.android.material.timepicker.c_2)this.target).s();
      }
   }
}
