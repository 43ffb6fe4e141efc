/*
 * Shows a finished run's results on two pager pages, a line chart and a map route, driven by
 * FinishRunPresenter and its FinishViewModel. The presenter is built from intent extras. When the
 * attached MapFragment reports its map ready, loadRunSession starts, and view-model property
 * callbacks draw polylines, grow the shared mapBounds builder and post a camera move to fit them.
 * onRunSaved opens the web login under request 677, and onActivityResult passes back the token URI
 * or opens the connect screen on cancel. Request 1 reports a pending-intent outcome through
 * resultRelay. A back press while the quit row is visible asks first, and either answer goes to
 * the presenter.
 */
package ch.pelsanix.trails.ui.run.finish;

import maps.CameraUpdates;
import maps.MapController;
import maps.MapReadyCallback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.base.BaseActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import app.databinding.FinishedRunBinding;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import track.TrackSegment;
import com.google.android.gms.maps.model.PolylineOptions;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.plus.weblogin.PelsanixPlusWebLoginActivity;
import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import geo.GeoPoint;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class FinishRunActivity extends BaseActivity<FinishRunPresenter> implements MapReadyCallback, FinishRunPresenter.FinishRunListener {

    private static final String TAG = FinishRunActivity.class.getSimpleName();

    /**
     * Map fragment containing google map
     */
    private MapFragment mapFragment;

    /**
     * Map bounds to store polyline bounds
     */
    private LatLngBounds.Builder mapBounds;

    /**
     * Databinding reference for finish run layout
     */
    protected FinishedRunBinding binding;

    /**
     * View model containing UI state
     */
    protected FinishViewModel viewModel;

    /**
     * Relay emitting the result of a pending intent resolution
     */
    private com.jakewharton.rxrelay.PublishRelay<Boolean> resultRelay = com.jakewharton.rxrelay.PublishRelay.create();

    @Override
    public FinishRunPresenter createPresenter() {

        // -1 is the fallback when the extra is missing; both factory methods always set it.
        FinishRunPresenter runPresenter = new FinishRunPresenter(getIntent().getLongExtra("runSessionId", -1));

        // Intents from createIntent lack this extra, so they default to no pending transfer.
        runPresenter.setPendingRedeem(getIntent().getBooleanExtra("runPointsTransfer", false));

        return runPresenter;
    }

    protected void setupToolbar() {
        Toolbar.attachToActivity(this, false);
        setTitle(R.string.tracking_results_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finish_run);

        // Assign model to view
        viewModel = presenter.getViewModel();
        // viewModel must be assigned before observeViewModel and setupChart run, because both
        // register callbacks on its fields.
        binding.setViewModel(viewModel);

        // Register listener
        presenter.setListener(this);

        // Attach toolbar
        setupToolbar();

        // Observe viewModel changes
        observeViewModel();

        // Setup view pager
        setupViewPager();

        // Setup chart
        setupChart();
    }

    public static Intent createIntent(Context context, long runSessionId) {
        Intent intent = new Intent(context, FinishRunActivity.class);
        intent.putExtra("runSessionId", runSessionId);
        return intent;
    }

    /**
     * Builds on createIntent, so the session id extra is set the same way, then adds the transfer
     * flag.
     */
    public static Intent createIntentWithTransfer(Context context, long runSessionId, boolean transfer) {
        Intent intent = createIntent(context,runSessionId);
        intent.putExtra("runPointsTransfer", transfer);
        return intent;
    }

    /**
     * Launches the sender under request code 1. onActivityResult later emits true on the relay for
     * RESULT_OK (-1) and false for any other code. A PublishRelay only reaches current
     * subscribers, so callers subscribe to the returned relay before that result arrives. If
     * sending throws, the error is only logged and the relay is still returned, without an
     * emission.
     */
    public rx.Observable<Boolean> resolvePendingIntent(PendingIntent pendingIntent) {
        try {

            startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "error during google api client resolution", e);
        }
        return resultRelay;
    }

    @Override
    public void onRunSaved(long runId){
        // Request code 677 is what onActivityResult matches to read the login's 669 or 668 result.
        startActivityForResult(PelsanixPlusWebLoginActivity.createIntent(), 677);
    }

    private void scheduleRouteRedraw(){
        final MapController map = mapFragment.getMap();
        if(map == null){
            return;
        }
        // The camera move is deferred to the UI message queue instead of running inside the
        // property callback that asked for it.
        binding.getRoot().post(() -> {
            moveCameraToBounds(map);
        });
    }

    /**
     * Callers check mapFragment.getMap() for null before calling, because this method does not.
     * colorCode is a color resource id and is resolved with ContextCompat below.
     */
    private void drawRoute(int colorCode){

        // Make sure we have location list available
        if (viewModel.getTransferRecords().get() == null) {
            return;
        }

        // Get map from base fragment
        final MapController map = this.mapFragment.getMap();

        // Get chartRecords
        List<TrackSegment> chartRecords = viewModel.getTransferRecords().get();

        // Extract GeoPoints from chartRecords
        List<LatLng> latLngPoints = new ArrayList<>();
        // Each segment contributes its start point and only the last also adds its end. For
        // segments s0, s1, s2 the line is start0, start1, start2, end2. An empty list gives an
        // empty polyline and adds nothing to the bounds.
        for (int i = 0; i < chartRecords.size(); i += 1) {
            TrackSegment chartRecord = chartRecords.get(i);
            GeoPoint geoPoint = chartRecord.getStartPoint();
            latLngPoints.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));

            // Add last point
            if (i == chartRecords.size() - 1) {
                geoPoint = chartRecord.getEndPoint();
                latLngPoints.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
            }

        }

        // Add polyline to map
        map.addPolyline(new PolylineOptions()
                .width(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .color(ContextCompat.getColor(this, colorCode))
                .addAll(latLngPoints));

        // The builder is created lazily and never reset, so the camera bounds cover every polyline
        // drawn so far, including ones removed by map.clear().
        if(mapBounds == null){
            mapBounds = LatLngBounds.builder();
        }

        for (LatLng point : latLngPoints) {
            mapBounds.include(point);
        }

    }

    private void setupChart() {

        // Finalize chart
        binding.dataLayout.chart.setNoDataText("");
        binding.dataLayout.chart.setDrawBorders(false);
        binding.dataLayout.chart.getAxisLeft().setDrawLabels(false);
        binding.dataLayout.chart.getAxisLeft().setDrawGridLines(false);
        binding.dataLayout.chart.getAxisLeft().setDrawAxisLine(false);
        binding.dataLayout.chart.getAxisRight().setDrawLabels(false);
        binding.dataLayout.chart.getAxisRight().setDrawGridLines(false);
        binding.dataLayout.chart.getAxisRight().setDrawAxisLine(false);
        // 0 to 6000 is only the starting x range; each data update replaces the maximum below.
        binding.dataLayout.chart.getXAxis().setAxisMinimum(0);
        binding.dataLayout.chart.getXAxis().setAxisMaximum(6000f);
        binding.dataLayout.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.dataLayout.chart.getXAxis().setTextColor(this.getBaseContext().getColor(R.color.pelsanix_dunkelgrau_1));
        binding.dataLayout.chart.getXAxis().setDrawAxisLine(false);
        binding.dataLayout.chart.getLegend().setEnabled(false);

        // Remove Description
        Description desc = new Description();
        desc.setText("");
        binding.dataLayout.chart.setDescription(desc);

        // Distances in metres become kilometres with up to two decimals and at least one integer
        // digit. For example, 1234 gives "1.23 km" and 500 gives "0.5 km", with the locale's
        // decimal separator.
        final NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumIntegerDigits(1);

        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // Return non empty string to x-axis only
                if (axis instanceof XAxis) {
                    return numberFormat.format(value / 1000f) + " km";
                }

                return "";
            }

            @Override
            public String getPointLabel(com.github.mikephil.charting.data.Entry iChartData) {
                return "";
            }
        };

        binding.dataLayout.chart.getXAxis().setValueFormatter(formatter);
        binding.dataLayout.chart.getAxisRight().setValueFormatter(formatter);

        viewModel.getChartData().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Push data to chart
                com.github.mikephil.charting.data.LineData dataSets = new com.github.mikephil.charting.data.LineData(viewModel.getChartData().get());
                binding.dataLayout.chart.setData(dataSets);
                // The axis end is rounded up to a whole kilometre. An xMax of 4321 becomes
                // ceil(4.321) = 5, so 5000, while exactly 5000 stays 5000.
                binding.dataLayout.chart.getXAxis().setAxisMaximum((float)Math.ceil((dataSets.getXMax()/1000f)) * 1000);

                // Refresh chart
                binding.dataLayout.chart.invalidate();

            }
        });
    }

    private void observeViewModel() {

        // Draw default route on listener if no polyline is available
        viewModel.getTransferRecords().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Nothing is drawn before the map exists, so a records update that arrives earlier
                // is not replayed.
                if(mapFragment.getMap() != null) {

                    // The violet default route appears only while no route points exist. Otherwise
                    // the route-points callback draws the records in red.
                    if (viewModel.getRoutePoints().get() == null) {
                        drawRoute(R.color.pelsanix_violett_dunkel);
                        // The builder is created even when drawRoute returned early. build() on an
                        // empty builder throws, moveCameraToBounds swallows that, and the camera
                        // stays where it is.
                        if (mapBounds == null) {
                            mapBounds = LatLngBounds.builder();
                        }
                    }
                    scheduleRouteRedraw();
                }
            }
        });

        // Set polyline on route update
        viewModel.getRoutePoints().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Get map from base fragment
                final MapController map = mapFragment.getMap();

                if (map != null) {
                    // Release default route
                    map.clear();
                    drawRoute(R.color.signal_red);
                    List<LatLng> latLngPoints = viewModel.getRoutePoints().get();
                    map.addPolyline(new PolylineOptions()
                            .width(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                            .color(viewModel.getRouteColor().get())
                            .addAll(latLngPoints));

                    // Calculate bounds
                    if(mapBounds == null){
                        mapBounds = LatLngBounds.builder();
                    }
                    // The route points join the records' points already in the builder, so the
                    // camera fits both.
                    for (LatLng point : latLngPoints) {
                        mapBounds.include(point);
                    }

                    scheduleRouteRedraw();

                }
            }
        });
    }

    /**
     * Both pages are views already inflated in the activity's binding and are reused rather than
     * created per position.
     */
    private void setupViewPager() {

        // Bind adapter to viewPager
        binding.viewPager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                return view == obj;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title;
                switch (position) {
                    case 0:
                        title = FinishRunActivity.this.getString(R.string.tracking_results_data);
                        break;

                    case 1:
                        title = FinishRunActivity.this.getString(R.string.tracking_results_map);
                        break;

                    default:
                        title = FinishRunActivity.this.getString(R.string.tracking_data);
                        break;
                }
                return title;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View view;

                switch (position) {
                    case 0:
                        view = binding.dataLayout.getRoot();
                        break;

                    case 1:
                        view = binding.mapLayout.getRoot();
                        break;

                    default:
                        view = binding.dataLayout.getRoot();
                        break;
                }

                // Add view to container if not already added
                if (view.getParent() == null) {
                    container.addView(view);
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }


        });

        // Connect tabLayout to viewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void moveCameraToBounds(MapController map)
    {
        try{
            // 10 dp of padding keeps the outermost points off the map edge.
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            // Any failure, including build() on a builder with no points, is caught, and the
            // camera is left unchanged.
            map.moveCamera(CameraUpdates.newLatLngBounds(mapBounds.build(), padding));
        }catch(Exception ex){
            //mapbounds not ready/valid
        }
    }


    @Override
    public void onMapReady(MapController map)
    {
        // The run session loads here rather than in onCreate, while the drawing callbacks skip
        // their work whenever getMap() is null.
        if(presenter != null)
            presenter.loadRunSession();

        map.setMinZoomPreference(0.0f);
    }

    @Override
    public void onRestError(RestErrorException error) {
        showRestError(error);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Assign map fragment
        if (fragment instanceof MapFragment) {
            // mapFragment is assigned only here, and the map callbacks dereference it, so the
            // layout's MapFragment has to attach before view-model updates arrive.
            mapFragment = (MapFragment) fragment;
            ((MapFragment) fragment).setMapReadyListener((MapReadyCallback) this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication)getApplication()).trackScreen(this, "LAUF_BEENDEN");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK; any other code, including a user cancel, emits false.
            resultRelay.call(resultCode == -1);
        } else if(requestCode == 677){
            // 669 and 668 are the codes PelsanixPlusWebLoginActivity sets. A 669 without a data
            // URI, or any other code, does nothing here.
            if(resultCode == 669 && data != null && data.getData() != null) {
                presenter.handleTokenUri(data.getData());
            } else if(resultCode == 668){
                // A cancelled or abandoned login sends the user to the connect screen, tagged as
                // coming from a trail run.
                Intent intent = PelsanixPlusConnectActivity.newIntentFrom(FinishRunActivity.this, PelsanixPlusConnectActivity.ComingFrom.TRAIL_RUN);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Ask before leaving while the quit panel is visible
        if (binding.dataLayout.fourthRowLayout.getVisibility() == View.VISIBLE) {

            new MaterialDialog.Builder(this)
                .content(R.string.tracking_results_quit)
                .positiveText(R.string.general_yes)
                .negativeText(R.string.general_no)
                .onPositive((dialog, which) -> onQuitConfirmed(dialog, which))
                .onNegative((dialog, which) -> onQuitCancelled(dialog, which))
                .show();

        } else {

            super.onBackPressed();

        }

    }

    private void onQuitConfirmed(MaterialDialog dialog, DialogAction which) {
        // Answering yes to the quit question calls retrySaveAction.
        presenter.retrySaveAction();
    }

    private void onQuitCancelled(MaterialDialog dialog, DialogAction which) {
        // Answering no calls retryDiscardAction; back never falls through to super while this
        // dialog is used.
        presenter.retryDiscardAction();
    }

}
