/*
 * Shows the crop screen's aspect ratios as rows, each with an icon and a name. The row at
 * selectedPosition gets the ratio's selected icon and the selected text colour. Each holder gets a
 * PickImageClickListener of kind 1, which reads the tapped row through position(). The adapter
 * never changes selectedPosition itself, so whoever updates it must call refreshSelection to
 * repaint.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;
import com.valtelor.photo.backgroundchanger.activity.CropImageActivity;

import java.util.ArrayList;

import app.callbacks.PickImageClickListener;
import model.AspectRatioItem;

/**
 * The crop screen's row of aspect ratios; the selected one shows its selected icon.
 */
public final class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.ImageItemHolder> {

    // Told which ratio was tapped (see PickImageClickListener).
    public interface ItemClickCallback {
    }

    public final CropImageActivity activity;
    public final ArrayList<AspectRatioItem> ratios;
    // The first entry (FREE) matches the crop view's starting mode.
    public int selectedPosition = 0;
    public ItemClickCallback listener;

    public CropRatioAdapter(CropImageActivity activity, ArrayList<AspectRatioItem> ratios) {
        this.activity = activity;
        this.ratios = ratios;
    }

    /**
     * Redraws every row, so both the previously selected row and the new one repaint. Changing
     * selectedPosition without this call leaves the old highlight on screen.
     */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    @Override
    public ImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_ratio, parent, false);
        return new ImageItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ImageItemHolder holder, int position) {
        AspectRatioItem item = ratios.get(position);
        // Selection is by position, not by item: with selectedPosition 2 the third row is
        // highlighted, whatever ratio sits there.
        boolean selected = position == selectedPosition;
        holder.icon.setImageResource(selected ? item.selectedIcon : item.icon);
        holder.name.setText(item.name);
        holder.name.setTextColor(activity.getResources().getColor(selected ? R.color.ratio_selected : R.color.ratio_idle));
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public static final class ImageItemHolder extends RecyclerView.ViewHolder {
        public final CropRatioAdapter adapter;
        public final ImageView icon;
        public final TextView name;

        public ImageItemHolder(CropRatioAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            icon = itemView.findViewById(R.id.imgRatio);
            name = itemView.findViewById(R.id.txtRatio);
            // The listener keeps the holder rather than a position, so the row is looked up when
            // it is tapped, not when the view is created.
            itemView.setOnClickListener(new PickImageClickListener(this, 1));
        }

        /**
         * Returns RecyclerView.NO_POSITION (-1) while the row is unbound or an update is pending,
         * so callers must check it before indexing ratios.
         */
        public int position() {
            return getAdapterPosition();
        }
    }
}
