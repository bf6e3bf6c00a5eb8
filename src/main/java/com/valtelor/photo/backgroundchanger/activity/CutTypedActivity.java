package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtelor.photo.backgroundchanger.R;

import app.callbacks.BaseActivity;
import app.callbacks.CutTypedClickListener;
import app.callbacks.FinishTypedClickListener;
import app.callbacks.OpenEditorClickListener;

/**
 * Shows the picture at imagePath (the "filePath" extra) and opens it in the editor, which hands
 * the same path on.
 */
public class CutTypedActivity extends BaseActivity {
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_typed);
        imagePath = getIntent().getStringExtra("filePath");
        ImageView preview = findViewById(R.id.typedPreview);
        if (imagePath != null) {
            Glide.with(this).load(imagePath).into(preview);
        }
        // Taps on the picture itself do nothing.
        preview.setOnClickListener(CutTypedClickListener.instance);
        findViewById(R.id.btnOpenEditor).setOnClickListener(new OpenEditorClickListener(this));
        findViewById(R.id.btnCloseTyped).setOnClickListener(new FinishTypedClickListener(this));
    }
}
