/*
 * Shows a bottom sheet where the user picks a background category and then an image from it.
 * onAttach keeps the host context and casts it to BackgroundSelectionListener. onCreateView builds
 * the category list from a string-array resource, with this fragment as the OptionSelectListener,
 * and shows category 0's images. selectCategory then swaps the image grid through showImages.
 * Because onDestroy clears context and showImages requires it, building the sheet or switching
 * categories only works between onAttach and onDestroy.
 */
package app.background.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import app.adapters.BackgroundImageAdapter;
import app.adapters.OptionAdapter;
import app.callbacks.ActionClickListener;
import app.callbacks.BackgroundPickClickListener;
import data.ImageStore;
import app.databinding.PickerSheetBinding;
import listeners.BackgroundSelectionListener;
import app.listeners.OptionSelectListener;

public final class BackgroundFragment extends BottomSheetDialogFragment implements OptionSelectListener {
    public static final int DEFAULT_CATEGORY = 0;

    public PickerSheetBinding binding;
    public Context context;
    public OptionAdapter optionAdapter;
    /**
     * Host context cast in onAttach and handed to every BackgroundImageAdapter, so image taps
     * reach the host rather than this fragment.
     */
    public BackgroundSelectionListener listener;
    public String[] optionTitleArray;
    /**
     * Replaced with a fresh adapter on every showImages call; it is never updated in place.
     */
    public BackgroundImageAdapter bgTypeAdapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // Throws ClassCastException if the host context does not implement
        // BackgroundSelectionListener.
        listener = (BackgroundSelectionListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize binding first
        binding = PickerSheetBinding.inflate(getLayoutInflater());


        // Initialize option titles
        optionTitleArray = getResources().getStringArray(com.valtelor.photo.backgroundchanger.R.array.bgTypeArray);

        // Initialize Option Adapter
        Objects.requireNonNull(context);
        // context is set in onAttach and nulled in onDestroy(), so this fails fast if the view is built
        // outside that window.
        optionAdapter = new OptionAdapter(context,
                optionTitleArray,
                this,
                com.valtelor.photo.backgroundchanger.R.layout.back_ground_type_item);

        // Show Default BgType Images
        int[] sampleColorArray = ImageStore.backgrounds0;
        // Runs before the recyclers are wired, so bgTypeAdapter is already non-null when it is
        // assigned below.
        showImages(sampleColorArray, 0);

        // Show Options
        binding.optionRecycler.setAdapter(optionAdapter);
        // Sets the same adapter that showImages attached just above, so the grid shows category 0
        // either way.
        binding.imageRecycler.setAdapter(bgTypeAdapter);

        binding.actionButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.pickButton.setOnClickListener(new BackgroundPickClickListener(this, 1));

        return binding.root;
    }

    @Override
    public final void selectCategory(int cat) {
        // Each index n from 0 to 7 loads ImageStore.backgroundsN and tags the adapter with n; for
        // example, cat 5 shows backgrounds5 with category 5.
        switch (cat) {
            case 0: {
                int[] beachArray = ImageStore.backgrounds0;
                showImages(beachArray, 0);
                break;
            }
            case 1: {
                int[] cityArray = ImageStore.backgrounds1;
                showImages(cityArray, 1);
                break;
            }
            case 2: {
                int[] desertArray = ImageStore.backgrounds2;
                showImages(desertArray, 2);
                break;
            }
            case 3: {
                int[] forestArray = ImageStore.backgrounds3;
                showImages(forestArray, 3);
                break;
            }
            case 4: {
                int[] gardenArray = ImageStore.backgrounds4;
                showImages(gardenArray, 4);
                break;
            }
            case 5: {
                int[] mountainArray = ImageStore.backgrounds5;
                showImages(mountainArray, 5);
                break;
            }
            case 6: {
                int[] placesArray = ImageStore.backgrounds6;
                showImages(placesArray, 6);
                break;
            }
            case 7: {
                int[] roadsArray = ImageStore.backgrounds7;
                showImages(roadsArray, 7);
                break;
            }
            // Any index outside 0..7 leaves the current adapter and grid as they are.
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this, showImages throws NullPointerException from its requireNonNull check instead
        // of building an adapter with a stale context.
        context = null;
    }

    /**
     * Requires binding from onCreateView and a non-null context; a new adapter is built each time,
     * so no scroll position carries over between categories.
     */
    public final void showImages(int[] bgImageArray, int category) {
        Objects.requireNonNull(context);

        // Show Category Images
        bgTypeAdapter = new BackgroundImageAdapter(context,
                bgImageArray,
                listener,
                category,
                com.valtelor.photo.backgroundchanger.R.layout.background_image_item);
        binding.imageRecycler.setAdapter(bgTypeAdapter);
    }


}
