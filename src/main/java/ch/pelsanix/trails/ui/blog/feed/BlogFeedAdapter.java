/*
 * Binds a list of blog post view models to BlogFeedEntryView rows and reports row taps to a
 * listener. submitItems swaps in a copy of the new list, then applies only the changes that
 * DiffUtil finds between the old and new lists. PostDiffCallback matches posts by id and compares
 * their contents with equals. Each holder gets its click listener when it is created and looks up
 * its position at click time.
 */
package ch.pelsanix.trails.ui.blog.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import posts.BlogPostViewModel;

import java.util.ArrayList;
import java.util.List;

class BlogFeedAdapter extends RecyclerView.Adapter<BlogFeedAdapter.PostViewHolder> {

    interface PostClickListener {
        void onItemClick(BlogPostViewModel post, int pos);
    }

    private final PostClickListener clickListener;
    /**
     * One LayoutParams instance is given to every entry view created here: full width, with height
     * wrapping its content.
     */
    private final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Starts empty, so the first submitItems is dispatched as pure insertions.
     */
    private List<BlogPostViewModel> items = new ArrayList<>();

    BlogFeedAdapter(PostClickListener listener) {
        clickListener = listener;
    }

    static class PostViewHolder extends RecyclerView.ViewHolder {

        BlogFeedEntryView entryView;

        PostViewHolder(BlogFeedEntryView entryView) {
            super(entryView);
            this.entryView = entryView;
        }
    }

    private void onItemClick(PostViewHolder holder, View v) {
        // The position is read at click time, so a recycled holder reports its current item. It is
        // NO_POSITION while the row is being removed or updates are pending, and such clicks are
        // ignored.
        final int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        clickListener.onItemClick(items.get(pos), pos);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        final BlogFeedEntryView view = new BlogFeedEntryView(context);
        view.setLayoutParams(layoutParams);

        final PostViewHolder holder = new PostViewHolder(view);
        // The listener is set once per holder, not in onBindViewHolder, so rebinding does not
        // create new listeners.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        final BlogPostViewModel item = items.get(position);
        holder.entryView.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void submitItems(List<BlogPostViewModel> newItems) {
        final List<BlogPostViewModel> oldItems = items;
        // A copy is stored so later changes to the caller's list do not change what the adapter
        // shows without a diff.
        items = new ArrayList<>(newItems);

        // The diff runs on the calling thread and compares the old list with the caller's list,
        // which holds the same contents as the copy just stored.
        DiffUtil.calculateDiff(new PostDiffCallback(oldItems, newItems))
                .dispatchUpdatesTo(this);
    }

    private static class PostDiffCallback extends DiffUtil.Callback {

        private final List<BlogPostViewModel> oldItems;
        private final List<BlogPostViewModel> newItems;

        PostDiffCallback(List<BlogPostViewModel> oldItems, List<BlogPostViewModel> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so the diff treats it as zero items.
            return oldItems != null ? oldItems.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newItems != null ? newItems.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are the same item when their ids are equal. The id of the new item must not be
            // null, since equals is called on it.
            return newItems.get(newItemPosition).getId().equals(oldItems.get(oldItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Relies on BlogPostViewModel.equals. When this is false for a matched item, the row
            // is rebound through onBindViewHolder.
            return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
        }
    }
}
