/*
 * Abstract binding that holds a screen made of seven SimpleListEntryView rows and a
 * FloatingActionButton, plus a PhotoPickerViewModel field. The constructor only forwards the
 * component, root and local field count to ViewDataBinding and stores each view. Concrete
 * subclasses supply the views and decide, through setViewModel, how the model reaches them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import photopicker.PhotoPickerViewModel;

public abstract class TrailActionsBinding extends ViewDataBinding {
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView trailInfo;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView trailInfoHeights;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView detailsActivities;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView statistics;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView more;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton
      addButton;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView startFinish;
  @NonNull
  public final ch.pelsanix.trails.ui.shared.SimpleListEntryView contact;

  /**
   * Written by subclasses through setViewModel and null until one is set.
   */
  protected PhotoPickerViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the public final field of the same name, which is
   * how callers reach the views through this binding.
   */
  protected TrailActionsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView trailInfo,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView trailInfoHeights,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView detailsActivities,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView statistics,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView more,
      com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView startFinish,
      ch.pelsanix.trails.ui.shared.SimpleListEntryView contact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trailInfo = trailInfo;
    this.trailInfoHeights = trailInfoHeights;
    this.detailsActivities = detailsActivities;
    this.statistics = statistics;
    this.more = more;
    this.addButton = addButton;
    this.startFinish = startFinish;
    this.contact = contact;
  }

  /**
   * Subclasses implement this setter. Callers may pass a model or null.
   */
  public abstract void setViewModel(@Nullable PhotoPickerViewModel ViewModel);
}
