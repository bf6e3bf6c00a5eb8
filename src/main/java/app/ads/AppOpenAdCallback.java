package app.ads;

import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

public final class AppOpenAdCallback extends androidx.activity.result.c_2 {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    /**
     * Drops the used ad and clears the showing flag, then requests the next ad.
     */
    @Override
    public void a() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void b(d5.a_2 error) {
    }

    /**
     * Raises the static flag shared with other ad code.
     */
    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
