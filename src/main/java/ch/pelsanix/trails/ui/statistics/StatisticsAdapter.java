/*
 * Binds a list of StatisticItem to StatisticsEntryView rows and reports row clicks through
 * ItemClickListener. The list reference itself is shared: getItems hands it to the header
 * providers, and setItems swaps it out and redraws every row.
 */
package ch.pelsanix.trails.ui.statistics;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import statistics.viewmodel.StatisticItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private List<StatisticItem> items = new ArrayList<>();
    private final ItemClickListener listener;

    interface ItemClickListener {
        void onItemClicked(StatisticItem item, int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final StatisticsEntryView row;

        ViewHolder(StatisticsEntryView row) {
            super(row);
            this.row = row;
        }
    }

    StatisticsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(ViewHolder holder, View view) {
        // The position is read when the click happens, not captured at bind time, so it follows
        // later changes to the list.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        listener.onItemClicked(items.get(pos), pos);
    }

    List<StatisticItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatisticItem item = items.get(position);
        holder.row.setTitle(item.getTitle());
        // An item dated 5 March 2021 whose distance and duration print as "3 km" and "1 h" gets
        // the subtitle "05.03.2021  3 km  1 h", with two spaces between the parts.
        String stringFormat = "%s  %s  %s";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String formattedDateString = dateFormat.format(item.getDate().getTime());
        String subtitle = String.format(Locale.getDefault(), stringFormat, formattedDateString, item.getDistance(), item.getDuration());
        holder.row.setSubtitle(subtitle);
        holder.row.setColor(item.getColor());
        holder.row.setIcon(item.getIcon());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatisticsEntryView row = new StatisticsEntryView(parent.getContext());
        ViewHolder holder = new ViewHolder(row);
        // The listener is set once per holder and looks up the current item on every click.
        row.setOnClickListener(v -> onItemClicked(holder, v));
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<StatisticItem> items) {
        this.items = items;
        // Stores the given list itself, not a copy, and rebinds all rows; no per-item difference
        // is computed.
        notifyDataSetChanged();
    }
}
