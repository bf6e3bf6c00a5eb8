/*
 * Hosts a background-editing screen: it inflates and checks its layout, reads a background list
 * and index from the launching intent, shows that background, and wires every control to listener
 * classes that receive this activity. Those listeners reach the screen through its public fields
 * and the binding, so these form the state shared with them. A banner is loaded only when a
 * connection is found, interstitials are prepared on each resume, and a runnable is posted to the
 * main thread one second after creation. The two selection callbacks and the gallery result all
 * change the same bgImageView, either by tinting it or by loading a new image into it.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import app.callbacks.StartCutoutRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.InterstitialLoader;
import app.ads.InterstitialManager;

import com.valtelor.photo.backgroundchanger.R;
import com.bumptech.glide.Glide;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.core.content.ContextCompat;

import databinding.AdBinding;
import databinding.SecondScreenBinding;

import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;

import listeners.BackgroundSelectionListener;
import listeners.ColorSelectionListener;

import app.util.ConnectionChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.ColorChangeListeners;
import callbacks.BackgroundSheetClickListener;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.ColorPickApplyClickListener;
import app.callbacks.PointerTouchListener;
import app.callbacks.SaveOrPasswordClickListener;
import app.callbacks.PickImageClickListener;
import app.callbacks.SelectionClickListener;
import callbacks.ColorSheetClickListener;
import callbacks.SetImageClickListener;
import app.callbacks.ActionClickListener;
import app.callbacks.BaseActivity;

import image.ImageEditor;
import data.ImageStore;

public final class SecondScreen extends BaseActivity implements ColorSelectionListener, BackgroundSelectionListener {

    /**
     * Static, so the bitmap belongs to the class rather than to one activity instance and outlives
     * this screen.
     */
    public static Bitmap sharedBitmap;
    /**
     * position and listPosition are filled from intent extras in onCreate and pick the first
     * background shown.
     */
    public int position, listPosition, selectedIndex;
    public Bitmap croppedBitmap, cachedBitmap;
    // The photo being edited and its cut-out, set by the segmentation; tickCount counts progress ticks.
    public Bitmap selectedBit, cutoutBitmap;
    public int tickCount;
    public ImageEditor imageEditor;
    public SecondScreenBinding binding;

    /**
     * A cached pool starts a thread for each task that finds no idle one and reuses threads that
     * have finished; each activity instance builds its own pool.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    // Identity color matrix
    public float[] colorMatrix = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    public SecondScreen() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which setContentView then installs.
        View rootView = getLayoutInflater().inflate(R.layout.activity_second_screen, null, false);
        AdBinding ad = AdBinding.bind(requireView(rootView, R.id.ad));
        // Views fetched without keeping the result are only checked for presence; any missing one
        // stops onCreate with requireView's NullPointerException before setContentView runs.
        requireView(rootView, R.id.adRl);
        AppCompatImageView backImageView = requireView(rootView, R.id.backImageView);
        AppCompatImageView bgImageView = requireView(rootView, R.id.bgImageView);
        requireView(rootView, R.id.bottomCl);
        ConstraintLayout bottomTop = requireView(rootView, R.id.bottomTop);
        AppCompatButton btnNext = requireView(rootView, R.id.btnNext);
        requireView(rootView, R.id.conBottom);
        requireView(rootView, R.id.constraintLayout);
        ProgressBar cropProgressBar = requireView(rootView, R.id.crop_progress_bar);
        LinearLayout imgBack = requireView(rootView, R.id.imgBack);
        requireView(rootView, R.id.imgBg);
        requireView(rootView, R.id.imgBright);
        LinearLayout imgColor = requireView(rootView, R.id.imgColor);
        LinearLayout imgGallery = requireView(rootView, R.id.imgGallery);
        LinearLayout lyBg = requireView(rootView, R.id.lyBg);
        LinearLayout lyBright = requireView(rootView, R.id.lyBright);
        ConstraintLayout mContentRootView = requireView(rootView, R.id.mContentRootView);
        SeekBar seekbarBrightness = requireView(rootView, R.id.seekbarBrightness);
        AppCompatImageView setImage = requireView(rootView, R.id.setimg);
        requireView(rootView, R.id.title);
        requireView(rootView, R.id.txtBg);
        requireView(rootView, R.id.txtBright);
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new SecondScreenBinding(root, ad, backImageView, bgImageView, bottomTop, btnNext, cropProgressBar,
                imgBack, imgColor, imgGallery, lyBg, lyBright, mContentRootView, seekbarBrightness, setImage);
        setContentView(root);

        // Each getIntExtra falls back to the field's current value, which is 0 on a new instance,
        // so a missing extra selects index 0.
        position = getIntent().getIntExtra("position", position);
        listPosition = getIntent().getIntExtra("listPosition", listPosition);

        // When offline, the shimmer and the banner are skipped and the ad views keep whatever the
        // layout gives them.
        if (ConnectionChecker.isConnected(this)) {
            binding.ad.shimmerTextViewMedium.setVisibility(View.VISIBLE);
            Shimmer shimmerExitDialog = new Shimmer();
            shimmerExitDialog.start(binding.ad.shimmerTextViewMedium);

            FrameLayout adaptiveContainer = binding.ad.adaptiveContainer;
            ShimmerTextView shimmerTextView = binding.ad.shimmerTextViewMedium;
            loadBannerAd(adaptiveContainer, shimmerTextView);
        }

        imageEditor = new ImageEditor();

        binding.cropProgressBar.setVisibility(View.GONE);
        // Each listener receives this activity, so it can use the binding and the public fields
        // after onCreate has set them.
        binding.imgColor.setOnClickListener(new ColorSheetClickListener(this, 0));
        binding.setImage.setOnTouchListener(PointerTouchListener.INSTANCE);
        binding.lyBright.setOnClickListener(new ActionClickListener(this, 1));
        binding.lyBg.setOnClickListener(new BackgroundSheetClickListener(this, 0));
        binding.imgBack.setOnClickListener(new SetImageClickListener(this, 0));
        binding.imgGallery.setOnClickListener(new PickImageClickListener(this, 0));

        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        // The Handler uses the main looper, so the runnable runs on the UI thread no sooner than
        // 1000 ms after it is posted, once onCreate has finished.
        handler.postDelayed(new StartCutoutRunnable(this, 2), 1000);

        binding.backImageView.setOnClickListener(new SelectionClickListener(this, 0));
        binding.btnNext.setOnClickListener(new SaveOrPasswordClickListener(this, 0));

        // Runs last, after the binding exists. For example, listPosition 2 and position 5 load
        // ImageStore.backgrounds2[5]; a listPosition outside 0 to 7 loads nothing, and an index
        // past the array's end throws ArrayIndexOutOfBoundsException.
        loadBackground(listPosition, position);
    }

    /** Finds a required child of the inflated layout, failing with its resource name when it is missing. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V requireView(View root, int id) {
        // findViewById searches root and all of its descendants, so nested views are found too.
        View found = root.findViewById(id);
        if (found == null) {
            // getResourceName gives the package-qualified name of the id, so the message names the
            // exact view that is missing.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked, so a wrong target type surfaces as ClassCastException at the
        // caller's assignment, not here.
        return (V) found;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Created lazily with the application context, so the static instance holds no reference
        // to this activity and is shared by later screens.
        if (InterstitialLoader.instance == null) {
            Context context = getApplicationContext();
            InterstitialLoader.instance = new InterstitialLoader(context);
        }
        InterstitialLoader interstitialLoader = InterstitialLoader.instance;
        if (interstitialLoader != null) {
            // Requested on every resume, using the ad unit id taken from a string resource.
            interstitialLoader.loadInterstitial(getResources().getString(R.string.interstitial_advertisement_normal));
        }

        if (InterstitialManager.instance == null) {
            Context context = getApplicationContext();
            InterstitialManager.instance = new InterstitialManager(context);
        }
        InterstitialManager interstitialManager = InterstitialManager.instance;
        if (interstitialManager != null) {
            interstitialManager.loadInterstitial();
        }
    }

    @Override
    public final void onBackgroundSelected(int position, int type) {
        // Clears any tint set by onColorSelected first, so the new image is not drawn as one flat
        // color.
        binding.bgImageView.setColorFilter(null);
        // type chooses one of eight arrays and position indexes into it; any other type leaves the
        // current image in place, but the tint has already been removed.
        switch (type) {
            case 0:
                Glide.with(this).load(ImageStore.backgrounds0[position]).into(binding.bgImageView);
                break;
            case 1:
                Glide.with(this).load(ImageStore.backgrounds1[position]).into(binding.bgImageView);
                break;
            case 2:
                Glide.with(this).load(ImageStore.backgrounds2[position]).into(binding.bgImageView);
                break;
            case 3:
                Glide.with(this).load(ImageStore.backgrounds3[position]).into(binding.bgImageView);
                break;
            case 4:
                Glide.with(this).load(ImageStore.backgrounds4[position]).into(binding.bgImageView);
                break;
            case 5:
                Glide.with(this).load(ImageStore.backgrounds5[position]).into(binding.bgImageView);
                break;
            case 6:
                Glide.with(this).load(ImageStore.backgrounds6[position]).into(binding.bgImageView);
                break;
            case 7:
                Glide.with(this).load(ImageStore.backgrounds7[position]).into(binding.bgImageView);
                break;
        }
    }

    /**
     * Uses the same array mapping as onBackgroundSelected but keeps the color filter, because it
     * only runs during onCreate, before any tint can have been applied.
     */
    public final void loadBackground(int listPosition, int position) {
        switch (listPosition) {
            case 0:
                Glide.with(this).load(ImageStore.backgrounds0[position]).into(binding.bgImageView);
                break;
            case 1:
                Glide.with(this).load(ImageStore.backgrounds1[position]).into(binding.bgImageView);
                break;
            case 2:
                Glide.with(this).load(ImageStore.backgrounds2[position]).into(binding.bgImageView);
                break;
            case 3:
                Glide.with(this).load(ImageStore.backgrounds3[position]).into(binding.bgImageView);
                break;
            case 4:
                Glide.with(this).load(ImageStore.backgrounds4[position]).into(binding.bgImageView);
                break;
            case 5:
                Glide.with(this).load(ImageStore.backgrounds5[position]).into(binding.bgImageView);
                break;
            case 6:
                Glide.with(this).load(ImageStore.backgrounds6[position]).into(binding.bgImageView);
                break;
            case 7:
                Glide.with(this).load(ImageStore.backgrounds7[position]).into(binding.bgImageView);
                break;
        }
    }

    @Override
    public final void onColorSelected(int position, int type) {
        // With type 0, position 19 opens the custom color picker and every other position tints
        // the view with a palette color; any other type loads a thumbnail instead.
        if (type == 0) {
            if (position == 19) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_colorpicker_pallete);

                TextView txtCancel = dialog.findViewById(R.id.txtCancel);
                TextView txtCreate = dialog.findViewById(R.id.txtCreate);
                BrightnessSlideBar brightnessSlideBar = dialog.findViewById(R.id.brightnessSlide);
                ColorPickerView colorPickerView = dialog.findViewById(R.id.color_picker);

                // The picker reports color changes to the one shared listener instance, while the
                // chosen color is applied later by the Create button.
                colorPickerView.setColorListener(ColorChangeListeners.instance);
                colorPickerView.attachBrightnessSlider(brightnessSlideBar);

                // Gives the slider the picker's preference name, so both save and restore their
                // state under the same key.
                if (colorPickerView.getPreferenceName() != null) {
                    brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                }

                FlagView bubbleFlag = new BubbleFlag(this);
                bubbleFlag.setFlagMode(FlagMode.FADE);
                colorPickerView.setFlagView(bubbleFlag);

                // The apply listener receives the picker and the dialog, so it can read the final
                // color and then close the dialog.
                txtCreate.setOnClickListener(new ColorPickApplyClickListener(this, colorPickerView, dialog));
                txtCancel.setOnClickListener(new DismissDialogClickListener(dialog));

                Window window = dialog.getWindow();
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen over a background taken from the trans color.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.trans)));
                dialog.show();
            } else {
                // SRC_IN keeps the image's alpha and replaces its color, so every opaque pixel
                // turns the palette color; a fully opaque background becomes a single flat fill.
                binding.bgImageView.setColorFilter(ContextCompat.getColor(this, ImageStore.colors[position]), PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Removing the tint first makes the thumbnail show in its own colors.
            binding.bgImageView.setColorFilter(null);
            Glide.with(this).load(ImageStore.thumbnails[position]).into(binding.bgImageView);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns before the request code is checked, so cancelling shows no
        // toast at all.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1) {
            if (data != null) {
                try {
                    // Asks the provider for the _data column, which holds a file path; if that
                    // column is null, the else branch shows the no-image toast.
                    String[] projection = {"_data"};
                    String string = null;
                    // A null data.getData() or a provider that rejects the query throws here and
                    // ends in the catch block below.
                    Cursor query = getContentResolver().query(data.getData(), projection, null, null, null);
                    if (query != null) {
                        // moveToFirst's result is not checked. An empty cursor leads getString to
                        // throw, which the catch below reports with the "no image" toast.
                        try {
                            query.moveToFirst();
                            string = query.getString(query.getColumnIndex(projection[0]));
                        } finally {
                            query.close();
                        }
                    }
                    // Only when a path is found is the tint cleared, the path handed to Glide and
                    // bottomTop hidden.
                    if (string != null) {
                        binding.bgImageView.setColorFilter(null);
                        Glide.with(this).load(string).into(binding.bgImageView);
                        binding.bottomTop.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure in the lookup, including a missing column, ends in the same
                    // no-image toast.
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any request code other than 1 that is not cancelled ends here.
            Toast.makeText(this, getResources().getText(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
