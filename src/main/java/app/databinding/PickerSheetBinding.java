/*
 * Inflates picker_sheet with no parent and looks up its two RecyclerViews and two buttons once, so
 * each sheet reaches them as fields. inflate is the only way to create one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;

/**
 * Views of the picker_sheet layout shared by the background and colour sheets.
 */
public final class PickerSheetBinding {
    public final View root;
    public final RecyclerView optionRecycler;
    public final RecyclerView imageRecycler;
    public final View actionButton;
    public final View pickButton;

    private PickerSheetBinding(View root) {
        this.root = root;
        optionRecycler = root.findViewById(R.id.optionRecycler);
        imageRecycler = root.findViewById(R.id.imageRecycler);
        actionButton = root.findViewById(R.id.actionButton);
        pickButton = root.findViewById(R.id.pickButton);
    }

    public static PickerSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not applied here. The caller
        // attaches root where it is shown.
        return new PickerSheetBinding(inflater.inflate(R.layout.picker_sheet, null, false));
    }
}
