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
import app.data.ImageStore;
import app.databinding.PickerSheetBinding;
import app.listeners.BackgroundSelectListener;
import app.listeners.OptionSelectListener;

/**
 * Bottom sheet of background categories and their images; the host, as listener, is handed to
 * every image adapter.
 */
public final class BackgroundFragment extends BottomSheetDialogFragment implements OptionSelectListener {
    /**
     * Matches the beach images shown first in onCreateView, which is case 0 of selectCategory.
     */
    public static final int DEFAULT_CATEGORY = 0;

    public PickerSheetBinding binding;
    public Context context;
    public OptionAdapter optionAdapter;
    public BackgroundSelectListener listener;
    public String[] optionTitleArray;
    public BackgroundImageAdapter bgTypeAdapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // Throws ClassCastException if the host context does not implement
        // BackgroundSelectListener.
        listener = (BackgroundSelectListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize binding first
        binding = PickerSheetBinding.inflate(n());


        // Initialize option titles
        optionTitleArray = s().getStringArray(com.valtelor.photo.backgroundchanger.R.array.bgTypeArray);

        // Initialize Option Adapter
        Objects.requireNonNull(context);
        // context is set in onAttach and nulled in J(), so this fails fast if the view is built
        // outside that window.
        optionAdapter = new OptionAdapter(context,
                optionTitleArray,
                this,
                com.valtelor.photo.backgroundchanger.R.layout.back_ground_type_item);

        // Show Default BgType Images
        int[] sampleColorArray = ImageStore.beachArray;
        // Must run before the image recycler is set below, since this call is what creates
        // bgTypeAdapter.
        showImages(sampleColorArray, 0);

        // Show Options
        binding.optionRecycler.setAdapter(optionAdapter);
        binding.imageRecycler.setAdapter(bgTypeAdapter);

        binding.actionButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.pickButton.setOnClickListener(new BackgroundPickClickListener(this, 1));

        return binding.root;
    }

    @Override
    public final void selectCategory(int cat) {
        // Values outside 0 to 7 do nothing, leaving the current images shown.
        switch (cat) {
            case 0: {
                int[] beachArray = ImageStore.beachArray;
                showImages(beachArray, 0);
                break;
            }
            case 1: {
                int[] cityArray = ImageStore.cityArray;
                showImages(cityArray, 1);
                break;
            }
            case 2: {
                int[] desertArray = ImageStore.desertArray;
                showImages(desertArray, 2);
                break;
            }
            case 3: {
                int[] forestArray = ImageStore.forestArray;
                showImages(forestArray, 3);
                break;
            }
            case 4: {
                int[] gardenArray = ImageStore.gardenArray;
                showImages(gardenArray, 4);
                break;
            }
            case 5: {
                int[] mountainArray = ImageStore.nArray;
                showImages(mountainArray, 4);
                break;
            }
            case 6: {
                int[] placesArray = ImageStore.placesArray;
                showImages(placesArray, 5);
                break;
            }
            case 7: {
                int[] roadsArray = ImageStore.roadsArray;
                showImages(roadsArray, 6);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void J() {
        super.J();
        context = null;
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each category gets a
     * fresh adapter.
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
