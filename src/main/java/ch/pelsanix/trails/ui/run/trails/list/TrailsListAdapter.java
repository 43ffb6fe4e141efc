/*
 * Renders TrailListItem rows as TrailEntryView cells and reports row clicks back to the activity
 * through ItemClickListener. submitItems replaces the whole list and lets DiffUtil work out the
 * insert, remove and move notifications, matching rows by title.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import viewmodel.TrailListItem;

interface ItemClickListener {

    void onItemClick(TrailListItem item, int position);
}


class TrailsListAdapter extends RecyclerView.Adapter<TrailsListAdapter.ViewHolder> {

    private final ItemClickListener clickListener;
    private List<TrailListItem> items = new ArrayList<>();

    TrailsListAdapter(final ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reads the position at click time rather than bind time, so the reported item stays right
     * after inserts or moves have shifted the row.
     */
    private void onItemClicked(final ViewHolder holder, final View view) {
        final int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        clickListener.onItemClick(items.get(pos), pos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TrailListItem trail = items.get(position);
        holder.entryView.setTitle(trail.getTitle());
        holder.entryView.setSubtitle(trail.getSubtitle());
        holder.entryView.setNumberOfTrails(trail.getNumberOfTrails());
        holder.entryView.setDistanceTo(trail.getDistance());
        // Dots are cleared first because recycled views still hold the dots of the trail they
        // showed before; then one dot is added per colour.
        holder.entryView.clearColorDots();
        for (final int color : trail.getColors()) {
            holder.entryView.addColorDot(color);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final ViewHolder holder = new ViewHolder(new TrailEntryView(parent.getContext()));

        // The listener is attached once per holder and looks up the position when clicked, so
        // rebinding never has to reattach it.
        holder.itemView.setOnClickListener((v) -> onItemClicked(holder, v));

        return holder;
    }

    void submitItems(final List<TrailListItem> items) {
        // The new list is copied and stored before the diff is dispatched, so any rebinding
        // triggered by the dispatch reads the new items, and later changes to the caller's list do
        // not reach the stored copy.
        final List<TrailListItem> oldItems = this.items;
        this.items = new ArrayList<>(items);

        DiffUtil.calculateDiff(new DiffCallback(oldItems, items)).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TrailEntryView entryView;

        ViewHolder(final TrailEntryView entryView) {
            super(entryView);
            this.entryView = entryView;
        }


    }

    private static class DiffCallback extends DiffUtil.Callback {

        private final List<TrailListItem> oldItems;
        private final List<TrailListItem> newItems;

        DiffCallback(final List<TrailListItem> oldItems, final List<TrailListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getNewListSize() {
            // A null list counts as empty.
            return newItems != null ? newItems.size() : 0;
        }

        @Override
        public int getOldListSize() {
            return oldItems != null ? oldItems.size() : 0;
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            // Contents are what the row shows besides the title, so a row whose distance, lengths,
            // trail count or colours changed is bound again.
            final TrailListItem newItem = newItems.get(newItemPosition);
            final TrailListItem oldItem = oldItems.get(oldItemPosition);

            return newItem.getDistance().equals(oldItem.getDistance()) && newItem.getSubtitle().equals(oldItem.getSubtitle())
                    && newItem.getNumberOfTrails().equals(oldItem.getNumberOfTrails()) && newItem.getColors().equals(oldItem.getColors());
        }

        /**
         * Two entries are the same trail when their titles are equal; duplicate titles within one
         * list look like one item to the diff.
         */
        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            final TrailListItem newItem = newItems.get(newItemPosition);
            final TrailListItem oldItem = oldItems.get(oldItemPosition);

            return newItem.getTitle().equals(oldItem.getTitle());
        }
    }
}
