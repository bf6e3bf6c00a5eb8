package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor's working images, kept as PNGs in the app's own storage, and the cut-out's offsets.
 */
public final class StoragePaths {

    public static File baseDirectory;
    public static String eraserDirectory;
    public static boolean cacheDisabled;
    public static int offsetX, offsetY;

    /**
     * Saves a new source image. The cut-out and mask cached for the previous one no longer match,
     * so both are deleted.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        new File(directory(context), "temp_croped_bitmap.png").delete();
        new File(directory(context), "temp_croped_mask_bitmap.png").delete();
        write(context, bitmap, name);
    }

    // Returns null when the file is missing or cannot be decoded.
    public static Bitmap loadBitmap(Context context, String name) {
        File file = new File(directory(context), name);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static void saveCutout(Context context, Bitmap cutout) {
        write(context, cutout, "temp_croped_bitmap.png");
    }

    public static void saveMask(Context context, Bitmap mask) {
        write(context, mask, "temp_croped_mask_bitmap.png");
    }

    private static File directory(Context context) {
        baseDirectory = context.getFilesDir();
        return baseDirectory;
    }

    // A null bitmap, as a failed segmentation hands in, writes nothing.
    private static void write(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(directory(context), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("StoragePaths", "could not save " + name, e);
        }
    }
}
