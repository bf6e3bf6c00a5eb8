/*
 * Holds the editor screen's views in public final fields that the constructor sets once, in the
 * order of its parameters. Nothing here looks views up or checks them for null, so whoever builds
 * it decides what each field points at. The editor test reads setImage as the cut-out, bgImageView
 * as the background, mContentRootView as the composed area, and clicks backImageView and btnNext.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_second_screen that SecondScreen and its listeners use, as SecondScreen
 * looks them up.
 */
public final class SecondScreenBinding {
    public final ConstraintLayout root;
    /**
     * The included banner slot, bound separately through AdBinding.
     */
    public final AdBinding ad;
    public final AppCompatImageView backImageView;
    public final AppCompatImageView bgImageView;
    public final ConstraintLayout bottomTop;
    public final AppCompatButton btnNext;
    public final ProgressBar cropProgressBar;
    public final LinearLayout imgBack;
    public final LinearLayout imgColor;
    public final LinearLayout imgGallery;
    public final LinearLayout lyBg;
    public final LinearLayout lyBright;
    public final ConstraintLayout mContentRootView;
    public final SeekBar seekbarBrightness;
    public final AppCompatImageView setImage;

    /**
     * Several parameters share a type (three ConstraintLayouts, three AppCompatImageViews, five
     * LinearLayouts), so two swapped arguments still compile and show up only when the wrong view
     * reacts.
     */
    public SecondScreenBinding(ConstraintLayout root, AdBinding ad, AppCompatImageView backImageView,
                               AppCompatImageView bgImageView, ConstraintLayout bottomTop, AppCompatButton btnNext,
                               ProgressBar cropProgressBar, LinearLayout imgBack, LinearLayout imgColor,
                               LinearLayout imgGallery, LinearLayout lyBg, LinearLayout lyBright,
                               ConstraintLayout mContentRootView, SeekBar seekbarBrightness, AppCompatImageView setImage) {
        this.root = root;
        this.ad = ad;
        this.backImageView = backImageView;
        this.bgImageView = bgImageView;
        this.bottomTop = bottomTop;
        this.btnNext = btnNext;
        this.cropProgressBar = cropProgressBar;
        this.imgBack = imgBack;
        this.imgColor = imgColor;
        this.imgGallery = imgGallery;
        this.lyBg = lyBg;
        this.lyBright = lyBright;
        this.mContentRootView = mContentRootView;
        this.seekbarBrightness = seekbarBrightness;
        this.setImage = setImage;
    }
}
