/*
 * Confirm-button listener that deletes each selected file, drops matching paths from ImageStore,
 * refreshes the adapter, then leaves selection mode.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;

import java.io.File;

import data.ImageStore;

public final class DeleteFilesConfirmListener implements DialogInterface.OnClickListener {

    public final SavedImagesListActivity activity;

    public DeleteFilesConfirmListener(SavedImagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        SavedImagesListActivity activity = this.activity;

        // A missing file is skipped with no broadcast; a file that fails to delete still gets the
        // scanner broadcast.
        for (String path : activity.selectedPaths) {
            File file = new File(path);
            if (file.exists()) {
                if (file.delete()) {
                    for (int i = 0; i < ImageStore.imagePaths.size(); i++) {
                        // Paths are compared ignoring case, and the adapter is notified after each
                        // removal.
                        if (path.equalsIgnoreCase(ImageStore.imagePaths.get(i))) {
                            file.delete();
                            ImageStore.imagePaths.remove(i);
                            activity.adapter.notifyDataSetChanged();
                            // The empty view is shown once the shared list has no paths left.
                            if (ImageStore.imagePaths.size() <= 0) {
                                activity.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    dialog.dismiss();
                }
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        }
        // Selection state is reset after the loop whether or not any file was deleted, and the
        // selection bar is hidden.
        activity.adapter.clearSelection();
        activity.selectionMode = false;
        activity.selectedPaths.clear();
        activity.selectionBar.setVisibility(View.GONE);

    }
}
