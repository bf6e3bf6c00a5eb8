package com.valtelor.photo.backgroundchanger.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valtelor.photo.backgroundchanger.R;

/**
 * Shows an app-open ad each time the app comes to the foreground while no other full-screen ad is
 * showing, and keeps the next one loaded.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;
    public static boolean isShowingInterstitial;
    public AppOpenAd appOpenAd;
    public final Application application;
    public boolean loading;
    public int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Requests an ad unless one is held or already requested.
     */
    public void fetchAd() {
        if (appOpenAd != null || loading) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_advertisement), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                    }
                });
    }

    /**
     * Shows the held ad over activity; without one, requests the next.
     */
    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || isShowingInterstitial) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first screen to start brings the app to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
