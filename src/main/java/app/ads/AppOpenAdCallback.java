/*
 * Keeps the static AppOpenManager.isShowingAd flag in step with an app-open ad's full-screen
 * display, and starts the next fetch when the ad is dismissed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is released before fetchAd runs, so the manager no longer holds it during
        // the new request.
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
