package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;

import f5.a_2;

public final class SplashAdCallback extends a_2.a_3 {

    public final SplashAppActivity activity;

    public SplashAdCallback(SplashAppActivity activity) {
        this.activity = activity;
    }

    /**
     * On load failure, hides the loader and shows the continue view. On success,
     * SplashLoadCallback is registered before the ad is shown, so its events reach the splash
     * screen.
     */
    @Override
    public final void c(d5.j_2 error) {
        this.activity.binding.loadingView.setVisibility(8);
        this.activity.binding.continueView.setVisibility(0);
        this.activity.binding.loadingView.setVisibility(8);
    }

    @Override
    public final void d(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        this.activity.binding.loadingView.setVisibility(0);
        interstitialAd.c(new SplashLoadCallback(this.activity));
        SplashAppActivity splashAppActivity = this.activity;
        interstitialAd.d(splashAppActivity);
    }
}
