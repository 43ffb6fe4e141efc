/*
 * Exposes the two FrameLayouts of the trail settings layout and a SettingsViewModel slot that a
 * subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import settings.SettingsViewModel;

public abstract class TrailSettingsBaseBinding extends ViewDataBinding {
  protected TrailSettingsBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topFrame, FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  /**
   * Stays null until a subclass's setViewModel stores a model there.
   */
  protected SettingsViewModel viewModel;

  public abstract void setViewModel(SettingsViewModel ViewModel);
}
