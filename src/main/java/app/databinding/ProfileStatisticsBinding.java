/*
 * Base binding for the profile statistics screen: a tab layout, a ViewPager and three included
 * child bindings for the overview, records and completed trails pages, plus a
 * CompletedTrailsViewModel slot. The constructor passes the root and the count of observed fields
 * to ViewDataBinding and keeps each child binding so the parent can push data into them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import statistics.viewmodel.CompletedTrailsViewModel;

public abstract class ProfileStatisticsBinding extends ViewDataBinding {

    public final CompletedTrailsBinding completedTrails;
    public final StatisticsOverviewBinding statisticsOverview;
    public final WeekStatisticsBaseBinding statisticsRecords;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected CompletedTrailsViewModel viewModel;


    protected ProfileStatisticsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CompletedTrailsBinding completedTrails
        , StatisticsOverviewBinding statisticsOverview
        , WeekStatisticsBaseBinding statisticsRecords
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completedTrails = completedTrails;
        this.statisticsOverview = statisticsOverview;
        this.statisticsRecords = statisticsRecords;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(CompletedTrailsViewModel viewModel);

}
