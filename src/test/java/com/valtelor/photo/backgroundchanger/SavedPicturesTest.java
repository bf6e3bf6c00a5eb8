/*
 * Robolectric tests of the saved-pictures grid and the full-screen pager. Before each test, three
 * small JPEGs are written into a temporary folder and ImageStore.directory is pointed at it. Each
 * test starts its activities with start, which runs the full setup and then lets the main looper
 * run for 100 ms. It then taps views and checks both the files left on disk and what the screen
 * shows. deleteAndConfirm needs the tapped delete button to open an AlertDialog, because it
 * presses that dialog's positive button.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;
import com.valtelor.photo.backgroundchanger.activity.ViewPagerImagesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import data.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each index matches the digit in its file name, so files[2] has the highest name; the
     * deletion test expects the grid to list files[2], files[1] and files[0] in that order.
     */
    private final File[] files = new File[3];

    @Before
    public void threeSavedPictures() throws Exception {
        // ImageStore.directory is static and outlives a test, so it is set again before every test
        // and before any activity reads it.
        ImageStore.directory = tmp.getRoot().getAbsolutePath();
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // The shift binds tighter than the OR, so each file gets a distinct green channel: i=0
            // gives 0xFF005000, i=1 gives 0xFF00A000 and i=2 gives 0xFF00F000.
            bitmap.eraseColor(0xFF000000 | (0x50 * (i + 1)) << 8);
            files[i] = tmp.newFile("Img-2024010" + i + "_120000.jpeg");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, including any that are delayed by up to 100 ms
        // of the fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before the test reads them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View cell(SavedImagesListActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recSaved);
        // findViewHolderForAdapterPosition gives null when no holder is bound at that position,
        // and this line then throws; it relies on the grid having been laid out first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    // Presses the screen's delete, then the dialog's confirm button.
    private static void deleteAndConfirm(Activity activity) {
        activity.findViewById(R.id.btnDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void gridShowsThePicturesAndATapOpensThePager() {
        SavedImagesListActivity activity = start(SavedImagesListActivity.class, new Intent());
        RecyclerView grid = activity.findViewById(R.id.recSaved);
        // getChildCount counts laid-out child views, so this checks that all three cells were
        // bound.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        cell(activity, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerImagesActivity.class.getName(), next.getComponent().getClassName());
        // The pager is started from the intent the grid produced, so it receives the grid's extras
        // and opens at the tapped cell.
        ViewPagerImagesActivity pager = start(ViewPagerImagesActivity.class, next);
        assertEquals(1, pager.viewPager.getCurrentItem());
        // The middle file is at index 1 in either sort order, so this check holds however the list
        // is sorted.
        assertEquals(files[1].getAbsolutePath(), ImageStore.imagePaths.get(1));
    }

    @Test
    public void selectedPicturesAreDeletedAfterConfirming() {
        SavedImagesListActivity activity = start(SavedImagesListActivity.class, new Intent());
        // The long press starts selection mode, so the plain tap that follows adds cell 1 to the
        // selection instead of opening the pager.
        cell(activity, 0).performLongClick();
        idle();
        cell(activity, 1).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.selectionBar.getVisibility());
        deleteAndConfirm(activity);
        // Newest first: the first two cells were the two newest files.
        assertFalse(files[2].exists());
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recSaved)).getChildCount());
        assertEquals(View.GONE, activity.selectionBar.getVisibility());
        // A single long-pressed cell is enough of a selection for delete.
        cell(activity, 0).performLongClick();
        idle();
        deleteAndConfirm(activity);
        assertFalse(files[0].exists());
        // Once every file is gone, the empty view replaces the grid.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void pagerDeletesTheCurrentPictureAndClosesAfterTheLast() {
        start(SavedImagesListActivity.class, new Intent());
        // This pager is built from a new intent that carries only the position extra, not from an
        // intent produced by the grid.
        ViewPagerImagesActivity pager = start(ViewPagerImagesActivity.class, new Intent().putExtra("position", 1));
        deleteAndConfirm(pager);
        assertFalse(files[1].exists());
        // Two pages remain after deleting the page at position 1, and the pager stays open.
        assertEquals(2, pager.pagerAdapter.getCount());
        assertFalse(pager.isFinishing());
        // Two more deletions empty the folder whichever page is current; the pager finishes only
        // after the last one.
        deleteAndConfirm(pager);
        deleteAndConfirm(pager);
        assertEquals(0, tmp.getRoot().listFiles().length);
        assertTrue(pager.isFinishing());
    }
}
