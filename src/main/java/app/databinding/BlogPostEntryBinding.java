/*
 * Base binding for the blog post entry layout. It exposes a thumbnail image, title and date text
 * views, and a BlogPostViewModel slot that the subclass's setViewModel fills. The static inflate
 * methods build the binding straight from a LayoutInflater: the short form supplies the default
 * DataBindingComponent and delegates to the long form, which inflates
 * R.layout.view_blog_post_entry through DataBindingUtil and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import posts.BlogPostViewModel;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trailsapp.R;

public abstract class BlogPostEntryBinding extends ViewDataBinding {

    public final ImageView thumbnailImage;
    public final CustomFontTextView titleText;
    public final CustomFontTextView dateText;

    protected BlogPostViewModel viewModel;


    protected BlogPostEntryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnailImage
        , CustomFontTextView titleText
        , CustomFontTextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.dateText = dateText;
    }
    public abstract void setViewModel(BlogPostViewModel viewModel);

    public static BlogPostEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlogPostEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
        // The cast holds only if DataBindingUtil returns a BlogPostEntryBinding for this layout;
        // attachToRoot decides whether the new view is added to root.
        return ((BlogPostEntryBinding) androidx.databinding.DataBindingUtil.inflate(inflater
            , R.layout.view_blog_post_entry, root, attachToRoot, component));
    }

}
