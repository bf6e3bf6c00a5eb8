/*
 * Robolectric tests of the splash screen, the loading-ad screen, the app-open ad manager and the
 * banner helpers in BaseActivity. The shared ad state lives in static fields:
 * InterstitialLoader.instance and AppOpenManager's two flags. The @Before resets these so that no
 * test sees values left by an earlier one. Tests go offline by clearing the active network, which
 * makes connectivity-checked ad loads fail, and they follow navigation through the intents that
 * each activity started.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.InterstitialLoader;
import app.callbacks.BaseActivity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.romainpiel.shimmer.ShimmerTextView;
import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.LoadingAdActivity;
import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;
import com.valtelor.photo.backgroundchanger.ads.AppOpenManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest {
    private Application app;

    @Before
    public void resetSharedAdState() {
        app = RuntimeEnvironment.getApplication();
        InterstitialLoader.instance = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.isShowingInterstitial = false;
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not advance the fake clock;
        // the interstitial test advances it explicitly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // With no active network info, a connectivity check sees the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashAdIsShownAndDismissedThenHomeOpens() {
        // Robolectric reports a connected network by default, so here the splash ad loads, shows
        // and is dismissed before MainActivity opens.
        SplashAppActivity splash = Robolectric.buildActivity(SplashAppActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, splash.binding.loadingView.getVisibility());
        assertEquals(View.GONE, splash.binding.continueView.getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void offlineSplashOffersContinueThroughLoadingScreenToHome() {
        // The network is cleared before the activity is built, so the splash sees no connection
        // from its first check.
        goOffline();
        SplashAppActivity splash = Robolectric.buildActivity(SplashAppActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, splash.binding.continueView.getVisibility());
        assertEquals(View.GONE, splash.binding.loadingView.getVisibility());
        // Offline, nothing starts until the user taps continue.
        assertNull(nextStarted(splash));

        splash.binding.continueView.performClick();
        Intent loading = nextStarted(splash);
        assertEquals(LoadingAdActivity.class.getName(), loading.getComponent().getClassName());
        LoadingAdActivity screen = Robolectric.buildActivity(LoadingAdActivity.class, loading).setup().get();
        idle();
        // No interstitial could load offline: the home screen opens at once.
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadingScreenShowsTheInterstitialThenOpensCrop() {
        // The loader is created and installed as the singleton by hand, so the loading screen
        // finds an interstitial that is already loaded.
        InterstitialLoader loader = new InterstitialLoader(app);
        InterstitialLoader.instance = loader;
        loader.loadInterstitial(app.getString(R.string.interstitial_advertisement_normal));
        idle();
        assertNotNull(loader.interstitialAd);

        // The test expects activity code 4 to lead to CropImageActivity, and isAdMobs to take the
        // AdMob interstitial path.
        Intent intent = new Intent(app, LoadingAdActivity.class).putExtra("activity", 4).putExtra("isAdMobs", true);
        LoadingAdActivity screen = Robolectric.buildActivity(LoadingAdActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loadingAdContainer).getVisibility());
        // Straight after setup only the ad container is shown; nothing is started yet.
        assertNull(nextStarted(screen));

        // Two seconds of fake time let the delayed show run. Once the ad has been shown, the
        // loader's ad is cleared and the interstitial flag is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(loader.interstitialAd);
        assertFalse(AppOpenManager.isShowingInterstitial);
        Intent crop = nextStarted(screen);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // The crop screen's home action reaches this receiver, which brings the home screen back.
        ((ResultReceiver) crop.getParcelableExtra("bgselectactivity")).send(1, null);
        // The home intent is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundUnlessAnInterstitialShows() {
        // The controller is kept so that the test can drive the activity's lifecycle later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppOpenManager manager = ((App) app).appOpenManager;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // While an interstitial is marked as showing, returning to the foreground must leave the
        // loaded app-open ad unused.
        AppOpenManager.isShowingInterstitial = true;
        // Pause, stop, restart and resume imitate leaving the app and coming back to it.
        home.pause().stop().restart().resume();
        idle();
        assertSame(first, manager.appOpenAd);

        AppOpenManager.isShowingInterstitial = false;
        home.pause().stop().restart().resume();
        idle();
        // Shown and dismissed: the flag is cleared and the next ad is already fetched.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void bannersHideTheShimmerOnceLoadedOrFailed() {
        // BaseActivity is built directly; the container and shimmer are made in code, so no layout
        // is involved.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        ShimmerTextView shimmer = new ShimmerTextView(screen);
        screen.loadBannerAd(container, shimmer);
        idle();
        assertEquals(View.VISIBLE, screen.adManager.getAdMobView().getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());

        // Offline, the adaptive banner fails, yet its shimmer is still hidden and the container
        // keeps the INVISIBLE state it was given.
        goOffline();
        FrameLayout adaptive = new FrameLayout(screen);
        adaptive.setVisibility(View.INVISIBLE);
        ShimmerTextView adaptiveShimmer = new ShimmerTextView(screen);
        screen.loadAdaptiveBanner(adaptive, adaptiveShimmer);
        idle();
        assertEquals(View.GONE, adaptiveShimmer.getVisibility());
        assertEquals(View.INVISIBLE, adaptive.getVisibility());
    }
}
