/*
 * Displays FavoriteItem rows in a RecyclerView and passes taps to an OnItemClickListener. setItems
 * takes a copy of the list and redraws every row; onCreateViewHolder wraps the data-bound entry
 * layout in a vertical LinearLayout and wires both the row and its entry view to one click
 * handler; onBindViewHolder fills the bound views from the item at that position.
 */
package favoritelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoLinesListBinding;

import ch.pelsanix.trailsapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows trails as rows of view_favorite_trail_list_entry: the name, then a colour mark and the
 * length over the climb. A tap on a row reports the row's item.
 */
public class FavoriteTrailsAdapter extends RecyclerView.Adapter<FavoriteTrailsAdapter.TrailViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(FavoriteItem item, int position);
    }

    private final OnItemClickListener listener;
    private List<FavoriteItem> items = new ArrayList<>();

    public FavoriteTrailsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FavoriteItem> items) {
        // Copying means later changes to the caller's list do not reach the rows unless setItems
        // is called again; null clears the list.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    private void handleClick(TrailViewHolder holder, View view) {
        // Returns -1 (NO_POSITION) while the row is not bound to a position, and the check keeps
        // items.get from being called with it; a null listener makes taps do nothing.
        int position = holder.getAdapterPosition();
        if (position >= 0 && listener != null) {
            listener.onItemClick(items.get(position), position);
        }
    }

    @Override
    public TrailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot true adds the inflated entry layout into row, so row is the holder's item
        // view and the binding reaches its children.
        TwoLinesListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_favorite_trail_list_entry, row, true);

        TrailViewHolder holder = new TrailViewHolder(row, binding);
        row.setOnClickListener(view -> handleClick(holder, view));
        // The entry view gets the same handler, so a tap that the entry view consumes itself still
        // reports the item.
        binding.entryView.setOnClickListener(view -> handleClick(holder, view));
        return holder;
    }

    @Override
    public void onBindViewHolder(TrailViewHolder holder, int position) {
        FavoriteItem item = items.get(position);
        holder.binding.titleView.setText(item.title());
        holder.binding.divider.setBackgroundColor(item.color());
        holder.binding.entryView.setTitle(item.distance());
        holder.binding.entryView.setSubtitle(item.elevation());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TrailViewHolder extends RecyclerView.ViewHolder {
        final TwoLinesListBinding binding;

        TrailViewHolder(View itemView, TwoLinesListBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
