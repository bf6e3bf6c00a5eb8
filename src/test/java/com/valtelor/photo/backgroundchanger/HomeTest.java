/*
 * Robolectric tests of MainActivity, the home screen: the auto-advancing slider, the buttons that
 * start other screens, the rating fallback to a store page, and the exit dialog shown on back with
 * its native ad. start builds the activity and idles the main looper. pressBack idles after the
 * back press so the dialog fragment is committed before it is looked up by the tag "exit". The ad
 * tests depend on the static NativeAdViewModel state and on the shadow ConnectivityManager's
 * active network.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;
import com.valtelor.photo.backgroundchanger.activity.SelectBackgroundActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.NativeAdViewModel;
import app.ads2.ExitDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ExitDialogFragment pressBack(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        return (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
    }

    @Test
    public void sliderMovesOnAndWraps() {
        MainActivity activity = start();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // Letting exactly SLIDE_DELAY milliseconds pass on the looper turns the slider by one
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.SLIDE_DELAY));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // Three slides: two more turns bring the slider back to the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * MainActivity.SLIDE_DELAY));
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = start();
        activity.binding.btnNewPicture.performClick();
        assertEquals(SelectBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.btnSaved.performClick();
        assertEquals(SavedImagesListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingWithoutReviewServiceOpensStorePage() {
        MainActivity activity = start();
        activity.binding.btnRate.performClick();
        // The store intent is started only after background work, so the test polls up to 50 times
        // at 100 ms, which is at most five seconds of looper time.
        Intent store = null;
        for (int i = 0; i < 50 && store == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is reached through an ACTION_VIEW Uri that ends with id= and the app's
        // package name.
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = start();
        ExitDialogFragment dialog = pressBack(activity);
        assertTrue(dialog.getDialog().isShowing());
        // No removes the dialog and keeps the screen open. A second back shows a new dialog, and
        // Yes finishes the activity.
        dialog.binding.btnNo.performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());

        dialog = pressBack(activity);
        dialog.binding.btnYes.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineTheExitDialogShowsAnAd() {
        MainActivity activity = start();
        ExitDialogFragment dialog = pressBack(activity);
        // One second of looper time lets the ad load, after which the ad container is visible and
        // holds a NativeAdView as its first child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog.binding.google.contentView.getVisibility());
        assertTrue(dialog.binding.google.contentView.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void anAdThatFailedToLoadIsAskedForAgain() {
        // Clearing the static ad state means nothing is preloaded, so the dialog must ask for its
        // own ad.
        NativeAdViewModel.preloadedAd = null;
        NativeAdViewModel.pendingAd = null;
        NativeAdViewModel.loading = false;
        MainActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ExitDialogFragment dialog = null;
        // Stepping one task at a time stops as soon as the dialog's binding exists, which is
        // before the ad request has finished.
        while (dialog == null || dialog.binding == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            dialog = (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        }
        // The connection drops while the dialog's ad is on its way.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Dropping the active network makes the pending ad fail, and the container is hidden. The
        // network is put back before the dialog is closed, so the reopened dialog can load a fresh
        // ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        idle();
        assertEquals(View.GONE, dialog.binding.google.contentView.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.binding.btnNo.performClick();
        idle();

        dialog = pressBack(activity);
        assertTrue(dialog.binding.google.contentView.getChildAt(0) instanceof NativeAdView);
    }
}
