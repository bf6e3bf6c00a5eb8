/*
 * Robolectric tests of the crop screen. Each test points ImageStore.directory at a fresh temporary
 * folder and puts a solid 400 x 300 bitmap in SecondScreen.sharedBitmap before CropImageActivity
 * starts, so whatever Save writes can be counted and decoded. They tap ratios and buttons, run the
 * paused main looper after each step, and check the saved file, toasts, the next started activity,
 * ads with and without a network, and the ResultReceiver passed along.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SavedImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import data.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class CropSaveTest {
    /**
     * A new root per test means listFiles sees only the file this test wrote.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File dir;

    @Before
    public void picture() {
        // The folder does not exist yet, so the save must create it; the failed-write test blocks
        // that by making a file with this name.
        dir = new File(tmp.getRoot(), "saved");
        ImageStore.directory = dir.getAbsolutePath();
        // With 400 x 300, a square crop comes out 300 x 300, the shorter side, while the free
        // ratio keeps 400 x 300.
        SecondScreen.sharedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        SecondScreen.sharedBitmap.eraseColor(0xFF3366CC);
    }

    private static void idle() {
        // Runs the tasks already queued on the paused main looper, so work posted by a start or
        // click finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CropImageActivity start(Intent intent) {
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    // Taps the ratio at this position of the row, then Save; returns the one file written.
    private File chooseAndSave(CropImageActivity activity, int... positions) {
        RecyclerView row = activity.findViewById(R.id.recCrop);
        for (int position : positions) {
            // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
            // only the visible positions 0 and 1 are used.
            row.findViewHolderForAdapterPosition(position).itemView.performClick();
            idle();
        }
        activity.findViewById(R.id.imgDone).performClick();
        idle();
        File[] files = dir.listFiles();
        // Exactly one file: no write, or two, fails here.
        assertEquals(1, files.length);
        return files[0];
    }

    // From bytes: decodeFile's native path needs java.io opened to Robolectric.
    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void squareCropIsSavedAndShown() throws Exception {
        CropImageActivity activity = start(new Intent());
        File file = chooseAndSave(activity, 1);
        // The actual name is the assert's message, so a mismatch shows it.
        assertTrue(file.getName(), file.getName().matches("Img-\\d{8}_\\d{6}\\.jpeg"));
        Bitmap saved = decode(file);
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertEquals(activity.getString(R.string.save_msg), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("finalpath"));
        SavedImageActivity shown = Robolectric.buildActivity(SavedImageActivity.class, next).setup().get();
        // The saved picture appears later, so this polls up to 200 times, 10 ms apart, idling the
        // looper each time for posted results.
        for (int i = 0; i < 200 && shown.imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(shown.imageView.getDrawable());
    }

    @Test
    public void aFailedWriteIsReportedAndOpensNothing() throws Exception {
        // A file where the folder should be: the folder cannot be made and the write fails.
        assertTrue(dir.createNewFile());
        CropImageActivity activity = start(new Intent());
        activity.findViewById(R.id.imgDone).performClick();
        idle();
        // The user gets the error toast and no SavedImageActivity is started.
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void freeKeepsTheWholePicture() throws Exception {
        // Square first, then free: the result must return to the full 400 x 300, not keep the
        // previous crop.
        Bitmap saved = decode(chooseAndSave(start(new Intent()), 1, 0));
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void backLeavesTheCropScreen() {
        CropImageActivity activity = start(new Intent());
        // isFinishing turns true as soon as finish is called, so no idling is needed.
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    // Online both ads fill and both shimmers hide; offline neither ad is requested.
    @Test
    public void adsLoadOnlyOnline() {
        CropImageActivity online = start(new Intent());
        ViewGroup nativeBanner = online.findViewById(R.id.nativeBannerAdLayout);
        // The title view's presence shows the native ad layout was inflated into this container.
        assertNotNull(nativeBanner.findViewById(R.id.native_ad_title));
        assertEquals(View.VISIBLE, nativeBanner.getVisibility());
        assertEquals(View.VISIBLE, online.adView.getChildAt(0).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.shimmerTextViewMedium).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.shimmerTextViewNBanner).getVisibility());
        // A second load on the same layout replaces the banner.
        online.adManager.loadAd(online, online.findViewById(R.id.shimmerTextViewNBanner), online.findViewById(R.id.nativeBannerAdLayout));
        idle();
        // One child after the second load: the new banner took the old one's place.
        assertEquals(1, nativeBanner.getChildCount());

        // With no active network the next crop screen must request neither ad, so both containers
        // stay empty.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        CropImageActivity offline = start(new Intent());
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.nativeBannerAdLayout)).getChildCount());
        assertEquals(0, offline.adView.getChildCount());
    }

    // Home on the saved picture reaches the receiver that the crop screen was handed.
    @Test
    public void homeReachesTheReceiverGivenToTheCropScreen() {
        // An array so the anonymous receiver can write a result the test reads.
        int[] codes = {0};
        // With a null handler a local ResultReceiver runs onReceiveResult on the thread that calls
        // send, so no idling is needed before the check.
        ResultReceiver home = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes[0] = resultCode;
            }
        };
        CropImageActivity activity = start(new Intent().putExtra("bgselectactivity", home));
        // No positions: saves with the ratio the screen starts on.
        chooseAndSave(activity);
        SavedImageActivity shown = Robolectric.buildActivity(SavedImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shown.findViewById(R.id.btnHome).performClick();
        // 1 is the code the home button sends.
        assertEquals(1, codes[0]);
        assertTrue(shown.isFinishing());
    }
}
