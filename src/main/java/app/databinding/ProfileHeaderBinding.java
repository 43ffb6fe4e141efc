/*
 * Abstract base that holds three header views (one ImageView and two CustomFontTextViews) and a
 * protected BlogPostViewModel. Concrete subclasses supply the views and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import posts.BlogPostViewModel;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final CustomFontTextView titleView;

  public final CustomFontTextView subtitleView;

  protected BlogPostViewModel mViewModel;

  /**
   * The views are stored in the order given. _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass registers.
   */
  protected ProfileHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, CustomFontTextView titleView, CustomFontTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(BlogPostViewModel viewModel);
}
