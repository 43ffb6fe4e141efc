/*
 * Abstract base holding three CustomFontTextView references and a protected EmptyStateItem. No
 * setter is declared for the item, so this type alone offers no public way to assign it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.EmptyStateItem;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public abstract class TrailDetailsHeaderBinding extends ViewDataBinding {
  public final CustomFontTextView titleView;

  public final CustomFontTextView subtitleView;

  public final CustomFontTextView valueView;

  protected EmptyStateItem mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the three views are stored in the
   * order given.
   */
  protected TrailDetailsHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView titleView, CustomFontTextView subtitleView,
      CustomFontTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }
}
