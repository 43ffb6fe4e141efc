/*
 * Shows a bar chart of distance per weekday, plus totals, for a time range. newInstance stores the
 * range as arguments, which createViewModel reads back to build the view model. onCreateView
 * inflates the binding. onActivityCreated then takes the chart model from the view model, binds it
 * and configures the chart, so both binding and chartModel exist before setupChart runs. Chart
 * data is never set directly: a property-change callback rebuilds the BarData and label formatter
 * whenever chartData changes.
 */
package ch.pelsanix.trails.ui.statistics.mystatistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import app.databinding.ProfileWeekStatisticsBinding;

import app.mvp.BaseFragment;

import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;

import app.profile.stats.WeekStatisticsViewModel;

import java.text.NumberFormat;

public class MyStatisticsFragment extends BaseFragment<MyStatisticsViewModel> {
    private ProfileWeekStatisticsBinding binding;
    private WeekStatisticsViewModel chartModel;

    @Override
    public MyStatisticsViewModel createViewModel() {
        // The "from" and "to" keys are written by newInstance; a fragment created any other way
        // has no arguments here.
        return new MyStatisticsViewModel(getArguments().getLong("from"),
                getArguments().getLong("to"));
    }

    /**
     * Creates a fragment showing the statistics between the given times.
     *
     */
    public static MyStatisticsFragment newInstance(long fromMillis, long toMillis) {
        MyStatisticsFragment fragment = new MyStatisticsFragment();

        // supply arguments
        Bundle args = new Bundle();
        // These keys must match the ones read in createViewModel.
        args.putLong("from", fromMillis);
        args.putLong("to", toMillis);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupChart below registers its callback on this model, so it must be assigned first.
        chartModel = viewModel.getChartModel();
        binding.setViewModel(chartModel);

        setupChart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileWeekStatisticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Hides borders, legend, grid lines and y-axis labels and draws the weekday labels below the
     * bars. Bar values are metres, since the bar label divides by 1000 and appends km, so the
     * default y maximum of 6000 corresponds to 6 km.
     */
    private void setupChart() {
        binding.daysChart.setDrawBorders(false);
        binding.daysChart.setFitBars(true);

        binding.daysChart.getAxisLeft().setDrawLabels(false);
        binding.daysChart.getAxisLeft().setDrawGridLines(false);
        binding.daysChart.getAxisLeft().setAxisMinimum(0);
        binding.daysChart.getAxisLeft().setAxisMaximum(6000.0f);
        binding.daysChart.getAxisLeft().setDrawAxisLine(false);
        binding.daysChart.getAxisRight().setDrawLabels(false);
        binding.daysChart.getAxisRight().setDrawGridLines(false);
        binding.daysChart.getAxisRight().setDrawAxisLine(false);
        binding.daysChart.getAxisRight().setAxisMinimum(0);
        binding.daysChart.getAxisRight().setAxisMaximum(6000.0f);
        binding.daysChart.getXAxis().setDrawGridLines(false);
        binding.daysChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.daysChart.getXAxis().setTextColor(getContext().getColor(R.color.pelsanix_dunkelgrau_1));

        binding.daysChart.getLegend().setEnabled(false);

        Description description = new Description();
        // An empty text leaves no description on the chart.
        description.setText("");
        binding.daysChart.setDescription(description);

        // Formats km with up to two decimals and at least one integer digit, in the default
        // locale: 5234 m gives "5.23", and 500 m gives "0.5".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumIntegerDigits(1);
        // Resolved once here and captured by the formatter, which uses them on every redraw.
        String[] dayLabels = dayLabels();

        // Each change to chartData builds a fresh formatter and BarData and redraws the chart.
        chartModel.chartData().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, AxisBase axis) {
                        if (axis instanceof XAxis) {
                            // X values are bar indices 0 to 6, with 0 being Monday as bucketed by
                            // the view model, so the value casts straight to an array index.
                            return dayLabels[(int)value];
                        }
                        return super.getAxisLabel(value, axis);
                    }

                    @Override
                    public String getBarLabel(BarEntry entry) {
                        // Days with no distance get no value label.
                        if (entry.getY() > 0) {
                            return nf.format(entry.getY() / 1000) + " km";
                        }
                        return "";
                    }
                };
                binding.daysChart.getXAxis().setValueFormatter(formatter);

                // Relies on chartData holding a bar data set; the view model stores a BarDataSet.
                BarData dataSets = new BarData((IBarDataSet) chartModel.chartData().get());
                dataSets.setValueTextSize(9);
                dataSets.setValueTextColor(getContext().getColor(R.color.pelsanix_violett_dunkel));
                dataSets.setValueFormatter(formatter);
                // Only the left axis grows to fit the tallest bar, and it is not lowered back to
                // 6000 by later, smaller data.
                if (dataSets.getYMax() > 6000.0f) {
                    binding.daysChart.getAxisLeft().setAxisMaximum(dataSets.getYMax());
                }
                binding.daysChart.setData(dataSets);

                // Forces a redraw with the new data.
                binding.daysChart.invalidate();
            }
        });
    }

    /**
     * Seven labels, indexed to match the bar positions 0 to 6.
     */
    private String[] dayLabels() {
        return new String[] {
            getContext().getString(R.string.profile_day_short_0),
            getContext().getString(R.string.profile_day_short_1),
            getContext().getString(R.string.profile_day_short_2),
            getContext().getString(R.string.profile_day_short_3),
            getContext().getString(R.string.profile_day_short_4),
            getContext().getString(R.string.profile_day_short_5),
            getContext().getString(R.string.profile_day_short_6)
        };
    }
}
