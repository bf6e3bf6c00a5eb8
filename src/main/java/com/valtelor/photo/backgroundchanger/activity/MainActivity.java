/*
 * Runs the home screen: onCreate builds the view binding, fills the slider with three drawable
 * slides and wires the buttons, Back and rating. One SliderTask is posted on the slider's view in
 * onResume and removed in onPause, so the slides advance only while the screen is in front. Once
 * posted, the task re-posts itself every SLIDE_DELAY. The exit dialog reports Yes through
 * onDialogAction, which closes the app.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager.widget.PagerAdapter;

import app.ads2.ExitDialogFragment;
import app.callbacks.BaseActivity;
import app.callbacks.DelayedAction;
import app.callbacks.ReviewFlowListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.valtelor.photo.backgroundchanger.R;

import databinding.ActivityMainBinding;

import java.util.Arrays;
import java.util.List;

import listeners.DialogActionListener;

/**
 * Home screen: a slider of sample pictures, a new picture, the saved pictures and rating. Back asks
 * in the exit dialog before the app closes.
 */
public class MainActivity extends BaseActivity implements DialogActionListener {
    // How long each slide stays before the slider moves on, in milliseconds
    public static final long SLIDE_DELAY = 3000;

    public ActivityMainBinding binding;
    public SliderTask sliderTask;
    public ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The same list backs both the adapter and the SliderTask, so both work with the same
        // slide count, three here.
        List<Integer> slides = Arrays.asList(R.drawable.home_slide_1, R.drawable.home_slide_2, R.drawable.home_slide_3);
        binding.viewPager.setAdapter(new SlideAdapter(slides));
        sliderTask = new SliderTask(binding, slides);
        reviewManager = ReviewManagerFactory.create(this);

        binding.btnNewPicture.setOnClickListener(v -> startActivity(new Intent(this, SelectBackgroundActivity.class)));
        binding.btnSaved.setOnClickListener(v -> startActivity(new Intent(this, SavedImagesListActivity.class)));
        // Each tap starts a new review-flow request, and ReviewFlowListener, built with this
        // activity, gets its result.
        binding.btnRate.setOnClickListener(v -> reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this)));
        // Registered enabled and tied to this activity's lifecycle, so Back never finishes the
        // screen by itself; it only opens the exit dialog under the tag "exit".
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitDialogFragment().show(getSupportFragmentManager(), "exit");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first advance comes SLIDE_DELAY (3000 ms) after the screen resumes, and each run
        // then schedules the next.
        binding.viewPager.postDelayed(sliderTask, SLIDE_DELAY);
    }

    @Override
    protected void onPause() {
        // This drops every pending post of the one SliderTask, which ends the chain; without it,
        // each resume would start another chain and the slides would move ever faster.
        binding.viewPager.removeCallbacks(sliderTask);
        super.onPause();
    }

    // Without the in-app review service the app's store page takes the rating instead.
    public void onReviewUnavailable() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    // Yes in the exit dialog closes the app.
    @Override
    public void onDialogAction() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity();
    }

    /**
     * Moves the slider on to the next slide, then comes back after SLIDE_DELAY.
     */
    public static final class SliderTask implements Runnable {
        public final ActivityMainBinding binding;
        public final List<Integer> items;

        public SliderTask(ActivityMainBinding binding, List<Integer> items) {
            this.binding = binding;
            this.items = items;
        }

        @Override
        public void run() {
            // DelayedAction, built on this task, does the slide step itself; the re-post below
            // follows it, giving one run every 3000 ms until the task is removed.
            new DelayedAction(this, 0).run();
            binding.viewPager.postDelayed(this, SLIDE_DELAY);
        }
    }

    /**
     * One image page for each slide.
     */
    public static final class SlideAdapter extends PagerAdapter {
        public final List<Integer> items;

        public SlideAdapter(List<Integer> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself as its key, so a view matches
            // its key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView slide = new ImageView(container.getContext());
            slide.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slide.setImageResource(items.get(position));
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView added in instantiateItem, so removing it drops that page's
            // view from the slider.
            container.removeView((View) object);
        }
    }
}
