/*
 * Shows one trail's details in a five-page tabbed pager with two maps and an altitude chart.
 * onCreateView inflates the binding and resolves the chart colors. onActivityCreated injects,
 * takes the view model from the presenter and registers itself as the presenter's listener, then
 * sets up the pager, the maps and the contact clicks, in that order. Whenever the view model's
 * coordinates change, one callback redraws the route on both maps and rebuilds the chart;
 * onDestroyView unregisters it. The listener methods open maps, dialers, URLs or a directions
 * intent.
 */
package ch.pelsanix.trails.ui.run.trails.details.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import app.ui.base.BaseActivity;

import com.google.android.gms.maps.model.TileOverlayOptions;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;

import app.view.clicks.ClickEvent;
import app.view.clicks.ViewClicks;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.databinding.TrailDetailsBaseBinding;

import app.mvp.BaseFragment;

import app.heatmap.HeatmapTileProvider;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

import util.ContactActions;
import util.MapIcons;

public class TrailDetailsFragment extends BaseFragment<TrailDetailsFragment2> implements TrailDetailsFragment2.DetailsListener {

    private TrailDetailsViewModel viewModel;

    private MapFragment mapFragment;
    private MapFragment heightMapFragment;

    private TrailDetailsBaseBinding binding;

    /**
     * Two colors resolved in onCreateView and passed as the height map's tile colors.
     */
    private int chartColors[];

    /**
     * Kept so onDestroyView can unregister it; until then the view model holds this callback and,
     * through it, this fragment's views.
     */
    private Observable.OnPropertyChangedCallback coordinatesCallback;

    /**
     * Both map fragments report readiness here, and the presenter is not told which map became
     * ready.
     */
    private void onMapReady(maps.MapController map) {
        presenter.onMapReady();
    }

    private void drawHeightProfile(List<TrailDetailsViewModel.Coordinate> locations) {
        // Builds one entry per coordinate, with x as the list index and y as the altitude.
        // Altitudes 400, 410 and 405 give (0,400), (1,410) and (2,405), so the x axis shows sample
        // order, not distance.
        List<Entry> values = new ArrayList<>(locations.size());

        for(int i = 0; i < locations.size(); i++) {
            TrailDetailsViewModel.Coordinate c = locations.get(i);
            Entry e = new Entry((float)i, (float) c.getAltitude());
            values.add(e);
        }

        // Drawn as a bare line: no point circles, no highlight on touch, no value labels.
        LineDataSet set = new LineDataSet(values, "altitude values");
        set.setColor(getContext().getColor(R.color.pelsanix_violett_dunkel));
        set.setLineWidth(2);
        set.setDrawCircles(false);
        set.setHighlightEnabled(false);
        set.setDrawValues(false);

        // An empty no-data text leaves the chart blank instead of showing a message when it has no
        // data.
        binding.heightProfilePage.chart.setNoDataText("");
        binding.heightProfilePage.chart.setDrawBorders(false);

        // Only the left axis ends up with labels and grid lines; the right axis and the x axis
        // draw nothing, and the legend and description are hidden below.
        binding.heightProfilePage.chart.getAxisLeft().setDrawLabels(true);
        binding.heightProfilePage.chart.getAxisLeft().setDrawGridLines(true);
        binding.heightProfilePage.chart.getAxisLeft().setDrawAxisLine(true);
        binding.heightProfilePage.chart.getAxisLeft().setTextColor(getContext().getColor(R.color.pelsanix_dunkelgrau_1));
        binding.heightProfilePage.chart.getAxisLeft().setDrawAxisLine(false);
        binding.heightProfilePage.chart.getAxisRight().setDrawLabels(false);
        binding.heightProfilePage.chart.getAxisRight().setDrawGridLines(false);
        binding.heightProfilePage.chart.getAxisRight().setDrawAxisLine(false);

        binding.heightProfilePage.chart.getXAxis().setDrawLabels(false);
        binding.heightProfilePage.chart.getXAxis().setDrawGridLines(false);
        binding.heightProfilePage.chart.getXAxis().setDrawAxisLine(false);
        binding.heightProfilePage.chart.getLegend().setEnabled(false);

        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setText("");
        binding.heightProfilePage.chart.setDescription(description);

        // Left-axis labels use the default locale, with at most two decimals and at least one
        // integer digit. 412.5 shows as "412.5", 0.25 as "0.25" and 400 as "400"; grouping stays
        // on, so 1250 shows as "1,250" in an English locale.
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        format.setMinimumIntegerDigits(1);

        com.github.mikephil.charting.formatter.ValueFormatter x = new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override public String getPointLabel(Entry entry) {
                return "";
            }

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // X-axis labels are blanked here as well as switched off above, and point labels
                // are always empty, so only the left axis shows numbers.
                if (axis instanceof XAxis) return "";
                return format.format(value);
            }
        };

        binding.heightProfilePage.chart.getXAxis().setValueFormatter(x);
        binding.heightProfilePage.chart.getAxisLeft().setValueFormatter(x);

        LineData set1 = new LineData(set);


        // invalidate() redraws the chart with the new data.
        binding.heightProfilePage.chart.setData(set1);
        binding.heightProfilePage.chart.invalidate();
    }

    private void drawRoute(maps.MapController map, int[] colors, List<TrailDetailsViewModel.Coordinate> locations) {

        // A map that is not ready is skipped and nothing is kept for later; the route reaches it
        // only if drawRoute runs again once it is ready.
        if (map == null) return;

        // Clearing first removes the previous start marker and tile overlay, so repeated
        // coordinate updates do not stack layers.
        map.clear();

        LatLngBounds.Builder bounds = LatLngBounds.builder();
        List<HeatmapTileProvider.WeightedPoint> points = new ArrayList<>(locations.size());

        for (int i = 0; i < locations.size(); i++) {
            TrailDetailsViewModel.Coordinate c = locations.get(i);
            LatLng location = new LatLng(c.getLatitude(), c.getLongitude());
            // Each point's altitude is its heatmap weight, and every point also widens the bounds
            // used for the camera.
            points.add(new HeatmapTileProvider.WeightedPoint(c.getAltitude(), location));
            bounds.include(location);

            // Only the first coordinate gets a marker, at the start of the trail.
            if (i == 0) {
                // Draw start marker
                mapmodel.MarkerIcon icon = MapIcons.fromDrawable(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.map_marker));
                map.addMarker(new mapmodel.MarkerOptions().icon(icon).position(location));
            }
        }

        HeatmapTileProvider provider = new HeatmapTileProvider<>(getContext(), points, colors, true);

        // clearTileCache on the new overlay makes it request its tiles afresh rather than reuse
        // cached ones.
        map.addTileOverlay(new TileOverlayOptions().tileProvider(provider)).clearTileCache();

        // Padding and shift are converted from dp to pixels for the screen density. At density
        // 2.0, 60 dp gives 120 px of padding around the bounds, and 28 dp gives a 56 px vertical
        // shift applied after the fit.
        maps.CameraUpdate cu = maps.CameraUpdates.newLatLngBounds(bounds.build(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        maps.CameraUpdate scroll = maps.CameraUpdates.scrollBy(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()));

        // A failed camera move is logged and not rethrown, so the route stays drawn and the camera
        // stays where it was.
        try {

            map.moveCamera(cu);
            map.moveCamera(scroll);

        } catch (Exception e) {
            Log.e("TRAIL_DETAILS_FRAGMENT", "Error while updating google camera position", e);
        }
    }

    /**
     * The id goes into the arguments under "trailId", the key createViewModel reads, so it
     * survives fragment recreation.
     */
    public static TrailDetailsFragment newInstance(String itemId) {
        TrailDetailsFragment fragment = new TrailDetailsFragment();
        Bundle args = new Bundle();

        args.putString("trailId", itemId);
        fragment.setArguments(args);

        return fragment;
    }

    private void bindNavigationClicks() {
        // The contact card's subtitle opens the address in a map and its title dials the phone
        // number; both read the view model's values at click time.
        ViewClicks.observeClicks(binding.contactInfo.subtitleText).subscribe(this::onMapsClicked);
        ViewClicks.observeClicks(binding.contactInfo.titleText).subscribe(this::onPhoneClicked);
    }

    private void setupMaps() {
        // Both maps are child fragments declared in this fragment's layout, and the casts expect
        // them to be MapFragment instances.
        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.setMapReadyListener(this::onMapReady);

        heightMapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map_heights);
        heightMapFragment.setMapReadyListener(this::onMapReady);

        coordinatesCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The route map gets the route color twice as its color array and the height map
                // gets the two chart colors; both are redrawn from the same coordinate list,
                // followed by the chart.
                drawRoute(mapFragment.getMap(), new int[] {viewModel.getRouteColor().get(), viewModel.getRouteColor().get()}, viewModel.getCoordinates().get());
                drawRoute(heightMapFragment.getMap(), chartColors, viewModel.getCoordinates().get());
                drawHeightProfile(viewModel.getCoordinates().get());
            }
        };
        viewModel.getCoordinates().addOnPropertyChangedCallback(coordinatesCallback);
    }

    private void setupPager() {
        binding.pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                // Five fixed pages whose views already exist in the binding; the adapter attaches
                // and detaches them rather than inflating new ones.
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View root;

                switch (position) {
                    // Position 0 falls to default. The screen events fire when a page is
                    // instantiated, which with the offscreen limit below can happen before the
                    // user opens that page.
                    default: ((TrailsApplication)getActivity().getApplication()).trackScreen(getActivity(), "LOCATION_DETAIL_TRAIL"); root = binding.trailPage.getRoot(); break;
                    case 1: ((TrailsApplication)getActivity().getApplication()).trackScreen(getActivity(), "LOCATION_DETAIL_HÖHE"); root = binding.heightProfilePage.getRoot(); break;
                    case 2: root = binding.activitiesPage.getRoot(); break;
                    case 3: ((TrailsApplication)getActivity().getApplication()).trackScreen(getActivity(), "LOCATION_DETAIL_STATISTIK"); root = binding.statisticsPage.getRoot(); break;
                    case 4: root = binding.morePage.getRoot(); break;
                }

                // A view can have only one parent, so it is added only while detached; adding it
                // again would throw.
                if (root.getParent() == null) container.addView(root);

                return root;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    default: return getString(R.string.trail_details_trail);
                    case 1: return getString(R.string.trail_details_height_profile);
                    case 2: return getString(R.string.trail_details_activities);
                    case 3: return getString(R.string.trail_details_statistics);
                    case 4: return getString(R.string.more);
                }
            }
        });
        // A limit of 5 with 5 pages keeps every page attached, so the maps and the chart stay
        // alive while swiping.
        binding.pager.setOffscreenPageLimit(5);

        // The tab labels come from getPageTitle.
        binding.tabs.setupWithViewPager(binding.pager);
    }

    private void onMapsClicked(ClickEvent o) {
        ContactActions.openMap(requireContext(), viewModel.getAddress().get());
    }

    private void onPhoneClicked(ClickEvent o) {
        ContactActions.callPhone(requireContext(), viewModel.getPhone().get());
    }

    @Override
    public void onLocationSelected(double lat, double lng) {
        Context ctx = getContext();
        // Builds a maps directions URI whose destination is "lat,lng": 47.05 and 8.31 give
        // daddr=47.05,8.31. %s on a Double uses Double.toString, which always prints a dot.
        Intent routeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s%s,%s", "http://maps.google.com/maps?&daddr=", lat, lng)));
        ctx.startActivity(routeIntent);
        // The route-start event is tracked only when the application is a TrailsApplication.
        if (ctx.getApplicationContext() instanceof TrailsApplication)
            ((TrailsApplication)ctx.getApplicationContext()).trackScreen(getContext(), "LOCATION_DETAIL_ROUTESTART");
    }

    @Override
    public void onStartClicked(String start) {
        // The start value is treated as an address to show on a map.
        ContactActions.openMap(getContext(), start);
    }

    @Override
    public void onEndClicked(String phone) {
        // The end value is treated as a phone number to call.
        ContactActions.callPhone(getContext(), phone);
    }

    @Override
    public void onNoteChanged(String note) {
        // The note value is treated as a URL to open.
        ContactActions.openUrl(getContext(), note);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection is skipped when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).getComponent().inject(this);
        }

        // The view model must be set before setupMaps, which registers the coordinates callback on
        // it.
        viewModel = presenter.getViewModel();
        presenter.setListener(this);
        presenter.bindEvents();

        binding.setViewModel(viewModel);

        // The pager attaches the page views first; the maps and click bindings then read views
        // from the same binding.
        setupPager();
        setupMaps();
        bindNavigationClicks();

        View v = getView();
        if (v != null) {
            TextView phone = v.findViewById(R.id.phone);
            // OR-ing the underline flag into the existing paint flags keeps all the others.
            phone.setPaintFlags(phone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = TrailDetailsBaseBinding.inflate(inflater, container, false);

        // Resolved here, before any coordinates callback can run, because drawRoute uses them for
        // the height map.
        chartColors = new int[]{
                ContextCompat.getColor(getContext(), R.color.pelsanix_violett_dunkel),
                ContextCompat.getColor(getContext(), R.color.pelsanix_violett_dunkel2)
        };

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops later coordinate changes from drawing into the destroyed view;
        // setting the field to null makes a second call a no-op.
        if (viewModel != null && coordinatesCallback != null) {
            viewModel.getCoordinates().removeOnPropertyChangedCallback(coordinatesCallback);
            coordinatesCallback = null;
        }
        super.onDestroyView();
    }

    @Override
    public TrailDetailsFragment2 createViewModel() {
        // Reads the id stored by newInstance; getArguments() is null for a fragment not created
        // through it.
        return new TrailDetailsFragment2(getArguments().getString("trailId"));
    }
}
