/*
 * Robolectric tests of the editor, SecondScreen. openEditor builds a small synthetic photo, stores
 * it in memory and on disk as the photo screen would, starts the editor on background 0 of
 * category 0, advances the clock past the delayed cut-out and polls until both images have
 * drawables. The tests check the cut-out's pixels, dragging and two-finger gestures sent as real
 * MotionEvents, recovery from deleted cache or photo files, and the back and Next buttons, Next
 * going through LoadingAdActivity to CropImageActivity with the composed picture in
 * SecondScreen.sharedBitmap.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.LoadingAdActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import image.ImageConfig;
import image.StoragePaths;

/** The editor: the cut-out over the chosen background, moving it, back and Next. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** A white photo, 60 x 80, with a dark figure at x 20..39, y 20..59. */
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 20; y < 60; y++) {
            for (int x = 20; x < 40; x++) {
                // A dark grey; the tests later take red below 60 to mean figure pixels.
                photo.setPixel(x, y, Color.rgb(30, 30, 30));
            }
        }
        return photo;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each advancing the looper clock 50 ms and sleeping 25 ms so background
        // threads can finish: about 20 s of simulated time and 10 s real at most; the assert fails
        // the test if the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Saves the photo as the photo screen does and opens the editor on background 0 of category 0. */
    static SecondScreen openEditor() throws InterruptedException {
        Bitmap photo = photo();
        ImageConfig.cachedBitmap = photo;
        // saveBitmap also deletes any cached cut-out and mask, so every openEditor computes the
        // cut-out afresh.
        StoragePaths.saveBitmap(RuntimeEnvironment.getApplication(), photo, "temp_original_bitmap.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondScreen.class)
                .putExtra("position", 0).putExtra("listPosition", 0);
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class, intent).setup().get();
        // The cut-out starts one second after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both are checked because the cut-out and the background fill in separately.
        waitFor(() -> screen.binding.setImage.getDrawable() != null && screen.binding.bgImageView.getDrawable() != null);
        return screen;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to view, since the event goes straight to the view and not through
        // the window.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Before
    public void clearCache() {
        StoragePaths.cacheDisabled = false;
    }

    @Test
    public void cutsTheFigureOutOverTheBackground() throws Exception {
        SecondScreen screen = openEditor();
        Bitmap cutout = screen.cutoutBitmap;
        // The cut-out keeps the photo's 60 x 80 size.
        assertEquals(60, cutout.getWidth());
        assertEquals(80, cutout.getHeight());
        // Backdrop transparent, figure opaque and dark.
        assertEquals(0, Color.alpha(cutout.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cutout.getPixel(50, 70)));
        assertEquals(255, Color.alpha(cutout.getPixel(30, 40)));
        assertTrue(Color.red(cutout.getPixel(30, 40)) < 60);
        // assertSame: the view shows this very bitmap, not another one with the same pixels.
        assertSame(cutout, ((BitmapDrawable) screen.binding.setImage.getDrawable()).getBitmap());
        assertEquals(View.GONE, screen.binding.cropProgressBar.getVisibility());
    }

    @Test
    public void dragMovesTheCutout() throws Exception {
        // No extras and no waiting: only the view's touch handling is exercised.
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class).setup().get();
        View cutout = screen.binding.setImage;
        float x = cutout.getX();
        float y = cutout.getY();
        touch(cutout, MotionEvent.ACTION_DOWN, 100, 100);
        touch(cutout, MotionEvent.ACTION_MOVE, 150, 130);
        touch(cutout, MotionEvent.ACTION_UP, 150, 130);
        // Idles 100 ms so any work posted by the up event runs before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Down at (100, 100) and move to (150, 130) must shift the view by 50 and 30, within half
        // a pixel.
        assertEquals(x + 50, cutout.getX(), 0.5f);
        assertEquals(y + 30, cutout.getY(), 0.5f);
    }

    // Fingers at the given x, y pairs from the view's window location, pointer 0 first, handed to
    // the screen as the touchscreen hands them to the window.
    private static void touch(SecondScreen screen, int[] origin, long down, int action, float... xy) {
        // xy holds x, y pairs, so the pointer count is half its length; pointer i gets id i.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            // Adding the view's window location makes the given offsets relative to the cut-out's
            // top left.
            at[i].x = origin[0] + xy[2 * i];
            at[i].y = origin[1] + xy[2 * i + 1];
            at[i].pressure = 1;
            at[i].size = 1;
        }
        // After the pointers come meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, the touchscreen source and flags 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Sent to the activity, so the event takes the window's path down to the view and its
        // listener.
        screen.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pinchAndTwistFollowTheFingers() {
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class).setup().get();
        View cutout = screen.binding.setImage;
        int[] origin = new int[2];
        cutout.getLocationInWindow(origin);
        long down = SystemClock.uptimeMillis();
        touch(screen, origin, down, MotionEvent.ACTION_DOWN, 200, 100);
        // The pointer index 1 shifted into the action marks the second finger, pointer 1, going
        // down.
        touch(screen, origin, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 100, 100);
        // The fingers spread from 100 to 110.45 px apart and turn by 5.19 degrees, then hold still.
        touch(screen, origin, down, MotionEvent.ACTION_MOVE, 210, 110, 100, 100);
        // Scale 1.1045 is the length of (110, 10), the vector from finger 1 to finger 0, over the
        // starting (100, 0): 110.454 / 100; the angle is atan(10 / 110), 5.194 degrees. Repeating
        // the move unchanged must leave both values as they are, so they are measured against the
        // gesture's start and not stacked per move.
        touch(screen, origin, down, MotionEvent.ACTION_MOVE, 210, 110, 100, 100);
        assertEquals(1.1045f, cutout.getScaleX(), 0.001f);
        assertEquals(5.194f, cutout.getRotation(), 0.01f);
    }

    // A cut-out cached without its mask is made again; a photo missing on disk leaves the cut-out empty.
    @Test
    public void aMissingCacheOrPhotoFileDoesNotStopTheEditor() throws Exception {
        openEditor();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Only the cut-out file is deleted; the mask stays, and the next editor must still build a
        // cut-out with the figure opaque.
        assertTrue(new File(dir, "temp_croped_bitmap.png").delete());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondScreen.class);
        SecondScreen again = Robolectric.buildActivity(SecondScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> again.binding.setImage.getDrawable() != null);
        assertEquals(255, Color.alpha(again.cutoutBitmap.getPixel(30, 40)));

        // With the photo gone too, the editor still shows a fully transparent cut-out at the
        // figure and hides the progress bar.
        assertTrue(new File(dir, "temp_original_bitmap.png").delete());
        assertTrue(new File(dir, "temp_croped_bitmap.png").delete());
        SecondScreen missing = Robolectric.buildActivity(SecondScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> missing.binding.setImage.getDrawable() != null);
        assertEquals(0, Color.alpha(missing.cutoutBitmap.getPixel(30, 40)));
        assertEquals(View.GONE, missing.binding.cropProgressBar.getVisibility());
    }

    @Test
    public void backClosesTheEditor() {
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class).setup().get();
        // finish sets isFinishing at once, so the check needs no idling.
        screen.binding.backImageView.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextOpensTheCropScreenWithTheComposedPicture() throws Exception {
        SecondScreen screen = openEditor();
        View content = screen.binding.mContentRootView;
        // Next starts the loading screen first, with extra "activity" 4, and that screen starts
        // the crop screen.
        screen.binding.btnNext.performClick();

        Intent loading = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadingAdActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals(4, loading.getIntExtra("activity", 0));
        LoadingAdActivity ad = Robolectric.buildActivity(LoadingAdActivity.class, loading).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(ad).peekNextStartedActivity() != null);
        Intent crop = shadowOf(ad).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // The picture is the editor's content: the background with the dark figure over it.
        Bitmap picture = SecondScreen.sharedBitmap;
        assertNotNull(picture);
        // The picture has the content view's size, not the photo's 60 x 80.
        assertEquals(content.getWidth(), picture.getWidth());
        assertEquals(content.getHeight(), picture.getHeight());
        int figure = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        int corner = picture.getPixel(1, 1);
        assertTrue(Color.red(figure) < 60 && Color.green(figure) < 60);
        // The corner is background: neither white, as the photo's backdrop was cut away, nor the
        // figure's colour.
        assertTrue(corner != Color.WHITE && corner != figure);
        // The crop screen must start on this intent without throwing.
        Robolectric.buildActivity(CropImageActivity.class, crop).setup();
    }
}
