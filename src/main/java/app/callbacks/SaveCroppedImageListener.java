/*
 * Saves the cropped bitmap from the CropImageActivity as a timestamped JPEG in
 * ImageStore.directory. It then registers the file with the media scanner and opens
 * SavedImageActivity with the file's absolute path. The bitmap is stored in the static
 * CropImageActivity.bitmap before the write starts, so that field is set even when the save fails.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valtelor.photo.backgroundchanger.R;
import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;
import com.valtelor.photo.backgroundchanger.activity.ResultForwarder;
import com.valtelor.photo.backgroundchanger.activity.SavedImageActivity;

import data.ImageStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveCroppedImageListener implements View.OnClickListener {
    public final CropImageActivity activity;

    @Override
    public final void onClick(View v) {
        Bitmap bitmap = activity.cropImageView.getCroppedBitmap();
        CropImageActivity.bitmap = bitmap;
        File myDir = new File(ImageStore.directory);

        // If the folder cannot be created, opening the stream below fails and the error toast is
        // shown.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // The name has one-second precision, in the form Img-yyyyMMdd_HHmmss.jpeg. Two saves in
        // the same second get the same name, so the older file is deleted and replaced.
        String curTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "Img-" + curTime + ".jpeg";
        File file = new File(myDir, fileName);

        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // JPEG quality is 80 of 100; try-with-resources closes the stream whether the write
            // succeeds or throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            // On failure the method returns before any scanning or navigation happens.
            return;
        }

        // Registers the file twice: once through MediaScannerConnection and once through the
        // scan-file broadcast with the file URI.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        activity.sendBroadcast(intent);

        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.save_msg), Toast.LENGTH_SHORT).show();
        Log.e("filePath", "onCreate: " + file.getAbsolutePath());

        Intent intent2 = new Intent(activity, SavedImageActivity.class);
        intent2.putExtra("finalpath", file.getAbsolutePath());


      // The activity is wrapped in a ResultForwarder and passed as the cropactivity extra, next to
      // the finalpath extra.
      intent2.putExtra("cropactivity", new ResultForwarder(activity));
        activity.startActivity(intent2);
    }

    public SaveCroppedImageListener(CropImageActivity activity) {
        this.activity = activity;
    }
}
