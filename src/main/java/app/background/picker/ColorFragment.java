/*
 * Bottom sheet for choosing a plain colour or a gradient, sharing the picker layout with the
 * background sheet. onAttach stores the host as ColorSelectionListener, and onCreateView lists the
 * colour types and shows the plain colours first. selectCategory swaps between the two ImageStore
 * arrays through showImages, which builds each adapter by setting its fields rather than through a
 * constructor.
 */
package app.background.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import app.adapters.BackgroundImageAdapter;
import app.adapters.OptionAdapter;
import app.callbacks.ColorActionClickListener;
import app.callbacks.PickImageClickListener;
import data.ImageStore;
import app.databinding.PickerSheetBinding;
import listeners.ColorSelectionListener;
import app.listeners.OptionSelectListener;

public final class ColorFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements OptionSelectListener {

	public static final int DEFAULT_CATEGORY = 0;

	public PickerSheetBinding binding;
	public Context context;
	public String[] optionTitleArray;
	public OptionAdapter optionAdapter;
	/**
	 * Cast from the host context in onAttach; Android attaches before creating the view, so it is
	 * set by the time showImages copies it into the adapter.
	 */
	public ColorSelectionListener listener;
	public BackgroundImageAdapter bgTypeAdapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Initialize binding
		binding = PickerSheetBinding.inflate(getLayoutInflater());

		// Initialize optionTitles
		optionTitleArray = getResources().getStringArray(com.valtelor.photo.backgroundchanger.R.array.colorTypeArray);

		// Initialize Option Adapter
		Objects.requireNonNull(context);
		// Relies on onAttach having set context, since the lifecycle calls it before onCreateView.
		optionAdapter = new OptionAdapter(context,
						optionTitleArray,
						this,
						com.valtelor.photo.backgroundchanger.R.layout.back_ground_color_type_item);

		// Show Default BgType Images
		int[] colorsArray = ImageStore.colorsArray;
		// Category 0 holds plain colours, so isGradient is false; the adapter is built here before
		// the recyclers are wired.
		showImages(colorsArray, 0, false);
		// Show Options
		binding.optionRecycler.setAdapter(optionAdapter);
		// Reassigns the adapter that showImages already attached.
		binding.imageRecycler.setAdapter(bgTypeAdapter);

		binding.actionButton.setOnClickListener(new ColorActionClickListener(this, 1));
		// The integer arguments are passed through unchanged to the click listeners.
		binding.pickButton.setOnClickListener(new PickImageClickListener(this, 2));

		return binding.root;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// Throws ClassCastException if the host context does not implement ColorSelectionListener.
		listener = (ColorSelectionListener) context;
	}

	@Override
	public final void selectCategory(int cat) {
		// Only two categories exist: 0 shows colorsArray with isGradient false, 1 shows
		// gradientArray with isGradient true, and any other index changes nothing.
		if (cat != 0) {
			if (cat == 1) {
				int[] gradientsArray = ImageStore.gradientArray;
				showImages(gradientsArray, 1, true);
			}
		} else {
			int[] colorsArray = ImageStore.colorsArray;
			showImages(colorsArray, 0, false);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		context = null;
	}

	public final void showImages(int[] imageArray, int category, boolean isGradient) {
		// Throws NullPointerException once onDestroy() has cleared context.
		Objects.requireNonNull(context);

		// Show Category Images
		bgTypeAdapter = new BackgroundImageAdapter();
		// Every field is set before the adapter reaches the RecyclerView; isColor is true for both
		// categories, and only isGradient tells them apart.
		bgTypeAdapter.context = context;
		bgTypeAdapter.images = imageArray;
		bgTypeAdapter.listener = listener;
		bgTypeAdapter.category = category;
		bgTypeAdapter.isGradient = isGradient;
		bgTypeAdapter.isColor = true;
		bgTypeAdapter.layoutId = com.valtelor.photo.backgroundchanger.R.layout.background_image_item;
		binding.imageRecycler.setAdapter(bgTypeAdapter);
	}
}
