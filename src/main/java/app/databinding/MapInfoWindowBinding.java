/*
 * Holds the three CustomFontTextView references of the map info-window layout. Its inflate methods
 * inflate that layout through DataBindingUtil and return it as this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trailsapp.R;

public abstract class MapInfoWindowBinding extends ViewDataBinding {
  protected MapInfoWindowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView mainText, CustomFontTextView secondaryText,
      CustomFontTextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainText = mainText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public final CustomFontTextView mainText;

  public final CustomFontTextView secondaryText;

  public final CustomFontTextView tertiaryText;

  /**
   * Delegates using the default component registered on DataBindingUtil, which is null when none
   * has been registered.
   */
  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // The layout is inflated with no parent and attachToParent false, so the caller must add
    // getRoot() to a container itself.
    return (MapInfoWindowBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_map_trail_activity_info_window, null, false, component);
  }
}
