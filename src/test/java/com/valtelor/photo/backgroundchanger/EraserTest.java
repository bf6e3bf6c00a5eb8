/*
 * Robolectric tests of CutImageActivity, the eraser screen, that tap its view and click its tool
 * buttons, then read pixels of the static CutImageActivity.bitmap to see what was cleared or
 * painted back. openEraser hands a bitmap in through the static SecondScreen.sharedBitmap before
 * building the activity, so each test that uses it sets that field first. tap sends a down and up
 * pair through EditorTest.touch, and pixelAt turns view points back into bitmap pixels. The last
 * two tests follow the hand-off between screens: from the editor to the eraser and back, and from
 * a saved picture through the typed cut to the editor.
 */
package com.valtelor.photo.backgroundchanger;

import static com.valtelor.photo.backgroundchanger.EditorTest.touch;
import static com.valtelor.photo.backgroundchanger.EditorTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;
import com.valtelor.photo.backgroundchanger.activity.CutTypedActivity;
import com.valtelor.photo.backgroundchanger.activity.SavedImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import image.ImageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import eraser.EraseView;

/** The eraser screen on a cut-out, and the typed-cut screen. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /** A cut-out, 200 x 200: red on the left half, blue on the right. */
    static Bitmap cutout() {
        // ARGB_8888 keeps an alpha channel, so the tests can check for cleared pixels as alpha 0.
        // The fill is red, and then columns 100 to 199 are painted blue, so x = 99 is the last red
        // column and x = 100 the first blue one; the auto-erase test checks both sides of that
        // edge.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int y = 0; y < 200; y++) {
            for (int x = 100; x < 200; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    static CutImageActivity openEraser(Bitmap bitmap) {
        // The bitmap goes in through a static field rather than the intent, so it must be set
        // before setup() runs the activity's lifecycle.
        SecondScreen.sharedBitmap = bitmap;
        CutImageActivity activity = Robolectric.buildActivity(CutImageActivity.class).setup().get();
        // Runs the tasks posted to the main looper during creation, so they are done before a test
        // reads the view's size or taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A tap on the eraser view at view point (x, y). */
    static void tap(CutImageActivity activity, float x, float y) {
        // Down and up fall on the same point with no move in between, so each tap works at a
        // single spot.
        touch(activity.mView, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.mView, MotionEvent.ACTION_UP, x, y);
    }

    static int pixelAt(CutImageActivity activity, float x, float y) {
        // The bitmap is 200 wide, so scale is view pixels per bitmap pixel, and the same factor is
        // used for y. For example, a view 400 wide gives scale 2, and the view point (100, 200)
        // reads bitmap pixel (50, 100).
        float scale = activity.mView.getWidth() / 200f;
        return CutImageActivity.bitmap.getPixel((int) (x / scale), (int) (y / scale));
    }

    @Test
    public void eraseClearsADiscAtTheOffsetAboveTheTouch() {
        CutImageActivity activity = openEraser(cutout());
        activity.lyt_eraser.performClick();
        assertEquals(View.VISIBLE, activity.ly_width.getVisibility());
        // The test treats progress 300 as no offset, so 360 puts the erase point 60 view units
        // above the finger.
        activity.offsetSeekBar.setProgress(300 + 60);
        // The size bar starts at 20: radius 40.
        float x = activity.mView.getWidth() / 4f;
        float y = activity.mView.getHeight() / 2f;
        tap(activity, x, y);

        // The disc is centred at (x, y - 60) with radius 40, so points 30 from the centre are
        // cleared, a point 50 from it stays red, and the touch point itself, 60 below the centre,
        // stays red.
        assertEquals(0, Color.alpha(pixelAt(activity, x, y - 60)));
        assertEquals(0, Color.alpha(pixelAt(activity, x + 30, y - 60)));
        assertEquals(0, Color.alpha(pixelAt(activity, x, y - 60 - 30)));
        assertEquals(Color.RED, pixelAt(activity, x, y - 60 - 50));
        assertEquals(Color.RED, pixelAt(activity, x, y));
    }

    @Test
    public void autoEraseClearsTheTouchedColour() {
        CutImageActivity activity = openEraser(cutout());
        activity.lyt_autoeraser.performClick();
        assertEquals(View.VISIBLE, activity.ly_thresholdcontainer.getVisibility());
        // The tap lands on red. The checks then take corner pixels of the whole red half,
        // including (99, 190), and the blue half from column 100 on, so the clearing follows the
        // colour and not a disc.
        tap(activity, activity.mView.getWidth() / 4f, activity.mView.getHeight() / 2f);

        Bitmap bitmap = CutImageActivity.bitmap;
        assertEquals(0, Color.alpha(bitmap.getPixel(10, 10)));
        assertEquals(0, Color.alpha(bitmap.getPixel(99, 190)));
        assertEquals(Color.BLUE, bitmap.getPixel(100, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(190, 190));
    }

    // A tap on an already empty spot clears nothing, not even the figure's black pixels.
    @Test
    public void autoEraseOnAnEmptySpotChangesNothing() {
        // Transparent on the left half, black on the right.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 100; x < 200; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        // Takes all 40000 pixels before the tap. A new bitmap starts fully transparent, so the tap
        // at a quarter of the width lands on an empty spot, and the arrays must match exactly
        // afterwards.
        int[] before = new int[200 * 200];
        bitmap.getPixels(before, 0, 200, 0, 0, 200, 200);
        CutImageActivity activity = openEraser(bitmap);
        activity.lyt_autoeraser.performClick();
        tap(activity, activity.mView.getWidth() / 4f, activity.mView.getHeight() / 2f);

        int[] after = new int[200 * 200];
        CutImageActivity.bitmap.getPixels(after, 0, 200, 0, 0, 200, 200);
        assertArrayEquals(before, after);
    }

    @Test
    public void restorePaintsTheOriginalBack() {
        CutImageActivity activity = openEraser(cutout());
        // Three quarters of the width falls in the blue half, so a restored pixel can be told
        // apart from the red half.
        float x = activity.mView.getWidth() * 3 / 4f;
        float y = activity.mView.getHeight() / 2f;
        activity.lyt_eraser.performClick();
        tap(activity, x, y);
        assertEquals(0, Color.alpha(pixelAt(activity, x, y)));

        activity.lyt_restore.performClick();
        // Restore mode shows bView. The second tap at the same point must bring back the original
        // blue.
        assertEquals(View.VISIBLE, activity.bView.getVisibility());
        tap(activity, x, y);
        assertEquals(Color.BLUE, pixelAt(activity, x, y));
    }

    @Test
    public void undoAndRedoStepThroughTheStates() throws Exception {
        CutImageActivity activity = openEraser(cutout());
        float x = activity.mView.getWidth() / 4f;
        float y = activity.mView.getHeight() / 2f;
        // With nothing erased yet, undo starts blocked. One erase unblocks undo and keeps redo
        // blocked, and each undo or redo flips the pair.
        assertTrue(EraseView.undoBlocked);
        activity.lyt_eraser.performClick();
        tap(activity, x, y);
        assertEquals(0, Color.alpha(pixelAt(activity, x, y)));
        assertFalse(EraseView.undoBlocked);
        assertTrue(EraseView.redoBlocked);

        activity.lyt_undo.performClick();
        // Undo and redo run behind a progress dialog, so the test waits for the dialog to close
        // before it reads pixels.
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(Color.RED, pixelAt(activity, x, y));
        assertTrue(EraseView.undoBlocked);
        assertFalse(EraseView.redoBlocked);

        activity.lyt_redo.performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(0, Color.alpha(pixelAt(activity, x, y)));
        assertFalse(EraseView.undoBlocked);
        assertTrue(EraseView.redoBlocked);
    }

    @Test
    public void closeOrBackClosesThePanelThenBackTheScreen() {
        CutImageActivity activity = openEraser(cutout());
        activity.lyt_eraser.performClick();
        activity.imgCloseErase.performClick();
        // The close icons hide their panels without finishing the screen.
        assertEquals(View.GONE, activity.ly_width.getVisibility());
        activity.lyt_autoeraser.performClick();
        activity.imgCloseThres.performClick();
        assertEquals(View.GONE, activity.ly_thresholdcontainer.getVisibility());
        assertFalse(activity.isFinishing());

        activity.lyt_eraser.performClick();
        // Back first closes an open panel, and only a second back finishes the activity.
        activity.ivBack.performClick();
        assertEquals(View.GONE, activity.ly_width.getVisibility());
        assertFalse(activity.isFinishing());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEditorShowsTheErasedCutout() throws Exception {
        SecondScreen screen = EditorTest.openEditor();
        // The editor's back button starts CutImageActivity, and the eraser is built from that same
        // intent so it gets the editor's cut-out.
        screen.binding.imgBack.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CutImageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CutImageActivity> eraser = Robolectric.buildActivity(CutImageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CutImageActivity activity = eraser.get();
        activity.lyt_eraser.performClick();
        float x = activity.mView.getWidth() / 2f;
        float y = activity.mView.getHeight() / 2f;
        tap(activity, x, y);
        // The first back closes the eraser panel and the second finishes the screen. The lifecycle
        // is then run to destroy before the editor's image is read.
        activity.ivBack.performClick();
        activity.ivBack.performClick();
        eraser.pause().stop().destroy();

        Bitmap shown = ((BitmapDrawable) screen.binding.setImage.getDrawable()).getBitmap();
        // The editor must show its own cutoutBitmap object, with the pixel at the figure's centre
        // now transparent.
        assertSame(screen.cutoutBitmap, shown);
        // The figure's centre is gone.
        assertEquals(0, Color.alpha(shown.getPixel(30, 40)));
    }

    @Test
    public void savedPictureOpensThroughTheTypedCutInTheEditor() throws Exception {
        // The picture is written as a PNG file whose path travels as the "finalpath" extra, the
        // same way a saved picture reaches SavedImageActivity.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            EditorTest.photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent saved = new Intent().putExtra("finalpath", file.getPath());
        SavedImageActivity savedScreen = Robolectric.buildActivity(SavedImageActivity.class, saved).setup().get();
        savedScreen.findViewById(R.id.btnEdit).performClick();
        Intent typed = shadowOf(savedScreen).getNextStartedActivity();
        CutTypedActivity activity = Robolectric.buildActivity(CutTypedActivity.class, typed).setup().get();
        activity.findViewById(R.id.btnOpenEditor).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondScreen.class.getName(), editor.getComponent().getClassName());
        activity.findViewById(R.id.btnCloseTyped).performClick();
        assertTrue(activity.isFinishing());

        // The editor cuts out the picture it was handed, not an earlier photo.
        ImageConfig.cachedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class, editor).setup().get();
        // Cutting runs in the background. Idling one second and then polling cutoutBitmap waits
        // for it, and a width of 60, not the 10 of the cached bitmap, shows that the handed
        // picture was used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> screen.cutoutBitmap != null);
        assertEquals(60, screen.selectedBit.getWidth());
        assertEquals(255, Color.alpha(screen.cutoutBitmap.getPixel(30, 40)));
    }
}
