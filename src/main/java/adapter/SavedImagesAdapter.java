/*
 * Binds each path in the shared static list ImageStore.imagePaths to a grid cell and loads the
 * file with Glide. In selection mode each cell shows a checkbox, and cells whose path is in the
 * activity's selectedPaths are darkened. The adapter keeps no list of its own, so any change to
 * ImageStore.imagePaths needs a notify call to show up. Taps go through SelectionClickListener
 * with kind 1, and a long press is turned into that same tap.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valtelor.photo.backgroundchanger.R;
import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;

import app.callbacks.SelectionClickListener;
import data.ImageStore;

/**
 * The saved pictures' grid over ImageStore.imagePaths; in selection mode each cell shows whether
 * its picture is selected.
 */
public final class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImageHolder> {
    public final SavedImagesListActivity.SelectionCallback callback;
    /**
     * While this is false, no cell shows as selected, whatever selectedPaths holds.
     */
    public boolean selectionMode;

    public SavedImagesAdapter(SavedImagesListActivity.SelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Only leaves selection mode and redraws the cells. selectedPaths is not emptied here.
     */
    public void clearSelection() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public SavedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_image, parent, false);
        return new SavedImageHolder(this, view);
    }

    @Override
    public void onBindViewHolder(SavedImageHolder holder, int position) {
        String path = ImageStore.imagePaths.get(position);
        // Selection is matched by path string, so two cells with the same path are both shown as
        // selected.
        boolean selected = selectionMode && callback.activity.selectedPaths.contains(path);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selected);
        if (selected) {
            // An alpha of 150 out of 255 lays black at about 59% opacity over the picture.
            holder.imageView.setColorFilter(Color.argb(150, 0, 0, 0));
        } else {
            // Holders are recycled, so without this a cell that was once selected would keep its
            // dark tint for a different picture.
            holder.imageView.clearColorFilter();
        }
        // Disk caching is off, so each bind reads the file again rather than a disk-cached copy.
        Glide.with(holder.imageView).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return ImageStore.imagePaths.size();
    }

    public static final class SavedImageHolder extends RecyclerView.ViewHolder {
        public final SavedImagesAdapter adapter;
        public final CheckBox checkBox;
        public final ImageView imageView;

        public SavedImageHolder(SavedImagesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            checkBox = itemView.findViewById(R.id.checkBox);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new SelectionClickListener(this, 1));
            // A long press starts selecting, with this picture as the first one.
            itemView.setOnLongClickListener(v -> {
                if (!adapter.selectionMode) {
                    adapter.callback.startSelection();
                }
                // performClick runs the SelectionClickListener. It returns true when that listener
                // ran, which marks the long press as handled.
                return v.performClick();
            });
        }

        public int position() {
            return getAdapterPosition();
        }
    }
}
