/*
 * Hosts the live run tracking screen: a three-page pager with statistics, gait cards and a status
 * page, plus a map fragment that draws the live trail and the chosen route. The activity only
 * wires views. It binds and observes the view model that its presenter fills, and it passes back,
 * up and quit actions to that presenter. Tracking starts only once the map fragment attaches and
 * reports its map as ready, and the map listeners are bound before that. Location permissions are
 * requested after the disclosure screen returns: fine location first, then background location on
 * Android 10 and later, with one automatic follow-up request.
 */
package ch.pelsanix.trails.ui.run.tracking;

import maps.MapController;
import maps.MapReadyCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import mapmodel.MarkerOptions;
import mapmodel.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.databinding.RunTrackingTabsBinding;
import app.ui.base.BaseActivity;
import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import permissions.PermissionUtils;

import java.util.List;

/**
 * Activity for the tracking process: gait selection, map display and live run statistics.
 * User input is handled by the {@link RunTrackingPresenter}.
 */
public class RunTrackingActivity extends BaseActivity<RunTrackingPresenter> implements MapReadyCallback {

    /**
     * Same instance the presenter fills. It is taken from the presenter in onCreate and bound to
     * the layout, so every presenter write shows up in the views.
     */
    @NonNull
    private RunTrackingViewModel viewModel;
    /**
     * Created in onCreate by setContentView; the pager, the tabs and the gait cards are reached
     * through it.
     */
    @NonNull
    private RunTrackingTabsBinding binding;
    /**
     * Set in onAttachFragment when the map fragment attaches, and null until then;
     * bindMapCallbacks reads its map.
     */
    @Nullable
    private MapFragment mapFragment;

    /**
     * Request code for the disclosure screen. onActivityResult matches it and then starts the
     * permission requests, whatever result code comes back.
     */
    private static final Integer DISCLOSURE_REQUEST_CODE = 6093;
    /**
     * Both flags start as missing. checkLocationPermissions recomputes them, and
     * onRequestPermissionsResult clears a flag when its request is granted. Before Android 10
     * there is no separate background permission, so that flag is computed as false.
     */
    private boolean fineLocationMissing = true;
    private boolean backgroundLocationMissing = true;
    /**
     * Allows exactly one follow-up request from onRequestPermissionsResult; after it is used, a
     * permission that is still missing is only logged.
     */
    private boolean initialPermissionRequest = true;

    /**
     * The extra is read back by isUpButtonEnabled, which falls back to true when it is absent.
     * Opening uses no animation, while finish sets its own exit transition.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context, boolean upButtonEnabled) {
        Intent intent = new Intent(context, RunTrackingActivity.class);
        intent.putExtra("upButtonEnabled", upButtonEnabled);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    @NonNull
    public RunTrackingPresenter createPresenter() {
        return new RunTrackingPresenter();
    }

    /**
     * configureActionBar runs after the shared toolbar is attached and skips silently when there
     * is no action bar.
     */
    protected void setupToolbar() {
        Toolbar.attachToActivity(this, false);
        setTitle(R.string.tracking_title);
        configureActionBar();
    }

    private void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isUpButtonEnabled());
            actionBar.setHomeButtonEnabled(isUpButtonEnabled());
        }
    }

    /**
     * Runs whenever the follow-camera flag changes. The close icon and up button show only while
     * the flag is true, which the presenter sets for the created and stopped states, so no up exit
     * is offered while a run is running or paused.
     */
    private void updateActionBar(boolean followCamera) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            actionBar.setDisplayHomeAsUpEnabled(followCamera);
            actionBar.setHomeButtonEnabled(followCamera);
        }
    }

    /**
     * Plays the slide-down exit on every finish, including the one triggered by the up button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.bottom_down);
    }

    /**
     * Map listeners are bound before tracking starts so that the camera, location and route values
     * the presenter sets on attach are not missed; view model callbacks fire only for changes made
     * after registration. When no map is available, startTracking still runs but nothing is drawn.
     */
    @Override
    public void onMapReady(@NonNull MapController map) {
        bindMapCallbacks();
        if (presenter != null) {
            presenter.startTracking();
        }
    }

    /**
     * Any result from the disclosure screen, including cancel, moves on to the system permission
     * dialogs; other request codes go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == DISCLOSURE_REQUEST_CODE) {
            requestLocationPermissions();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This hookup is what lets onMapReady reach the activity; if no MapFragment child attaches,
     * tracking never starts.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment)fragment;
            mapFragment.setMapReadyListener(this);
        }
    }

    /**
     * While the follow-camera flag is true (created or stopped), back leaves normally. Otherwise
     * the user must confirm. Yes resets the run through the presenter, which stops the tracking
     * service, clears the session and navigates back; no only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getViewModel().getFollowCamera().get()) {
            super.onBackPressed();
        } else {
            new MaterialDialog.Builder(this)
                .content(R.string.tracking_quit)
                .positiveText(R.string.general_yes)
                .negativeText(R.string.general_no)
                .onPositive(this::onQuitConfirmed)
                .show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = presenter.getViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_run_tracking);
        binding.setViewModel(viewModel);

        // The disclosure is shown only when the helper asks for location and fine location, or
        // background location on Android 10+, is missing; the actual requests follow in
        // onActivityResult.
        if (PermissionUtils.shouldRequestLocation(this)) {
            if (checkLocationPermissions()) {
                showDisclosure();
            }
        }

        setupToolbar();
        setupViewPager();

        // Keeps the up button in step with the follow-camera flag. Until the flag first changes,
        // the up button follows the intent extra through configureActionBar.
        presenter.getViewModel().getFollowCamera().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateActionBar(presenter.getViewModel().getFollowCamera().get());
            }
        });
    }

    /**
     * Up finishes directly, without the quit confirmation that back shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 1 is fine location and code 2 is background location, as sent by
     * requestLocationPermissions. Only the first result is checked because each request carries
     * one permission. Example on Android 10+: fine location is granted, background is still
     * missing and the follow-up is unused, so background is requested next. If that is granted,
     * both flags are clear and the presenter restarts a running service; if it is denied, the
     * outcome is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (isGranted(grantResults)) {
                    fineLocationMissing = false;
                }
                break;
            case 2:
                if (isGranted(grantResults)) {
                    backgroundLocationMissing = false;
                }
                break;
        }

        if ((fineLocationMissing || backgroundLocationMissing) && initialPermissionRequest) {
            initialPermissionRequest = false;
            requestLocationPermissions();
        } else if (fineLocationMissing || backgroundLocationMissing) {
            Log.d(getLocalClassName(), "Location permissions for constantly tracked locations denied.");
        } else {
            presenter.refreshSession();
        }
    }

    /**
     * Reports this screen to the application's screen tracking on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication)getApplication()).trackScreen(this, "LAUF_AUFZEICHNUNG");
    }

    private boolean isUpButtonEnabled() {
        return getIntent().getBooleanExtra("upButtonEnabled", true);
    }

    /**
     * Page 0 is statistics (titled data), page 1 is the gait cards and page 2 is status. Their
     * roots come from the binding rather than being inflated per page.
     */
    private void setupViewPager() {
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 1:
                        return getString(R.string.tracking_walk_style);
                    case 2:
                        return getString(R.string.tracking_map);
                }
                return getString(R.string.tracking_data);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                switch (position) {
                    case 1:
                        view = binding.trailsInclude.getRoot();
                        break;
                    case 2:
                        view = binding.statusInclude.getRoot();
                        break;
                    default:
                        view = binding.runStatsInclude.getRoot();
                        break;
                }
                // Page roots are views reused from the binding and may already have a parent.
                // Adding a view that has a parent throws, so a root is added only when it is
                // detached.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                return view;
            }
        });
        // With three pages, a limit of 3 keeps every page alive, so pages are not torn down while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // A click on any of the four gait options jumps back to the data tab at position 0.
        addSubscription(rx.Observable.merge(viewModel.getFinishClicks(), viewModel.getLapClicks(), viewModel.getDiscardClicks(), viewModel.getShareClicks())
            .subscribe(this::showDataTab));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                // no-op
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When the user starts dragging, the card highlight is re-synced from the gait
                // stored on the attached session. Before a session is attached, or while no gait
                // is set, nothing changes.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && presenter.runSessionManager != null) {
                    if (presenter.runSessionManager.getSession().getGait() != null) {
                        selectGait(presenter.runSessionManager.getSession().getGait());
                    }
                }
            }
        });

        // The presenter subscribes to the same four streams and stores the gait on the session;
        // here they only move the highlight. Finish maps to running, lap to nordic walking,
        // discard to walking and share to strolling.
        viewModel.getFinishClicks().subscribe(this::selectRunning);
        viewModel.getLapClicks().subscribe(this::selectNordicWalking);
        viewModel.getDiscardClicks().subscribe(this::selectWalking);
        viewModel.getShareClicks().subscribe(this::selectStrolling);
    }

    /**
     * If the fragment has no map yet, the method returns early and none of the three listeners is
     * registered.
     */
    private void bindMapCallbacks() {
        MapController map = mapFragment.getMap();

        if (map == null) {
            return;
        }

        viewModel.getCameraUpdate().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mapFragment != null) {
                    map.moveCamera(viewModel.getCameraUpdate().get());
                }
            }
        });

        // Single polyline for the live trail, 4 dp wide converted to pixels for the screen
        // density, e.g. 12 px at a density of 3.
        Polyline currentTrail = map.addPolyline(new PolylineOptions()
            .width(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()))
            .color(ContextCompat.getColor(this, R.color.red_12)));

        // The list is fetched once and kept. Each new location is appended and the whole list is
        // pushed back with setPoints, so the line grows by one point per location change.
        List<LatLng> points = currentTrail.getPoints();

        viewModel.getCurrentLocation().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                points.add(viewModel.getCurrentLocation().get());
                currentTrail.setPoints(points);
            }
        });

        // Each non-empty route adds a start marker at its first point and a polyline in the route
        // color. The presenter sets the color before the route, so the color read here is already
        // current.
        viewModel.getRoute().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<LatLng> points = viewModel.getRoute().get();
                if (points == null || points.isEmpty()) {
                    return;
                }

                map.addMarker(new MarkerOptions()
                    .position(points.get(0)));
                map.addPolyline(new PolylineOptions()
                    .addAll(points)
                    .width(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()))
                    .color(viewModel.getRouteColor().get()));
            }
        });
    }

    private void showDataTab(ClickEvent event) {
        binding.viewPager.setCurrentItem(0);
    }

    private void selectRunning(ClickEvent click) {
        selectGait(RunSessionEntity.Gait.RUNNING);
    }

    private void selectNordicWalking(ClickEvent click) {
        selectGait(RunSessionEntity.Gait.NORDIC_WALKING);
    }

    private void selectWalking(ClickEvent click) {
        selectGait(RunSessionEntity.Gait.WALKING);
    }

    private void selectStrolling(ClickEvent click) {
        selectGait(RunSessionEntity.Gait.STROLLING);
    }

    /**
     * All four cards are cleared first so that at most one is highlighted; a gait outside the four
     * cases leaves none selected.
     */
    private void selectGait(RunSessionEntity.Gait gait) {
        binding.trailsInclude.actionCardOne.setCardSelected(false);
        binding.trailsInclude.actionCardTwo.setCardSelected(false);
        binding.trailsInclude.actionCardThree.setCardSelected(false);
        binding.trailsInclude.actionCardFour.setCardSelected(false);

        SimpleBackgroundActionCardView selectedView;
        switch (gait) {
            case RUNNING:
                selectedView = binding.trailsInclude.actionCardOne;
                break;
            case NORDIC_WALKING:
                selectedView = binding.trailsInclude.actionCardTwo;
                break;
            case WALKING:
                selectedView = binding.trailsInclude.actionCardThree;
                break;
            case STROLLING:
                selectedView = binding.trailsInclude.actionCardFour;
                break;
            default:
                return;
        }
        selectedView.setCardSelected(true);
    }

    private void onQuitConfirmed(MaterialDialog dialog, DialogAction action) {
        presenter.resetRun();
    }

    private boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns true when fine location, or background location on Android 10+, is not granted.
     */
    private boolean checkLocationPermissions() {
        fineLocationMissing = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        backgroundLocationMissing = isQOrLater()
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED;
        return fineLocationMissing || backgroundLocationMissing;
    }

    /**
     * Asks for one permission per call, fine location first; background is asked only once fine is
     * granted and only on Android 10+. When nothing is missing, no request is made and no result
     * callback follows.
     */
    private void requestLocationPermissions() {
        if (fineLocationMissing) {
            requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1);
        } else if (backgroundLocationMissing && isQOrLater()) {
            requestPermissions(
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                2);
        }
    }

    /**
     * An empty result array, which Android delivers when a request is interrupted, counts as
     * denied.
     */
    private boolean isGranted(int[] grantResults) {
        return grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The outcome arrives in onActivityResult under DISCLOSURE_REQUEST_CODE.
     */
    private void showDisclosure() {
        Intent intent = new Intent(this, InAppDisclosureDialogActivity.class);
        startActivityForResult(intent, DISCLOSURE_REQUEST_CODE);
    }
}
