/*
 * Gets a photo from the camera or the gallery, asking for the needed permissions first. Each open
 * method checks its permission set; if any permission is missing it requests them all and returns.
 * onRequestPermissionsResult tells the two apart by request code and calls the same method again
 * once all are granted. The camera result goes to BackendTask, and the gallery result goes to
 * onPhotoPicked, which scales the bitmap, keeps it in ImageConfig.cachedBitmap, saves it and
 * starts SecondScreen with the background choice.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.valtelor.photo.backgroundchanger.R;

import java.io.File;

import app.callbacks.BackendTask;
import app.callbacks.BaseActivity;
import app.callbacks.SelectPhotoCloseListener;
import image.ImageConfig;
import image.ImageUtils;
import image.StoragePaths;

/**
 * Second step of a new picture: a photo from the camera or the gallery. Either is scaled, saved as
 * temp_original_bitmap.png and opened in SecondScreen on the chosen background.
 */
public final class SelectPhotoActivity extends BaseActivity {

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * The background choice from the previous screen, passed on unchanged; each is 0 when its
     * extra is missing.
     */
    public int position, listPosition;
    // Where the camera writes the photo; BackendTask reads it back.
    public Uri cameraImageUri;

    /**
     * Both launchers are registered in field initializers, before the activity starts, as the
     * activity result API requires.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new BackendTask(this, 0));
    public final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        position = getIntent().getIntExtra("position", 0);
        listPosition = getIntent().getIntExtra("listPosition", 0);

        findViewById(R.id.btnClose).setOnClickListener(new SelectPhotoCloseListener(this));
        findViewById(R.id.btnCamera).setOnClickListener(v -> openCamera());
        findViewById(R.id.btnGallery).setOnClickListener(v -> openGallery());
    }

    public final void openCamera() {
        if (!granted(ImageConfig.cameraPermissions)) {
            ActivityCompat.requestPermissions(this, ImageConfig.cameraPermissions, REQUEST_CAMERA);
            return;
        }
        // The authority must match the FileProvider declared for the app. Each capture writes the
        // same cache file, replacing the last one.
        cameraImageUri = FileProvider.getUriForFile(this, "com.valtelor.photo.backgroundchanger.provider",
                new File(getCacheDir(), "camera_image.jpg"));
        cameraLauncher.launch(cameraImageUri);
    }

    public final void openGallery() {
        if (!granted(ImageConfig.storagePermissions)) {
            ActivityCompat.requestPermissions(this, ImageConfig.storagePermissions, REQUEST_GALLERY);
            return;
        }
        galleryLauncher.launch("image/*");
    }

    // Loads the picked photo as BackendTask loads the camera's; a cancelled pick gives null.
    public final void onPhotoPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        float maxSize = ImageConfig.maxImageSize;
        // Both size limits are ImageConfig.maxImageSize; a null result starts nothing and leaves
        // the screen as it is.
        Bitmap bitmap = ImageUtils.loadScaledBitmap(this, uri, maxSize, maxSize);
        if (bitmap != null) {
            ImageConfig.cachedBitmap = bitmap;
            StoragePaths.saveBitmap(this, bitmap, "temp_original_bitmap.png");
            startActivity(new Intent(this, SecondScreen.class).putExtra("position", position)
                    .putExtra("listPosition", listPosition));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request brings no results; a refusal leaves the screen as it is.
        if (grantResults.length == 0) {
            return;
        }
        // Any refusal stops here: for grantResults {GRANTED, DENIED} nothing reopens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Only when every permission was granted does the request code pick the action to retry.
        if (requestCode == REQUEST_GALLERY) {
            openGallery();
        } else if (requestCode == REQUEST_CAMERA) {
            openCamera();
        }
    }

    /**
     * Stops at the first permission not yet granted; an empty array counts as granted.
     */
    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
