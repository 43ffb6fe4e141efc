/*
 * Binds an observable list of recycler items to a RecyclerView. setItems reuses the view's
 * ItemsAdapter, or on first use installs a new one with a two-column GridLayoutManager. The
 * adapter subscribes to the list, so each change to the list becomes a notify call. Each row is
 * inflated through DataBindingUtil from the item's layout id and bound to its item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

import java.util.Collections;
import java.util.List;

/**
 * Shows a list of MvpRecyclerItems in a RecyclerView: each item in its own layout, bound to the
 * item, in a two-column grid where an item takes getSpanSize columns. The list is watched, so
 * items added later show up.
 */
public final class RecyclerBindingAdapters {

    /**
     * The variable id under which the item layouts' bindings take their item.
     */
    private static final int ITEM_VARIABLE_ID = 2;
    /**
     * This is the grid's column count and also the upper bound on any item's span.
     */
    private static final int SPAN_COUNT = 2;

    private RecyclerBindingAdapters() {
    }

    /**
     * On the first call for a view this installs the layout manager and adapter. Later calls on
     * the same view only swap the list, so scroll state and layout manager are kept.
     */
    public static void setItems(RecyclerView view, ObservableList<MvpRecyclerItem> items) {
        ItemsAdapter adapter;
        if (view.getAdapter() instanceof ItemsAdapter) {
            adapter = (ItemsAdapter) view.getAdapter();
        } else {
            adapter = new ItemsAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), SPAN_COUNT);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read from the view each time the span is looked up. The span
                    // is capped at the column count, so an item asking for 3 gets 2. A view whose
                    // adapter isn't an ItemsAdapter gets 1.
                    return Math.min(SPAN_COUNT, view.getAdapter() instanceof ItemsAdapter
                            ? ((ItemsAdapter) view.getAdapter()).getItem(position).getSpanSize() : 1);
                }
            });
            view.setLayoutManager(layoutManager);
            view.setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    private static final class ItemsAdapter extends RecyclerView.Adapter<BindingHolder> {

        /**
         * It starts empty, so counts and lookups work before setItems is called.
         */
        private List<MvpRecyclerItem> items = Collections.emptyList();

        /**
         * A single callback instance is kept so it can be removed from the old list when the list
         * is swapped.
         */
        private final ObservableList.OnListChangedCallback<ObservableList<MvpRecyclerItem>> listCallback =
                new ObservableList.OnListChangedCallback<ObservableList<MvpRecyclerItem>>() {
                    @Override
                    public void onChanged(ObservableList<MvpRecyclerItem> sender) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<MvpRecyclerItem> sender, int start, int count) {
                        notifyItemRangeChanged(start, count);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<MvpRecyclerItem> sender, int start, int count) {
                        notifyItemRangeInserted(start, count);
                    }

                    // A move is reported as a full refresh rather than as individual move
                    // notifications, since count may be more than one.
                    @Override
                    public void onItemRangeMoved(ObservableList<MvpRecyclerItem> sender, int from, int to, int count) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<MvpRecyclerItem> sender, int start, int count) {
                        notifyItemRangeRemoved(start, count);
                    }
                };

        void setItems(ObservableList<MvpRecyclerItem> items) {
            // Passing the same list again neither subscribes twice nor refreshes.
            if (this.items == items) {
                return;
            }
            if (this.items instanceof ObservableList) {
                ((ObservableList<MvpRecyclerItem>) this.items).removeOnListChangedCallback(listCallback);
            }
            // A null list is replaced by an empty one; the callback is added only to a real list.
            this.items = items != null ? items : Collections.<MvpRecyclerItem>emptyList();
            if (items != null) {
                items.addOnListChangedCallback(listCallback);
            }
            notifyDataSetChanged();
        }

        MvpRecyclerItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // The item's layout resource id doubles as the view type. onCreateViewHolder therefore
            // receives the layout to inflate, and rows with the same layout share recycled
            // holders.
            return items.get(position).getLayoutId();
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            // executePendingBindings applies the new item at once, so a recycled row doesn't show
            // the old item until the next frame.
            holder.binding.setVariable(ITEM_VARIABLE_ID, items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The holder keeps the row's binding so onBindViewHolder can set the item variable on it.
     */
    private static final class BindingHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
