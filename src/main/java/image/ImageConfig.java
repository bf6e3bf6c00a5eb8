/*
 * Static image settings: permission lists picked by API level, a cached bitmap, a loaded flag and
 * a 720 largest image side.
 */
package image;

import android.graphics.Bitmap;
import android.os.Build;

public final class ImageConfig {

    public static final ImageConfig INSTANCE;

    public static final String[] storagePermissions;

    public static final String[] cameraPermissions;

    public static Bitmap cachedBitmap;

    public static boolean loaded;

    public static float maxImageSize;

    static {
        INSTANCE = null;
        // API 33 and up asks only for READ_MEDIA_IMAGES; older levels ask for both external
        // storage permissions.
        storagePermissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        cameraPermissions = new String[]{"android.permission.CAMERA"};
        maxImageSize = 720.0F;
    }
}
