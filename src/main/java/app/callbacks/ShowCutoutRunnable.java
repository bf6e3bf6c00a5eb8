package app.callbacks;

import android.graphics.Bitmap;

import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

/**
 * The editor's UI-thread steps, chosen by kind: 1 shows the finished cut-out over the background.
 */
public final class ShowCutoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowCutoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            SecondScreen screen = (SecondScreen) target;
            // The eraser edits the shown cut-out in place, so it is kept as a mutable bitmap.
            if (!screen.cutoutBitmap.isMutable()) {
                screen.cutoutBitmap = screen.cutoutBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            screen.binding.setImage.setImageBitmap(screen.cutoutBitmap);
        }
    }
}
