/*
 * Abstract binding of a layout with one line chart, exposed as chart, plus a TrailDetailsViewModel
 * slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

import com.github.mikephil.charting.charts.LineChart;

public abstract class TrailInfoHeightsBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chart;
    @Nullable
    protected TrailDetailsViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observables a subclass
     * can register.
     */
    protected TrailInfoHeightsBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , LineChart chart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }

    public abstract void setViewModel(@Nullable TrailDetailsViewModel viewModel);
}
