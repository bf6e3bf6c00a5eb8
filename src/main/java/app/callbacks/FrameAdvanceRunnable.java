/*
 * Moves the EraseView of a CutImageActivity forward by one frame. It clears the static
 * pendingReset flag, may set reachedEnd, and then notifies the view's FrameListener.
 */
package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

import eraser.EraseView;

import java.util.Objects;

public final class FrameAdvanceRunnable implements Runnable {
    public final CutImageActivity activity;

    @Override
    public final void run() {
        EraseView eraseView = activity.mView;

        Objects.requireNonNull(eraseView);
        EraseView.pendingReset = Boolean.FALSE;

        int idx = eraseView.currentIndex;
        // reachedEnd is tested against the index before the step; for example, frameCount 5 with
        // currentIndex 4 sets it.
        if (idx >= EraseView.frameCount - 1) {
            EraseView.reachedEnd = Boolean.TRUE;
        }
        idx++;
        // Advances only if a next image exists; with 3 images and currentIndex 2, nothing changes
        // and no listener is called.
        if (idx < eraseView.images.size()) {
            eraseView.setImageBitmap(eraseView.currentBitmap);
            eraseView.currentIndex++;
            eraseView.showFrame();

            // onLastFrame fires when the new index is the last one in images, for example index 2
            // of 3 images. onFrameChanged follows after every successful step.
            idx = eraseView.currentIndex + 1;
            if (idx >= eraseView.images.size()) {
                EraseView.FrameListener listener = eraseView.listener;
                if (listener != null) {
                    listener.onLastFrame();
                }
            }
            EraseView.FrameListener listener2 = eraseView.listener;
            if (listener2 != null) {
                listener2.onFrameChanged();
            }
        }
    }

    public FrameAdvanceRunnable(CutImageActivity activity) {
        this.activity = activity;
    }
}
