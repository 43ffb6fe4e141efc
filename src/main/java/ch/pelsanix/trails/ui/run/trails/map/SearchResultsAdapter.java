/*
 * Shows place search results as two-line rows in a RecyclerView and reports taps to an
 * OnItemClickListener with the tapped item and its position. submitItems swaps the backing list
 * and lets DiffUtil work out which rows changed, matching rows by title only. Each row's click
 * listener is attached once, when its holder is created, and reads the holder's position at click
 * time, so recycled rows report the item they currently show.
 */
package ch.pelsanix.trails.ui.run.trails.map;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trails.ui.shared.TwoLinesListEntryView;

import java.util.ArrayList;
import java.util.List;

class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.TrailViewHolder> {

  interface OnItemClickListener {

    void onItemClick(TrailItem item, int i);

  }

  private final OnItemClickListener listener;
  private List<TrailItem> items = new ArrayList<>();

  SearchResultsAdapter(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * getAdapterPosition is negative (NO_POSITION) while the holder is unbound or an update is still
   * pending, so such taps are ignored instead of indexing items with -1.
   */
  private void handleClick(SearchResultsAdapter.TrailViewHolder holder, View view) {
    int adapterPosition = holder.getAdapterPosition();
    if (adapterPosition >= 0) {
      TrailItem item = items.get(adapterPosition);
      this.listener.onItemClick(item, adapterPosition);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull TrailViewHolder holder, int position) {
    TrailItem item = items.get(position);
    holder.entryView.setTitle(item.getTitle());
    holder.entryView.setSubtitle(item.getSubtitle());
  }

  @NonNull
  @Override
  public TrailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SearchResultsAdapter.TrailViewHolder holder = new SearchResultsAdapter.TrailViewHolder(new TwoLinesListEntryView(parent.getContext()));
    holder.itemView.setOnClickListener(view -> handleClick(holder, view));
    return holder;

  }

  /**
   * The caller's list is copied, so later edits to it don't change the rows shown. The diff runs
   * between the previous backing list and the new items, and the copy is already in place when
   * updates are dispatched, so getItemCount reports the new size.
   */
  void submitItems(List<TrailItem> trails) {
    List<TrailItem> oldTrails = this.items;
    this.items = new ArrayList<>(trails);
    DiffUtil.calculateDiff(new TrailDiffCallback(oldTrails, trails))
        .dispatchUpdatesTo(this);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class TrailViewHolder extends RecyclerView.ViewHolder {
    TwoLinesListEntryView entryView;
    TrailViewHolder(TwoLinesListEntryView itemView) {
      super(itemView);
      entryView = itemView;
    }
  }


  private static class TrailDiffCallback extends DiffUtil.Callback {

    private final List<TrailItem> oldItems;
    private final List<TrailItem> newItems;

    TrailDiffCallback(List<TrailItem> oldItems, List<TrailItem> newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
      return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
      return newItems != null ? newItems.size() : 0;
    }

    /**
     * Contents count as equal whenever titles match, the same test used for identity, so a
     * subtitle change alone does not rebind a row.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return areItemsTheSame(oldItemPosition, newItemPosition);
    }

    /**
     * A row in the old list and a row in the new list are the same item when their titles are
     * equal; for example, 'Bern' in both lists is kept or moved rather than removed and
     * re-inserted.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return newItems.get(newItemPosition).getTitle().equals(oldItems.get(oldItemPosition).getTitle());
    }
  }

}
