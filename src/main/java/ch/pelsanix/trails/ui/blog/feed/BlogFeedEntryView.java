/*
 * Builds a single blog feed card as a FrameLayout with a data-bound layout inflated into it. The
 * constructor inflates the layout, sets the card background and adds a selectable foreground as
 * touch feedback. bind replaces the post shown in the binding, so a recycled view can show another
 * post.
 */
package ch.pelsanix.trails.ui.blog.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ch.pelsanix.trailsapp.R;

import app.databinding.BlogPostEntryBinding;

import posts.BlogPostViewModel;

public class BlogFeedEntryView extends FrameLayout {

    private BlogPostEntryBinding binding;

    public BlogFeedEntryView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        final Context context = getContext();
        // With attachToParent true, the inflated layout becomes a child of this FrameLayout right
        // away.
        binding = BlogPostEntryBinding.inflate(LayoutInflater.from(context), this, true);
        setBackgroundResource(R.drawable.blog_post_entry_background);
        // The foreground draws over the content, so the press feedback shows on top of the card's
        // child views.
        setForeground(ContextCompat.getDrawable(context, R.drawable.transparent_selectable_background));
    }

    public void bind(BlogPostViewModel post) {
        binding.setViewModel(post);
    }
}
