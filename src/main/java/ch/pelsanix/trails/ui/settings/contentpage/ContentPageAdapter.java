/*
 * Renders ContentPageBlock items as rows, each with an optional image, title, description and link
 * button; any part whose value is null is hidden. Each view holder looks up its views once.
 * onCreateViewHolder wires the link button to onItemClicked, which reads the holder's current
 * position, reports the link for tracking and opens it with an ACTION_VIEW Intent. The list is
 * held exactly as passed in and is not modified here.
 */
package ch.pelsanix.trails.ui.settings.contentpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trailsapp.R;
import pagemodel.ContentPageBlock;

import java.util.List;

import com.bumptech.glide.Glide;

public class ContentPageAdapter extends RecyclerView.Adapter<ContentPageAdapter.ContentPageViewHolder> {

    private final List<ContentPageBlock> items;

    public ContentPageAdapter(List<ContentPageBlock> items) {
        this.items = items;
    }

    /**
     * The position is read at click time rather than captured when the holder is built, because
     * holders are reused for different rows.
     */
    private void onItemClicked(ContentPageViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ContentPageBlock block = items.get(position);

        // Blocks without a link get a hidden button in onBindViewHolder; this guard covers the
        // same case at click time.
        if (block == null || block.getLink() == null) {
            return;
        }

        Context context = view.getContext();

        if (context == null) {
            return;
        }

        // Tracking runs only when the application object is a TrailsApplication; the link is
        // opened in either case.
        if (context.getApplicationContext() != null && context.getApplicationContext() instanceof TrailsApplication) {
            TrailsApplication app = (TrailsApplication) context.getApplicationContext();
            app.trackScreen(context, block.getLink());
        }

        openUrl(context, block.getLink());
    }

    /**
     * Uri.parse does not validate, so the string is handed to whatever app resolves ACTION_VIEW
     * for it.
     */
    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ContentPageViewHolder holder, int position) {
        // Every field sets its visibility in both branches because a recycled holder may still
        // show the previous block's image or text.
        ContentPageBlock block = items.get(position);

        if (block.getImage() != null) {
            Glide.with(holder.itemView.getContext()).load(block.getImage()).into(holder.image);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        if (block.getTitle() != null) {
            holder.title.setText(block.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (block.getDescription() != null) {
            holder.description.setText(block.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        if (block.getLink() != null) {
            holder.linkButton.setVisibility(View.VISIBLE);
        } else {
            holder.linkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public ContentPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_content_page_block, parent, false);
        ContentPageViewHolder holder = new ContentPageViewHolder(view);

        holder.linkButton.setOnClickListener(v -> onItemClicked(holder, v));
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches one row's views so binding avoids repeated findViewById lookups.
     */
    static class ContentPageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView description;
        TextView linkButton;

        ContentPageViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);

            description = view.findViewById(R.id.description);
            // LinkMovementMethod makes links inside the Spanned description respond to taps.
            description.setMovementMethod(LinkMovementMethod.getInstance());

            linkButton = view.findViewById(R.id.link_btn);
        }

    }

}
