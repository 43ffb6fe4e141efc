/*
 * Keeps the expanded flag and an expanded-component id hint for a view that implements Expandable,
 * saving both into a Bundle and restoring them from one. When a restore finds the view expanded,
 * it notifies an enclosing CoordinatorLayout about the view.
 */
package app.ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {

  private final View view;
  private boolean expanded = false;
  private int expandedComponentIdHint = 0;

  public ExpandableHelper(com.google.android.material.expandable.ExpandableWidget expandable) {
    // The Expandable must itself be a View, otherwise this cast throws ClassCastException.
    view = (View) expandable;
  }

  private void updateParentLayout() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void onRestoreInstanceState(Bundle bundle) {
    // A bundle missing either key restores to collapsed with hint 0.
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      updateParentLayout();
    }
  }

  public Bundle onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}
