package com.valtelor.photo.backgroundchanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.ImageView;

import com.valtelor.photo.backgroundchanger.R;

import app.callbacks.BaseActivity;
import app.callbacks.SavedImageLoader;

/**
 * Shows the picture just saved ("finalpath"). Back closes the screen; home sends to the
 * "cropactivity" receiver, which brings the home screen back; edit opens it in CutTypedActivity.
 */
public class SavedImageActivity extends BaseActivity {
    public String imagePath;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_image);
        imagePath = getIntent().getStringExtra("finalpath");
        imageView = findViewById(R.id.imageView);
        runOnUiThread(new SavedImageLoader(this));
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnHome).setOnClickListener(this::goHome);
        findViewById(R.id.btnEdit).setOnClickListener(
                v -> startActivity(new Intent(this, CutTypedActivity.class).putExtra("filePath", imagePath)));
    }

    private void goHome(View view) {
        ((ResultReceiver) getIntent().getParcelableExtra("cropactivity")).send(1, new Bundle());
        finish();
    }
}
