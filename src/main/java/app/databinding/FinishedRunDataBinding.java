/*
 * Declares the typed view holder for the run-data page: a line chart, ten row layouts, three
 * buttons, an icon and title, a points-transfer view, four dividers and a footer, plus a
 * FinishViewModel slot. A concrete subclass passes the views to the constructor and implements
 * setViewModel. FinishedRunBindingImpl calls that setter to share its own view model with this
 * page.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;

public abstract class FinishedRunDataBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.LinearLayout firstRowLayout;
    public final android.widget.LinearLayout secondRowLayout;
    public final android.widget.Button actionButton;
    public final android.widget.Button firstButton;
    public final android.widget.LinearLayout thirdRowLayout;
    public final android.widget.LinearLayout fourthRowLayout;
    public final android.widget.LinearLayout fifthRowLayout;
    public final android.widget.LinearLayout sixthRowLayout;
    public final android.widget.LinearLayout seventhRowLayout;
    public final ch.pelsanix.trails.ui.shared.CustomPointsTransferView pointsTransferView;
    public final android.widget.LinearLayout eighthRowLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout ninthRowLayout;
    public final android.widget.LinearLayout tenthRowLayout;
    public final android.widget.Button secondButton;
    public final android.view.View dividerView1;
    public final android.view.View dividerView2;
    public final android.view.View dividerView3;
    public final android.view.View dividerView4;
    public final android.widget.LinearLayout footerLayout;
    /**
     * Null until a subclass's setViewModel stores a value. The parent finished-run binding calls
     * that setter with its own view model whenever its view model is set or all bindings are
     * invalidated.
     */
    protected FinishViewModel viewModel;

    /**
     * Views are taken positionally from this long list, so a subclass must keep the order exactly;
     * lineChart is stored as chart and transferView as pointsTransferView.
     */
    protected FinishedRunDataBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart, android.widget.LinearLayout firstRowLayout, android.widget.LinearLayout secondRowLayout, android.widget.Button actionButton, android.widget.Button firstButton, android.widget.LinearLayout thirdRowLayout, android.widget.LinearLayout fourthRowLayout, android.widget.LinearLayout fifthRowLayout, android.widget.LinearLayout sixthRowLayout, android.widget.LinearLayout seventhRowLayout, ch.pelsanix.trails.ui.shared.CustomPointsTransferView transferView, android.widget.LinearLayout eighthRowLayout, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.LinearLayout ninthRowLayout, android.widget.LinearLayout tenthRowLayout, android.widget.Button secondButton, android.view.View dividerView1, android.view.View dividerView2, android.view.View dividerView3, android.view.View dividerView4, android.widget.LinearLayout footerLayout) {
        // Only assigns the views; no values or listeners are applied here.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = lineChart;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.actionButton = actionButton;
        this.firstButton = firstButton;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.pointsTransferView = transferView;
        this.eighthRowLayout = eighthRowLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.ninthRowLayout = ninthRowLayout;
        this.tenthRowLayout = tenthRowLayout;
        this.secondButton = secondButton;
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.footerLayout = footerLayout;
    }

    /**
     * Called from FinishedRunBindingImpl.executeBindings with a view model that is null until one
     * is set, so implementations must accept null.
     */
    public abstract void setViewModel(FinishViewModel viewModel);
}
