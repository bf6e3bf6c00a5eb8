/*
 * Robolectric tests of the path from choosing a background to the editor. choosePhotoScreen picks
 * a category and its second image in SelectBackgroundActivity and opens SelectPhotoActivity from
 * the intent that screen started. A photo then arrives either from the Photos content provider, as
 * a gallery would give it, or through the camera's output Uri. assertEditorOpened checks the
 * editor intent's extras and the bitmap stored as temp_original_bitmap.png. Photos keeps its file
 * and noDetails flag in static fields, so serve must run before the activity queries or opens the
 * Uri.
 */
package com.valtelor.photo.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;
import com.valtelor.photo.backgroundchanger.activity.SelectBackgroundActivity;
import com.valtelor.photo.backgroundchanger.activity.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import image.ImageUtils;
import image.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class PickPictureTest {

    /** Serves one PNG the way a gallery app does: a content Uri with name, size and path columns. */
    public static final class Photos extends ContentProvider {
        /**
         * The file most recently written by serve. Every query and openFile call returns this
         * file, whatever Uri is asked for.
         */
        static File file;
        /**
         * When set, query returns null, like a gallery that gives no name, size or path for its
         * photo.
         */
        static boolean noDetails;

        /**
         * Each call overwrites photo.png in the cache directory and registers the provider under
         * the authority test.photos, which the returned Uri points to.
         */
        public static Uri serve(Context context, int width, int height, int color) throws Exception {
            file = new File(context.getCacheDir(), "photo.png");
            writePng(new FileOutputStream(file), width, height, color);
            Robolectric.setupContentProvider(Photos.class, "test.photos");
            return Uri.parse("content://test.photos/photo.png");
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row with _display_name, _size and _data, whatever projection or selection is
         * asked for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (noDetails) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size", "_data"});
            cursor.addRow(new Object[]{file.getName(), file.length(), file.getPath()});
            return cursor;
        }
        /**
         * Opens the file read-only, whatever mode is requested.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * The provider only serves reads, so insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Closes the stream itself, so callers pass a fresh stream and must not use it afterwards.
     */
    static void writePng(OutputStream out, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings the item into view and taps it, as a finger would. */
    static void clickItem(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        // Measuring and laying out at the recycler's current size binds the view holder after the
        // scroll, so findViewHolderForAdapterPosition finds it.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Starts SelectPhotoActivity from SelectBackgroundActivity after tapping a category's second image. */
    static SelectPhotoActivity choosePhotoScreen(int category) {
        SelectBackgroundActivity background = Robolectric.buildActivity(SelectBackgroundActivity.class).setup().get();
        idle();
        clickItem(background.findViewById(R.id.optionRecycler), category);
        // Position 1 is the second image, which is why assertEditorOpened expects the "position"
        // extra to be 1.
        clickItem(background.imageRecycler, 1);
        background.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(background).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), next.getComponent().getClassName());
        SelectPhotoActivity photo = Robolectric.buildActivity(SelectPhotoActivity.class, next).setup().get();
        idle();
        return photo;
    }

    static void assertEditorOpened(SelectPhotoActivity activity, int category, int width, int height, int color) {
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondScreen.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));
        assertEquals(category, editor.getIntExtra("listPosition", -1));
        // The stored bitmap is scaled so its longer side is 720. For example, 1500 x 1000 times
        // 0.48 gives 720 x 480, and 1000 x 1600 times 0.45 gives 450 x 720.
        Bitmap saved = StoragePaths.loadBitmap(activity, "temp_original_bitmap.png");
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        assertEquals(color, saved.getPixel(width / 2, height / 2));
    }

    @Test
    public void galleryPhotoOpensTheEditorOnTheChosenBackground() throws Exception {
        // With the media permission granted, the gallery button goes straight to an
        // ACTION_GET_CONTENT pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelectPhotoActivity activity = choosePhotoScreen(5);
        Uri photo = Photos.serve(activity, 1500, 1000, Color.RED);
        activity.findViewById(R.id.btnGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands back the provider's Uri as the picked photo.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        assertEditorOpened(activity, 5, 720, 480, Color.RED);
    }

    // A gallery that gives no name or size for its photo, on the app's first pick.
    @Test
    public void galleryPhotoWithoutDetailsOpensTheEditor() throws Exception {
        SelectPhotoActivity activity = choosePhotoScreen(5);
        Uri photo = Photos.serve(activity, 1500, 1000, Color.RED);
        // noDetails is set after serve, which has already written the file, so only the query
        // comes back empty. ImageUtils.tempFile is cleared to stand for the app's first pick.
        Photos.noDetails = true;
        ImageUtils.tempFile = null;
        try {
            activity.onPhotoPicked(photo);
        } finally {
            // The flag is static, so it is turned back off even if the pick throws.
            Photos.noDetails = false;
        }
        assertEditorOpened(activity, 5, 720, 480, Color.RED);
    }

    @Test
    public void cameraPhotoOpensTheEditorOnTheChosenBackground() throws Exception {
        SelectPhotoActivity activity = choosePhotoScreen(2);
        activity.findViewById(R.id.btnCamera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The camera waits for its permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, which lets the screen go on to start
        // the capture.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo through the Uri that the screen passed in EXTRA_OUTPUT, as a camera app
        // would. The result then carries no data, because the picture is already at that Uri.
        writePng(activity.getContentResolver().openOutputStream(output), 1000, 1600, Color.BLUE);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        assertEditorOpened(activity, 2, 450, 720, Color.BLUE);
    }
}
