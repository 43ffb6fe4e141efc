/*
 * Abstract binding base for the weekly-statistics layout. It keeps calories, distance and time
 * layouts, a BarChart and a nullable WeekStatisticsViewModel, and it offers static inflate
 * helpers. The three-argument inflate forwards to the four-argument one with DataBindingUtil's
 * default component. The four-argument one inflates fragment_profile_week_statistics and casts the
 * binding it gets back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.charts.BarChart;

import app.profile.stats.WeekStatisticsViewModel;

public abstract class ProfileWeekStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout caloriesLayout;
    @NonNull
    public final BarChart daysChart;
    @NonNull
    public final LinearLayout distanceLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @Nullable
    protected WeekStatisticsViewModel mViewModel;

    /**
     * Receives views that were already found; the superclass gets the component, the root and the
     * observed-slot count.
     */
    protected ProfileWeekStatisticsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout caloriesLayout
        , BarChart daysChart
        , LinearLayout distanceLayout
        , LinearLayout timeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caloriesLayout = caloriesLayout;
        this.daysChart = daysChart;
        this.distanceLayout = distanceLayout;
        this.timeLayout = timeLayout;
    }
    public abstract void setViewModel(@Nullable WeekStatisticsViewModel viewModel);
    @NonNull
    public static ProfileWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileWeekStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes that the binding DataBindingUtil creates for this layout extends
        // ProfileWeekStatisticsBinding; if it does not, it throws ClassCastException.
        // attachToParent decides whether the inflated root is added to container.
        return (ProfileWeekStatisticsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_profile_week_statistics, container, attachToParent, bindingComponent);
    }
}
