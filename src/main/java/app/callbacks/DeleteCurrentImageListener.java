/*
 * Dialog button listener that deletes the image on the activity's current pager page and removes
 * its path from the shared ImageStore list.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;

import com.valtelor.photo.backgroundchanger.activity.ViewPagerImagesActivity;

import java.io.File;

import androidx.viewpager.widget.PagerAdapter;

import data.ImageStore;

public final class DeleteCurrentImageListener implements DialogInterface.OnClickListener {

    public final ViewPagerImagesActivity activity;

    public DeleteCurrentImageListener(ViewPagerImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewPagerImagesActivity activity = this.activity;
        // The index comes from the current pager item, so the list and pager must stay aligned;
        // the same index is read again for removal.
        File file = new File(ImageStore.imagePaths.get(activity.viewPager.getCurrentItem()));
        // A file already gone is removed from the list too.
        if (!file.exists() || file.delete()) {
            ImageStore.imagePaths.remove(activity.viewPager.getCurrentItem());
            PagerAdapter adapter = activity.pagerAdapter;
            adapter.notifyDataSetChanged();
            // Closes the viewer once the last image has been removed.
            if (ImageStore.imagePaths.size() <= 0) {
                activity.finish();
            }
            // The scanner broadcast reports the removed file; the dialog is dismissed whether or
            // not deletion succeeded.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        dialog.dismiss();
    }
}
