/*
 * Holds the finished-run screen's views: a tab layout, a view pager, and two nested bindings, one
 * for the run data and one for the map, so the owner can reach into both included layouts.
 * FinishedRunBindingImpl fills these from its mapped view array and forwards its view model to
 * both nested bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;

public abstract class FinishedRunBinding extends ViewDataBinding {
    public final FinishedRunDataBinding dataLayout;
    public final FinishBindingBase mapLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    protected FinishViewModel viewModel;

    protected FinishedRunBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FinishedRunDataBinding dataLayout, FinishBindingBase mapLayout, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.mapLayout = mapLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(FinishViewModel viewModel);
}
