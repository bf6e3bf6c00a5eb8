/*
 * Lists a sheet's category titles and marks the one at selectedPosition through the view's
 * selected state. A tap stores the new position, redraws every row so the old mark clears, and
 * then calls listener.selectCategory with that position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;

import app.listeners.OptionSelectListener;

/**
 * The category titles of a sheet; a tap marks the title and hands its position to the listener.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
    public final Context context;
    public final String[] titles;
    public final OptionSelectListener listener;
    public final int layoutId;
    /**
     * Starts at 0, so the first title is marked before any tap.
     */
    public int selectedPosition;

    public OptionAdapter(Context context, String[] titles, OptionSelectListener listener, int layoutId) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
        this.layoutId = layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(titles[position]);
        // Sets the selected state on every bind, so recycled rows lose an old mark.
        holder.title.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.optionTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // Rebinds all rows, because both the previously marked row and the tapped one change.
            notifyDataSetChanged();
            listener.selectCategory(position);
        }
    }
}
