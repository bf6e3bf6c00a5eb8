/*
 * Shows the saved pictures one per page from the shared ImageStore.imagePaths, which the list
 * screen fills. The adapter reads that list live for both the page count and each page's path. The
 * pages therefore follow whatever the list holds when the pager asks for them. The delete dialog's
 * confirm goes to DeleteCurrentImageListener with this activity.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtelor.photo.backgroundchanger.R;

import app.ads2.PhotoPageFragment;
import app.callbacks.BaseActivity;
import app.callbacks.DeleteCurrentImageListener;
import app.callbacks.DialogDismissListener;
import data.ImageStore;

/**
 * Pages through the saved pictures, starting at "position"; delete removes the current one.
 */
public class ViewPagerImagesActivity extends BaseActivity {
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_images);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the tapped picture without a scroll animation; ViewPager clamps a position
        // outside 0..count-1 into that range.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnDelete).setOnClickListener(v -> new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setMessage(R.string.delete_picture_question)
                .setPositiveButton(R.string.saved_delete, new DeleteCurrentImageListener(this))
                .setNegativeButton(R.string.saved_cancel, DialogDismissListener.instance)
                .show());
    }

    // One PhotoPageFragment for each path of ImageStore.imagePaths.
    public static final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen is resumed; the others get no further
            // than started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            PhotoPageFragment fragment = new PhotoPageFragment();
            // The path is read when the page is made, so it follows the list's contents at that
            // moment.
            fragment.imageUrl = ImageStore.imagePaths.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return ImageStore.imagePaths.size();
        }

        // Pages are made again after a delete, so each shows the path now at its position.
        @Override
        public int getItemPosition(Object object) {
            // Every page counts as gone on notifyDataSetChanged. After a delete at index 1, the
            // page there is rebuilt with the path that moved into index 1.
            return POSITION_NONE;
        }
    }
}
