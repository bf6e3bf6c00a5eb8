/*
 * Shows one category's drawable resources as tappable cells, inflated from layoutId. A tap passes
 * the holder's current position and the category to listener. The listener is cast to
 * ColorSelectionListener when isColor is set, and to BackgroundSelectionListener otherwise. The
 * fields are public and are filled by the full constructor or one by one after the empty one;
 * isColor is never set by a constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;

import listeners.BackgroundSelectionListener;
import listeners.ColorSelectionListener;

/**
 * The images of one sheet category. A tap reports the image's position and the category: to a
 * ColorSelectionListener when isColor is set, else to a BackgroundSelectionListener.
 */
public final class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.Holder> {
    public Context context;
    /**
     * Drawable resource ids. getItemCount reads its length, so it must be set before the adapter
     * is attached.
     */
    public int[] images;
    // A BackgroundSelectionListener, or a ColorSelectionListener when isColor is set.
    public Object listener;
    public int category;
    public boolean isGradient;
    public boolean isColor;
    public int layoutId;

    /**
     * Leaves context, images and listener null. They must be assigned before any view is created
     * or counted.
     */
    public BackgroundImageAdapter() {
    }

    public BackgroundImageAdapter(Context context, int[] images, Object listener, int category, int layoutId) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.category = category;
        this.layoutId = layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder's position is NO_POSITION once its item has been removed or before
            // layout; such taps are dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // If listener does not match isColor, this cast throws ClassCastException.
            if (isColor) {
                ((ColorSelectionListener) listener).onColorSelected(position, category);
            } else {
                ((BackgroundSelectionListener) listener).onBackgroundSelected(position, category);
            }
        }
    }
}
