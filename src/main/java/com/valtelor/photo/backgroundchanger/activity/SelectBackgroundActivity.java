/*
 * Lets the user pick a background. The option list shows the category titles, and choosing one
 * swaps the image grid to that category's drawables. Choosing an image stores its index and
 * category in position and listPosition and shows it in the large preview. At start both are set
 * to the first image of the first category.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;

import app.adapters.BackgroundImageAdapter;
import app.adapters.OptionAdapter;
import app.callbacks.BaseActivity;
import app.callbacks.FinishActivityClickListener;
import app.callbacks.SelectBackgroundClickListener;
import app.listeners.OptionSelectListener;
import data.ImageStore;
import listeners.BackgroundSelectionListener;

/**
 * First step of a new picture: the background categories and their images. The chosen image's
 * position and category (listPosition) go on to SelectPhotoActivity.
 */
public final class SelectBackgroundActivity extends BaseActivity implements OptionSelectListener, BackgroundSelectionListener {

    // The categories' images, in the order of the bgTypeArray titles.
    public static final int[][] categories = {ImageStore.backgrounds0, ImageStore.backgrounds1, ImageStore.backgrounds2,
            ImageStore.backgrounds3, ImageStore.backgrounds4, ImageStore.backgrounds5, ImageStore.backgrounds6,
            ImageStore.backgrounds7};

    public int position, listPosition;
    public RecyclerView imageRecycler;
    public ImageView selectedImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);
        imageRecycler = findViewById(R.id.imageRecycler);
        selectedImage = findViewById(R.id.selectedImage);

        RecyclerView optionRecycler = findViewById(R.id.optionRecycler);
        optionRecycler.setAdapter(new OptionAdapter(this, getResources().getStringArray(R.array.bgTypeArray), this,
                R.layout.back_ground_type_item));
        // Both calls need imageRecycler and selectedImage found above. With both fields still 0,
        // the preview shows categories[0][0].
        selectCategory(0);
        onBackgroundSelected(position, listPosition);

        findViewById(R.id.btnNext).setOnClickListener(new SelectBackgroundClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new FinishActivityClickListener(this));
    }

    @Override
    public final void selectCategory(int cat) {
        // cat must lie in 0..7, the range of categories; the new adapter replaces the old one, so
        // the grid shows only that category.
        imageRecycler.setAdapter(new BackgroundImageAdapter(this, categories[cat], this, cat, R.layout.background_image_item));
    }

    @Override
    public final void onBackgroundSelected(int position, int type) {
        this.position = position;
        this.listPosition = type;
        // type picks the row and position picks the image in it, e.g. type 2 and position 1 show
        // backgrounds2[1]. Each row here has three images, so position runs 0..2.
        selectedImage.setImageResource(categories[type][position]);
    }
}
