/*
 * Shows a crop screen for the image held in SecondScreen.sharedBitmap. onCreate binds the views
 * and starts the ads when a connection exists. It then sets the crop view to free mode and fills a
 * horizontal list of aspect ratios whose selections go to AspectSelectListener. The done and close
 * buttons hand this activity to SaveCroppedImageListener and ActionClickListener.
 * callSuperBackPressed gives those outside listeners the superclass back handling, since they
 * cannot call super themselves.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;
import com.facebook.ads.NativeAdLayout;
import com.isseiaoki.simplecropview.CropImageView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;

import adapter.CropRatioAdapter;
import app.callbacks.ActionClickListener;
import app.callbacks.AspectSelectListener;
import app.callbacks.BaseActivity;
import app.callbacks.SaveCroppedImageListener;
import app.util.ConnectionChecker;
import model.AspectRatioItem;

public class CropImageActivity extends BaseActivity {
    public ImageView close;
    public CropImageView cropImageView;
    public CropRatioAdapter ratio_adapter;
    public RecyclerView recyclerView;
    public Button done_crop;
    public static Bitmap bitmap = null;
    public FrameLayout adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // Every findViewById below depends on setContentView having run first; before it the
        // lookups find no views and return null.
        cropImageView = findViewById(R.id.cropImageView);
        ShimmerTextView shimmerTextView = findViewById(R.id.shimmerTextViewMedium);
        ShimmerTextView shimmerTextViewNBanner = findViewById(R.id.shimmerTextViewNBanner);
        NativeAdLayout nativeBannerContainer = findViewById(R.id.nativeBannerAdLayout);
        adView = findViewById(R.id.adaptiveContainer);
        recyclerView = findViewById(R.id.recCrop);
        close = findViewById(R.id.ic_back);
        done_crop = findViewById(R.id.imgDone);
        // Both ads, each behind its shimmer placeholder, are requested only when a connection is
        // present.
        if (ConnectionChecker.isConnected(this)) {
            shimmerTextView.setVisibility(View.VISIBLE);
            new Shimmer().start(shimmerTextView);
            loadBannerAd(adView, shimmerTextView);
            shimmerTextViewNBanner.setVisibility(View.VISIBLE);
            new Shimmer().start(shimmerTextViewNBanner);
            // adManager comes from BaseActivity; the native banner is loaded into
            // nativeBannerContainer while the second shimmer text stands in for it.
            adManager.loadAd(this, shimmerTextViewNBanner, nativeBannerContainer);
        }
        // The crop frame starts at scale 1, covering the whole image, in FREE mode to match the
        // first list entry; guides appear only while touching, and animation is off so frame
        // changes happen without transitions.
        cropImageView.setInitialFrameScale(1f);
        cropImageView.setBackgroundColor(Color.BLACK);
        cropImageView.setHandleSizeInDp(6);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        cropImageView.setAnimationEnabled(false);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ON_TOUCH);
        // The image is read from the static SecondScreen.sharedBitmap, so that field must be set
        // before this activity is created.
        cropImageView.setImageBitmap(SecondScreen.sharedBitmap);
        // Each entry holds the normal icon, the selected icon, a label and two ratio numbers in
        // label order, e.g. "Ins 4:5" passes 4 then 5, while FREE passes 0 and 0. List order is
        // display order, and labels repeat ("Post" with 2:1 and 4:5, "Cover" with 34:13 and 16:9),
        // so a label alone does not identify an entry.
        ArrayList<AspectRatioItem> arrayList = new ArrayList<>();
        arrayList.add(new AspectRatioItem(R.drawable.free, R.drawable.freeselect, "FREE", 0, 0));
        arrayList.add(new AspectRatioItem(R.drawable.ins11, R.drawable.ins11select, "Ins 1:1", 1, 1));
        arrayList.add(new AspectRatioItem(R.drawable.ins45, R.drawable.ins45select, "Ins 4:5", 4, 5));
        arrayList.add(new AspectRatioItem(R.drawable.story, R.drawable.storyselect, "Story", 9, 16));
        arrayList.add(new AspectRatioItem(R.drawable.btn_3_4, R.drawable.btn_3_4select, "3:4", 3, 4));
        arrayList.add(new AspectRatioItem(R.drawable.btn_5_4, R.drawable.btn_5_4_select, "5:4", 5, 4));
        arrayList.add(new AspectRatioItem(R.drawable.btn_4_3, R.drawable.btn_4_3_select, "4:3", 4, 3));
        arrayList.add(new AspectRatioItem(R.drawable.fb_post, R.drawable.fb_post_select, "Post", 2, 1));
        arrayList.add(new AspectRatioItem(R.drawable.fb_cover, R.drawable.fb_cover_select, "Cover", 34, 13));
        arrayList.add(new AspectRatioItem(R.drawable.pin, R.drawable.pin_select, "Post", 4, 5));
        arrayList.add(new AspectRatioItem(R.drawable.btn_1_2, R.drawable.btn_1_2select, "1:2", 1, 2));
        arrayList.add(new AspectRatioItem(R.drawable.btn_3_2, R.drawable.btn_3_2_select, "3:2", 3, 2));
        arrayList.add(new AspectRatioItem(R.drawable.btn_16_9, R.drawable.btn_16_9_select, "16:9", 16, 9));
        arrayList.add(new AspectRatioItem(R.drawable.btn_9_16, R.drawable.btn_9_16_select, "9:16", 9, 16));
        arrayList.add(new AspectRatioItem(R.drawable.cover_yt, R.drawable.cover_yt_select, "Cover", 16, 9));
        arrayList.add(new AspectRatioItem(R.drawable.twitter_post, R.drawable.twitter_post_select, "Post", 2, 1));
        arrayList.add(new AspectRatioItem(R.drawable.twitter_header, R.drawable.twitter_header_select, "Header", 3, 1));
        arrayList.add(new AspectRatioItem(R.drawable.a4, R.drawable.a4select, "A4", 2, 3));
        arrayList.add(new AspectRatioItem(R.drawable.a5, R.drawable.a5select, "A5", 40, 27));
        ratio_adapter = new CropRatioAdapter(this, arrayList);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item order,
        // giving a single scrolling row.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(linearLayoutManager2);
        CropRatioAdapter crop_Ratio_Adapter = ratio_adapter;
        // The selection listener is stored in the adapter's public field and receives this
        // activity, so a selection can act on this activity's public views.
        crop_Ratio_Adapter.listener = new AspectSelectListener(this);
        recyclerView.setAdapter(crop_Ratio_Adapter);
        // Done hands the activity to SaveCroppedImageListener, and close hands it to
        // ActionClickListener with the argument 0.
        done_crop.setOnClickListener(new SaveCroppedImageListener(this));
        close.setOnClickListener(new ActionClickListener(this, 0));
    }

    // Lets outside listeners run the default back handling of the superclass.
    public static void callSuperBackPressed(CropImageActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A static method cannot use super, so the static helper above routes through this private
     * instance method to reach the inherited onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
