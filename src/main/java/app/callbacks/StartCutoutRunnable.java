package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import callbacks.ScreenOwner;
import image.ImageConfig;
import image.StoragePaths;
import photo.segmentation.SegmentationTask;

/**
 * The editor's delayed steps, chosen by kind: 2 takes the photo the photo screen saved and starts
 * its cut-out with the progress ticks.
 */
public final class StartCutoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StartCutoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            SecondScreen screen = (SecondScreen) target;
            // A picture handed over by path (CutTypedActivity) becomes the photo to cut out.
            String filePath = screen.getIntent().getStringExtra("filePath");
            if (filePath != null && (ImageConfig.cachedBitmap = BitmapFactory.decodeFile(filePath)) != null) {
                StoragePaths.saveBitmap(screen, ImageConfig.cachedBitmap, "temp_original_bitmap.png");
            }
            // The photo screen leaves the photo in memory and on disk; the file outlives the process.
            Bitmap photo = ImageConfig.cachedBitmap;
            if (photo == null) {
                photo = StoragePaths.loadBitmap(screen, "temp_original_bitmap.png");
            }
            if (photo == null) {
                return;
            }
            screen.selectedBit = photo;
            new SegmentationTask(new ScreenOwner(screen), screen, screen.binding.cropProgressBar).execute();
            new ScreenCountdownTimer(screen).start();
        }
    }
}
