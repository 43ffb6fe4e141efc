/*
 * Hosts a three-page statistics screen (overview, records, completed trails) backed by the summary
 * view model taken from activityViewModel. onCreate first builds the weekly pager and its page
 * indicator and binds the summary. It then wires the outer pager, the date buttons, the trail list
 * and the filter button, and finally asks activityViewModel to update its dates. The trail list is
 * refilled whenever the view model's items property changes. Sorting is switched by pushing a
 * SortMode into the summary's sort-mode relay while swapping which SectionHeaderDecoration is
 * attached. The start and end date pickers write back into the view model's date values, each one
 * bounded by the other.
 */
package ch.pelsanix.trails.ui.statistics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.base.MenuActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.vo.DateValue;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trails.ui.statistics.mystatistics.MyStatisticsFragment;
import ch.pelsanix.trails.ui.statistics.viewmodels.SortMode;
import ch.pelsanix.trailsapp.R;

import app.databinding.ProfileStatisticsBinding;

import decoration.ListDividerDecoration;

import statistics.viewmodel.CompletedTrailsViewModel;
import statistics.viewmodel.StatisticItem;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StatisticsActivity extends MenuActivity<StatisticsViewModel> {
    /**
     * Set in onCreate by setContentView; every setup method reads it, so all of them must run
     * after that call.
     */
    private ProfileStatisticsBinding binding;
    private StatisticsAdapter adapter;
    /**
     * Month/year section headers for the trail list, kept so the filter handlers can detach it and
     * reattach it when switching to or from date sorting.
     */
    private SectionHeaderDecoration headerDecoration;
    /**
     * Single "filter by" header used for the speed, distance and duration sorts; null until one of
     * them is first chosen, and replaced by a new instance on every such selection.
     */
    private SectionHeaderDecoration filterDecoration = null;
    /**
     * The summary view model, assigned in onCreate before setupStatisticsList registers its items
     * callback.
     */
    private CompletedTrailsViewModel viewModel;
    /**
     * The screen's presenter, which owns the summary and loads the runs; it is the presenter that
     * the base class created, kept under this name beside the summary field above.
     */
    private StatisticsViewModel activityViewModel;

    /**
     * The boolean extra makes setupViewPager open on the completed-trails page (index 2).
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking another,
     * and NO_ANIMATION suppresses the transition.
     */
    public static Intent createIntent(Context context, boolean showCompletedTrails) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("completedTrails", showCompletedTrails);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Every position gets section id 0, so only position 0 starts a section and one header such as
     * "<filter by>: <speed>" sits above the whole list.
     */
    private SectionHeaderDecoration createFilterDecoration(int filterTextId) {
        return new SectionHeaderDecoration(new SectionHeaderDecoration.HeaderProvider() {
            @Override
            public String getSectionTitle(int position) {
                return String.format("%s: %s", getString(R.string.statistics_filter_by), getString(filterTextId));
            }

            @Override
            public long getSectionId(int position) {
                return 0;
            }
        });
    }

    /**
     * SRC_ATOP keeps the circle's alpha shape but replaces its color with the given resource
     * color.
     */
    private Drawable tintCircle(int colorId) {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.circle).mutate();
        icon.setColorFilter(ContextCompat.getColor(this, colorId), PorterDuff.Mode.SRC_ATOP);
        return icon;
    }

    private void setupStatisticsList() {
        // Pushes the whole current list into the adapter on each change; nothing is copied at
        // setup, so the list stays empty until the first change notification arrives.
        viewModel.getItems().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateStatistics(viewModel.getItems().get());
            }
        });

        adapter = new StatisticsAdapter(this::onEntryClicked);

        RecyclerView recyclerView = binding.completedTrails.trailList;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));

        // Month names in the default locale, indexed by Calendar.MONTH, which is zero-based (0 =
        // January).
        String[] months = new DateFormatSymbols(Locale.getDefault()).getMonths();
        headerDecoration = new SectionHeaderDecoration(new SectionHeaderDecoration.HeaderProvider() {
            @Override
            public String getSectionTitle(int position) {
                // Reads the adapter's current list, so the position must be valid for it; a March
                // 2021 item gives months[2] and, in an English locale, the title "March 2021".
                Calendar date = adapter.getItems().get(position).getDate();
                int month = date.get(Calendar.MONTH);
                int year = date.get(Calendar.YEAR);
                return String.format(Locale.getDefault(), "%s %d", months[month], year);
            }

            @Override
            public long getSectionId(int position) {
                Calendar date = adapter.getItems().get(position).getDate();
                // Packs year and zero-based month into one id, e.g. March 2021 gives 2021*100+2 =
                // 202102, so items in the same calendar month share a section and different months
                // never collide.
                return date.get(Calendar.YEAR) * 100 + date.get(Calendar.MONTH);
            }
        });
        // Attached at setup, so the list starts with month headers; the filter handlers later swap
        // it against a filter header.
        recyclerView.addItemDecoration(headerDecoration);
    }

    private void setupDateButtons() {
        // The same two listeners serve all three pages, so each page's buttons edit the same start
        // and end dates in the view model.
        View.OnClickListener showStartDatePicker = this::showStartDatePicker;
        View.OnClickListener showEndDatePicker = this::showEndDatePicker;

        binding.statisticsOverview.startDateButton.setOnClickListener(showStartDatePicker);
        binding.statisticsOverview.endDateButton.setOnClickListener(showEndDatePicker);

        binding.statisticsRecords.shareButton.setOnClickListener(showStartDatePicker);
        binding.statisticsRecords.statisticsButton.setOnClickListener(showEndDatePicker);

        binding.completedTrails.primaryButton.setOnClickListener(showStartDatePicker);
        binding.completedTrails.secondaryButton.setOnClickListener(showEndDatePicker);
    }

    private void setupFilterButton() {
        binding.completedTrails.filterMode.setOnClickListener(this::showFilterSheet);
    }

    private void setupViewPager() {
        // Pages are not inflated here: instantiateItem returns the root views of the three page
        // bindings that were inflated with the activity layout.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; the binding keeps it, and instantiateItem can add the
                // same view again later.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.statistics_overview);
                    case 1:
                        return getString(R.string.statistics_records);
                    case 2:
                        return getString(R.string.statistics_completed_trails);
                    default:
                        return getString(R.string.statistics_overview);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ViewDataBinding binding;
                switch (position) {
                    case 0:
                        binding = StatisticsActivity.this.binding.statisticsOverview;
                        break;
                    case 1:
                        binding = StatisticsActivity.this.binding.statisticsRecords;
                        break;
                    case 2:
                        binding = StatisticsActivity.this.binding.completedTrails;
                        break;
                    default:
                        binding = StatisticsActivity.this.binding.statisticsOverview;
                        break;
                }
                View view = binding.getRoot();
                // A view can have only one parent, so it is added only while detached; an already
                // attached page is returned as it is.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                return view;
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, every page stays attached once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        Intent intent = getIntent();
        // Defaults to false when the extra is absent, which leaves the pager on page 0.
        boolean toCompletedTrails = intent.getBooleanExtra("completedTrails", false);
        if (toCompletedTrails) {
            binding.viewPager.setCurrentItem(2);
        }

        // The first page is tracked explicitly because the listener below is registered after
        // setCurrentItem(2) and only reports later page changes.
        trackPage(binding.viewPager.getCurrentItem());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                trackPage(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onEntryClicked(StatisticItem statisticItem, int position) {
        // Only the item is forwarded to the selection relay; the position is not passed on.
        viewModel.getSelectionRelay().call(statisticItem);
    }

    private void showEndDatePicker(View view) {
        // The dialog opens at the current end date and does not allow a day before the current
        // start date.
        DateValue startTime = viewModel.getStartTime();
        DateValue endTime = viewModel.getEndTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime.getRawValue().get());

        // The lambda captures this Calendar, so applyEndDate keeps its time of day and only
        // changes the date part.
        DatePickerDialog.OnDateSetListener datePickerListener = (v, year, month, dayOfMonth) -> applyEndDate(calendar, endTime, v, year, month, dayOfMonth);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(startTime.getRawValue().get());
        datePickerDialog.show();
    }

    private void showStartDatePicker(View view) {
        DateValue startTime = viewModel.getStartTime();
        DateValue endTime = viewModel.getEndTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime.getRawValue().get());

        DatePickerDialog.OnDateSetListener datePickerListener = (v, year, month, dayOfMonth) -> applyStartDate(calendar, startTime, v, year, month, dayOfMonth);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(endTime.getRawValue().get());
        datePickerDialog.show();
    }

    /**
     * Calendar.set(year, month, day) leaves the time fields unchanged, so an end of 10 May 23:59
     * changed to 12 May becomes 12 May 23:59; month arrives zero-based from the DatePicker, as
     * Calendar expects.
     */
    private static void applyEndDate(Calendar calendar, DateValue endTime, DatePicker datePicker, int year, int month, int day) {
        calendar.set(year, month, day);
        endTime.updateFromRaw(calendar.getTimeInMillis());
    }

    /**
     * Mirror of applyEndDate for the start value; the chosen day keeps the previous start's time
     * of day.
     */
    private static void applyStartDate(Calendar calendar, DateValue startTime, DatePicker datePicker, int year, int month, int day) {
        calendar.set(year, month, day);
        startTime.updateFromRaw(calendar.getTimeInMillis());
    }

    /**
     * Detaches both decorations before adding a fresh filter header, so exactly one kind of header
     * remains on the list.
     */
    private void onSpeedFilterSelected(BottomSheetDialog bottomSheetDialog, View clickedView) {
        binding.completedTrails.trailList.removeItemDecoration(headerDecoration);
        binding.completedTrails.trailList.removeItemDecoration(filterDecoration);
        filterDecoration = createFilterDecoration(R.string.statistics_filter_by_speed);
        binding.completedTrails.trailList.addItemDecoration(filterDecoration);
        // The new order is handed to the summary view model through its relay; this activity never
        // reorders the adapter list itself.
        activityViewModel.getSummary().getSortModeRelay().call(SortMode.BY_SPEED);
        bottomSheetDialog.dismiss();
    }

    private void onDistanceFilterSelected(BottomSheetDialog bottomSheetDialog, View clickedView) {
        binding.completedTrails.trailList.removeItemDecoration(headerDecoration);
        binding.completedTrails.trailList.removeItemDecoration(filterDecoration);
        filterDecoration = createFilterDecoration(R.string.statistics_filter_by_distance);
        binding.completedTrails.trailList.addItemDecoration(filterDecoration);
        activityViewModel.getSummary().getSortModeRelay().call(SortMode.BY_DISTANCE);
        bottomSheetDialog.dismiss();
    }

    /**
     * Brings back the month/year section headers in place of a filter header; filterDecoration
     * keeps its last value and is only detached here.
     */
    private void onDateFilterSelected(BottomSheetDialog bottomSheetDialog, View clickedView) {
        binding.completedTrails.trailList.removeItemDecoration(headerDecoration);
        binding.completedTrails.trailList.removeItemDecoration(filterDecoration);
        binding.completedTrails.trailList.addItemDecoration(headerDecoration);
        activityViewModel.getSummary().getSortModeRelay().call(SortMode.BY_DATE);
        bottomSheetDialog.dismiss();
    }

    /**
     * Same steps as the speed handler, with the duration label and SortMode.BY_DURATION.
     */
    private void onDurationFilterSelected(BottomSheetDialog bottomSheetDialog, View clickedView) {
        binding.completedTrails.trailList.removeItemDecoration(headerDecoration);
        binding.completedTrails.trailList.removeItemDecoration(filterDecoration);
        filterDecoration = createFilterDecoration(R.string.statistics_filter_by_duration);
        binding.completedTrails.trailList.addItemDecoration(filterDecoration);
        activityViewModel.getSummary().getSortModeRelay().call(SortMode.BY_DURATION);
        bottomSheetDialog.dismiss();
    }

    /**
     * Inflated without a parent because the dialog provides the container; each option gets this
     * dialog so it can dismiss it after applying its sort, and the time-period option maps to date
     * sorting.
     */
    private void showFilterSheet(View button) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.view_profile_statistics_completed_trails_filter, null);

        view.findViewById(R.id.filter_by_speed).setOnClickListener(v -> onSpeedFilterSelected(bottomSheetDialog, v));
        view.findViewById(R.id.filter_by_distance).setOnClickListener(v -> onDistanceFilterSelected(bottomSheetDialog, v));
        view.findViewById(R.id.filter_by_time_period).setOnClickListener(v -> onDateFilterSelected(bottomSheetDialog, v));
        view.findViewById(R.id.filter_by_duration).setOnClickListener(v -> onDurationFilterSelected(bottomSheetDialog, v));

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Supplies the same drawable for every page position.
     */
    private static Drawable passThroughStart(Drawable startIcon, int position) {
        return startIcon;
    }

    private static Drawable passThroughEnd(Drawable endIcon, int position) {
        return endIcon;
    }

    private void updateStatistics(List<StatisticItem> statisticItems) {
        adapter.setItems(statisticItems);
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_statistics;
    }

    @Override
    public StatisticsViewModel createViewModel() {
        return new StatisticsViewModel();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity together with the activities below it in the task that share
        // its affinity, instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because every following step reads fields of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics);
        activityViewModel = presenter;

        // Three week pages, oldest first: two weeks back, last week and the current week.
        binding.statisticsOverview.weekPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                // For the last page, weeksBefore = 3 - 2 - 1 = 0 (the current week); page 0 gives
                // 2 (two weeks back).
                int weeksBefore = getCount() - position - 1;
                Calendar startTime = Calendar.getInstance();
                startTime.setFirstDayOfWeek(Calendar.MONDAY);
                // Moves to Monday of the calendar's current week, then back by whole weeks; adding
                // to WEEK_OF_MONTH rolls over month and year boundaries.
                startTime.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                startTime.add(Calendar.WEEK_OF_MONTH, -1 * weeksBefore);
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);
                long start = startTime.getTimeInMillis();
                // Six days after Monday 00:00:00.000, set to 23:59:59.999, is the inclusive end of
                // Sunday, so each page spans exactly one Monday-to-Sunday week.
                startTime.add(Calendar.DAY_OF_WEEK, 6);
                startTime.set(Calendar.HOUR_OF_DAY, 23);
                startTime.set(Calendar.MINUTE, 59);
                startTime.set(Calendar.SECOND, 59);
                startTime.set(Calendar.MILLISECOND, 999);
                long end = startTime.getTimeInMillis();
                return MyStatisticsFragment.newInstance(start, end);
            }
        });
        // Opens on the current week, the last page.
        binding.statisticsOverview.weekPager.setCurrentItem(2);
        // A limit of 2 keeps both earlier weeks loaded while the current week is shown.
        binding.statisticsOverview.weekPager.setOffscreenPageLimit(2);

        Drawable passThroughStartIcon = tintCircle(R.color.pelsanix_dunkelgrau_2);
        Drawable passThroughEndIcon = tintCircle(R.color.pelsanix_dunkelgrau_1);
        binding.statisticsOverview.pageIndicator.setIndicatorDrawables(
                (startPage) -> passThroughStart(passThroughStartIcon, startPage),
                (endPage) -> passThroughEnd(passThroughEndIcon, endPage)
        );
        binding.statisticsOverview.pageIndicator.setViewPager(binding.statisticsOverview.weekPager);

        // Must be assigned before setupStatisticsList, which registers a callback on this object.
        viewModel = activityViewModel.getSummary();
        binding.setViewModel(viewModel);

        setupViewPager();

        setupDateButtons();

        setupStatisticsList();

        setupFilterButton();

        // Runs last, after every listener and callback is in place.
        activityViewModel.updateDates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_statistics, menu);
        // Date sorting is shown as selected at start, matching the month headers attached in
        // setupStatisticsList.
        menu.findItem(R.id.menu_statistics_sort_by_date).setChecked(true);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Positions 0 and 1 get their own labels; every other position, including page 2, reports the
     * trails label.
     */
    private void trackPage(int position) {
        String trackLabel;
        switch (position) {
            case 0:
                trackLabel = "STATISTIK_ÜBERSICHT";
                break;

            case 1:
                trackLabel = "STATISTIK_REKORDE";
                break;

            default:
                trackLabel = "STATISTIK_TRAILS";
        }
        ((TrailsApplication)getApplication()).trackScreen(this, trackLabel);
    }
}
