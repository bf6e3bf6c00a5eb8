/*
 * Robolectric tests of SecondScreen's editing tools: background images, solid colours and
 * gradients, the colour-picker dialog, a gallery pick and the brightness bar. sheet taps a tool
 * and returns the bottom-sheet fragment it attached. assertShows polls the background ImageView
 * because Glide loads its images in the background. colorOf reads the expected colour from the
 * drawable resource itself. Item taps and idling come from PickPictureTest, so both test classes
 * drive the screen the same way.
 */
package com.valtelor.photo.backgroundchanger;

import static com.valtelor.photo.backgroundchanger.PickPictureTest.clickItem;
import static com.valtelor.photo.backgroundchanger.PickPictureTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.skydoves.colorpickerview.ColorPickerView;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import app.background.picker.BackgroundFragment;
import app.background.picker.ColorFragment;
import data.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    private static SecondScreen start() {
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class, new Intent()).setup().get();
        idle();
        return screen;
    }

    /**
     * Returns the first attached fragment of the requested type; if the tap attached none, it
     * throws an AssertionError naming the type.
     */
    private static <F extends Fragment> F sheet(SecondScreen screen, View tool, Class<F> type) {
        tool.performClick();
        idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; for a 64x48 bitmap it samples
     * pixel (32, 24).
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Waits for Glide to show an image of the given colour. */
    private static void assertShows(ImageView view, int color) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep, about 3 seconds in all. The sleep gives Glide's
        // worker thread time to decode, and the idle that follows delivers the result posted to
        // the main looper.
        for (int i = 0; i < 300; i++) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable && centre(drawable) == color) {
                return;
            }
            Thread.sleep(10);
            idle();
        }
        // If the colour never appeared, this gives a readable mismatch; it throws instead if the
        // drawable is still not a BitmapDrawable.
        assertEquals(color, centre(view.getDrawable()));
    }

    private static int colorOf(SecondScreen screen, int drawable) {
        // Only pixel (0, 0) is read, so the test treats each resource as a single flat colour and
        // compares it with centre pixels.
        return BitmapFactory.decodeResource(screen.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void eachBackgroundCategoryShowsAndSetsItsOwnImages() throws Exception {
        SecondScreen screen = start();
        // The eight arrays line up with the eight category options checked below.
        int[][] categories = {ImageStore.backgrounds0, ImageStore.backgrounds1, ImageStore.backgrounds2,
                ImageStore.backgrounds3, ImageStore.backgrounds4, ImageStore.backgrounds5, ImageStore.backgrounds6,
                ImageStore.backgrounds7};
        BackgroundFragment fragment = sheet(screen, screen.binding.lyBg, BackgroundFragment.class);
        assertEquals(8, fragment.binding.optionRecycler.getAdapter().getItemCount());
        for (int category = 0; category < categories.length; category++) {
            clickItem(fragment.binding.optionRecycler, category);
            assertEquals(categories[category].length, fragment.binding.imageRecycler.getAdapter().getItemCount());
            // Tapping the second image assumes every category holds at least two images; otherwise
            // there is no holder at position 1 and the next line throws.
            clickItem(fragment.binding.imageRecycler, 1);
            ImageView shown = fragment.binding.imageRecycler.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(R.id.itemImage);
            // The thumbnail is checked at once; the background is waited for on the next line
            // because it loads through Glide.
            assertEquals(colorOf(screen, categories[category][1]), centre(shown.getDrawable()));
            assertShows(screen.binding.bgImageView, colorOf(screen, categories[category][1]));
        }
        fragment.binding.pickButton.performClick();
        idle();
        // The pick button dismisses the sheet, so the fragment is no longer added.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void colourTintsTheBackgroundAndGradientReplacesIt() throws Exception {
        SecondScreen screen = start();
        ColorFragment fragment = sheet(screen, screen.binding.imgColor, ColorFragment.class);
        clickItem(fragment.binding.imageRecycler, 3);
        // ImageStore.colors holds colour resource ids, which getColor resolves to ARGB values.
        int color = screen.getColor(ImageStore.colors[3]);
        // Solid colours tint with SRC_IN, while the picker path below uses SRC_ATOP; the filter is
        // compared by value.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), screen.binding.bgImageView.getColorFilter());

        // Option 1 switches the list to gradients, which replace the image and clear any earlier
        // tint.
        clickItem(fragment.binding.optionRecycler, 1);
        clickItem(fragment.binding.imageRecycler, 2);
        assertEquals(null, screen.binding.bgImageView.getColorFilter());
        assertShows(screen.binding.bgImageView, colorOf(screen, ImageStore.thumbnails[2]));
    }

    @Test
    public void pickerEntryOpensThePickerAndCreateAppliesItsColour() throws Exception {
        SecondScreen screen = start();
        ColorFragment fragment = sheet(screen, screen.binding.imgColor, ColorFragment.class);
        // The test expects the twentieth entry of the colour list to open the picker dialog rather
        // than to apply a colour.
        clickItem(fragment.binding.imageRecycler, 19);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ColorPickerView picker = dialog.findViewById(R.id.color_picker);
        // Fires the view's listener as if a user had picked a colour; the value read back from the
        // view is the one the filter must carry.
        picker.fireColorListener(Color.BLUE, true);
        int picked = picker.getColor();
        dialog.findViewById(R.id.txtCreate).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(new PorterDuffColorFilter(picked, PorterDuff.Mode.SRC_ATOP), screen.binding.bgImageView.getColorFilter());
    }

    @Test
    public void galleryPickBecomesTheBackground() throws Exception {
        SecondScreen screen = start();
        // Makes a 64x48 magenta image available and returns the Uri that the fake gallery hands
        // back.
        Uri photo = PickPictureTest.Photos.serve(screen, 64, 48, Color.MAGENTA);
        screen.binding.imgGallery.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the photo's Uri, as a gallery app would, to the pick request
        // just captured.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertShows(screen.binding.bgImageView, Color.MAGENTA);
        assertEquals(View.GONE, screen.binding.bottomTop.getVisibility());
    }

    @Test
    public void brightnessBarShiftsTheBackgroundsColourMatrix() {
        SecondScreen screen = start();
        screen.binding.lyBright.performClick();
        assertEquals(View.VISIBLE, screen.binding.seekbarBrightness.getVisibility());
        screen.binding.seekbarBrightness.setProgress(70);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) screen.binding.bgImageView.getColorFilter()).getColorMatrix(matrix);
        // ColorMatrix is a 4x5 row-major array, so index 4 is the red offset and index 14 the blue
        // offset; at progress 70 the test expects 20 for both.
        assertEquals(20f, matrix.getArray()[4], 0f);
        assertEquals(20f, matrix.getArray()[14], 0f);
    }
}
