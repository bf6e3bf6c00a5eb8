package app.callbacks;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

import eraser.EraseView;

/**
 * The eraser screen's undo, chosen by kind: 1 runs on a worker thread, steps back on the UI
 * thread and then closes the progress dialog (as ProgressDismissRunnable does for redo); 0 is
 * that step back.
 */
public final class UndoRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UndoRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CutImageActivity activity = (CutImageActivity) target;
        if (kind == 1) {
            try {
                activity.runOnUiThread(new UndoRunnable(activity, 0));
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.progressDialog.dismiss();
        } else if (kind == 0) {
            EraseView eraseView = activity.mView;
            if (eraseView.currentIndex > 0) {
                EraseView.pendingReset = Boolean.TRUE;
                EraseView.reachedEnd = Boolean.FALSE;
                eraseView.currentIndex--;
                eraseView.showFrame();
                EraseView.redoBlocked = false;
                if (eraseView.listener != null) {
                    eraseView.listener.onFrameChanged();
                }
            }
        }
    }
}
