/*
 * Presents one trail's details. onCreate injects the trail and run-session repositories and
 * creates the TrailDetailsViewModel. subscribe fills that model from the trail stream and from the
 * trail's run sessions. bindEvents turns the model's click relays into flag toggles, an
 * asynchronous favorite write or callbacks to a DetailsListener. Later methods dereference
 * viewModel, so onCreate has to run before subscribe, bindEvents or onMapReady. The presenter is
 * also the TrailActionListener handed to each result row, so row selections arrive in
 * onTrailSelected.
 */
package ch.pelsanix.trails.ui.run.trails.details.fragment;

import app.ui.base.BasePresenter;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.run.trails.details.EmptyStateItem;
import ch.pelsanix.trails.ui.run.trails.details.HeadlineItem;
import ch.pelsanix.trails.ui.run.trails.details.TopActivityItem;
import ch.pelsanix.trails.ui.run.trails.details.TrailActionListener;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

import comparators.TrailResultComparator;

import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import route.model.Marker;
import route.model.Trail;
import schedulers.RxSchedulers;

public class TrailDetailsFragment2 extends BasePresenter implements TrailActionListener {

    /**
     * Key used for the trail stream, the favorite state and the run-session lookup alike.
     */
    private final String trailId;
    @Inject
    TrailsRepository trailService;
    @Inject
    RunSessionRepository sessionRepository;

    /**
     * Host callback; null until setListener is called and again after onDestroy, which is why
     * every use is guarded.
     */
    private DetailsListener listener;
    /**
     * Created in onCreate and null before that.
     */
    TrailDetailsViewModel viewModel;

    TrailDetailsFragment2(String trailId) {
        this.trailId = trailId;
    }

    TrailDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Two independent subscriptions: every trail emission rewrites the model through showTrail,
     * and every session list recomputes the statistics.
     */
    protected void subscribe() {
        addSubscription(trailService.observeTrailById(trailId)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(this::showTrail)
                .observeOn(RxSchedulers.mainThread())
                .subscribe());

        addSubscription(sessionRepository.getRunSessionsByName(trailId)
                .subscribe(this::updateStatistics));
    }

    /**
     * Derives three values in one pass: the shortest duration, the mean duration by integer
     * division, and the session count. For durations 300, 500 and 301 this gives 300, 367 (1101 /
     * 3) and 3.
     */
    private void updateStatistics(List<RunSessionEntity> sessions) {
        // Starts at Long.MAX_VALUE so the first session always becomes the minimum; the empty
        // branch below keeps this start value out of the model.
        long minDuration = Long.MAX_VALUE;
        long totalDuration = 0;
        Long bestTime = 0L;
        for (RunSessionEntity session : sessions) {
            minDuration = Math.min(session.getDuration(), minDuration);
            totalDuration += session.getDuration();
        }
        // With no sessions both duration formatters get 0 and the count gets 0, which also avoids
        // dividing by zero.
        if (sessions.isEmpty()) {
            viewModel.getDurationFormatter().setValue(bestTime);
            viewModel.getSpeedFormatter().setValue(bestTime);
            viewModel.getIntegerFormatter().setValue(0);
        } else {
            viewModel.getDurationFormatter().setValue(minDuration);
            viewModel.getSpeedFormatter().setValue(totalDuration / sessions.size());
            viewModel.getIntegerFormatter().setValue(sessions.size());
        }
    }

    /**
     * Copies the trail into the model field by field. The photos list is cleared and rebuilt on
     * each call, so a repeated emission replaces the rows instead of appending to them.
     */
    private void showTrail(Trail trail) {
        viewModel.getRouteColor().set(trail.getColor());
        viewModel.getStartDate().set(trail.getStart().getText(Locale.getDefault()));
        viewModel.getSpannedKmFormatter().setValue(trail.getDistance());
        viewModel.getSpannedIntegerFormatter().setValue(trail.getElevation());
        // Length divided by 1000 with two decimals in the default locale, e.g. 12345 becomes
        // 12.35, or 12,35 where a comma is the decimal mark.
        viewModel.getTitle().set(String.format(Locale.getDefault(), "%.2f", (float) trail.getLength() / 1000));
        viewModel.getEndDate().set(trail.getEnd().getText(Locale.getDefault()));
        viewModel.getSegmentCount().set(trail.getColor());
        viewModel.getPoints().set(toViewItems(trail.getPoints()));
        viewModel.getDistance().set(trail.getInfo().getDistance());
        viewModel.getAltitude().set(trail.getInfo().getAltitude());
        viewModel.getElevation().set(trail.getInfo().getElevation());

        final String subtitle = trail.getDescription().getText(Locale.getDefault());
        // Notes count as present only for non-null, non-empty description text.
        viewModel.getHasNotes().set(subtitle != null && !subtitle.isEmpty());
        viewModel.getSubtitle().set(subtitle);

        viewModel.getPhotos().clear();
        // A null or empty result list yields exactly one EmptyStateItem and no headline.
        if (trail.getResults() != null && !trail.getResults().isEmpty()) {
            addSegmentItems(trail);
        } else {
            viewModel.getPhotos().add(new EmptyStateItem());
        }
    }

    private void addSegmentItems(Trail trail) {
        // Sorts the trail's own result list in place, so the new order persists in the Trail
        // object; the split below keeps this sorted order within each group.
        Collections.sort(trail.getResults(), new TrailResultComparator());
        List<TopActivityItem> highlighted = new ArrayList<>();
        List<TopActivityItem> regular = new ArrayList<>();

        for (Marker dSegment : trail.getResults()) {
            // Each row gets the segmentCount value that showTrail set just before, the result
            // marker, and this presenter as its action listener.
            final TopActivityItem model = new TopActivityItem(viewModel.getSegmentCount().get(), dSegment, this);
            if (dSegment.isHighlighted()) {
                highlighted.add(model);
            } else {
                regular.add(model);
            }
        }
        // Highlighted results are listed before the regular ones.
        viewModel.getPhotos().add(new HeadlineItem(trail.getDescription().getText(Locale.getDefault())));
        viewModel.getPhotos().addAll(highlighted);
        viewModel.getPhotos().addAll(regular);
    }

    /**
     * Subscribes to the favorite stream and the six click relays, so clicks sent before this runs
     * have no subscriber. Share clicks toggle elevation visibility, open clicks send the first
     * point, note clicks pass the elevation text to onStartClicked, and elevation clicks pass the
     * altitude text to onEndClicked.
     */
    public void bindEvents() {
        addSubscription(trailService.observeIsFavorite(trailId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onFavoriteChanged));

        addSubscription(viewModel.getFavoriteClicks()
                .subscribe(this::onFavoriteClicked));
        addSubscription(viewModel.getMapClicks()
                .subscribe(this::onMapToggleClicked));
        addSubscription(viewModel.getShareClicks()
                .subscribe(this::onElevationToggleClicked));
        addSubscription(viewModel.getOpenClicks()
                .subscribe(this::onLocationClicked));
        addSubscription(viewModel.getNoteClicks()
                .subscribe(this::onStartDateClicked));
        addSubscription(viewModel.getElevationClicks()
                .subscribe(this::onEndDateClicked));
    }

    private void onFavoriteChanged(Boolean aBoolean) {
        viewModel.getFavorite().set(aBoolean);
    }

    /**
     * Computes the target state by negating the current flag, but writes it into the model only
     * after the repository call succeeds. The error handler does nothing, so on failure the flag
     * keeps its old value.
     */
    private void onFavoriteClicked(ClickEvent clickEvent) {
        final boolean isFavorite = !viewModel.getFavorite().get();
        trailService.setFavoriteAsync(trailId, isFavorite)
                .toObservable()
                .subscribe((R) -> onFavoriteUpdated(isFavorite, R), e -> { });
    }

    private void onFavoriteUpdated(boolean isFavorite, Object R) {
        viewModel.getFavorite().set(isFavorite);
    }

    private void onMapToggleClicked(ClickEvent clickEvent) {
        viewModel.getMapVisible().set(!viewModel.getMapVisible().get());
    }

    private void onElevationToggleClicked(ClickEvent clickEvent) {
        viewModel.getElevationVisible().set(!viewModel.getElevationVisible().get());
    }

    private void onLocationClicked(ClickEvent clickEvent) {
        // Uses the first route point; an empty list or a missing listener turns the click into a
        // no-op.
        if (listener != null && !viewModel.getPoints().get().isEmpty()) {
            listener.onLocationSelected(viewModel.getPoints().get().get(0).getLatitude()
                    , viewModel.getPoints().get().get(0).getLongitude());
        }
    }

    private void onStartDateClicked(ClickEvent clickEvent) {
        if (listener != null) {
            listener.onStartClicked(viewModel.getElevation().get());
        }
    }

    private void onEndDateClicked(ClickEvent clickEvent) {
        if (listener != null) {
            listener.onEndClicked(viewModel.getAltitude().get());
        }
    }

    /**
     * Called by result rows; passes the string on unchanged as a note change.
     */
    @Override
    public void onTrailSelected(String note) {
        if (listener != null) {
            listener.onNoteChanged(note);
        }
    }

    /**
     * Copies latitude, longitude and altitude of each GeoPoint into a Coordinate in source order,
     * into a list presized to the source length.
     */
    private List<TrailDetailsViewModel.Coordinate> toViewItems(List<GeoPoint> source) {
        List<TrailDetailsViewModel.Coordinate> results = new ArrayList<>(source.size());
        for (GeoPoint dGeoPoint : source) {
            results.add(new TrailDetailsViewModel.Coordinate(
                    dGeoPoint.getLatitude(),
                    dGeoPoint.getLongitude(),
                    dGeoPoint.getAltitude()
            ));
        }
        return results;
    }


    /**
     * A map that gets ready after the trail has loaded draws the route then.
     */
    void onMapReady() {
        // notifyChange re-announces the points already set, so an observer that attached late
        // draws them without a new set; with no points no notification is sent.
        if (!viewModel.getPoints().get().isEmpty()) {
            viewModel.getPoints().notifyChange();
        }
    }

    public void setListener(DetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps late click or row callbacks from reaching a destroyed host.
        listener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes before any repository use in subscribe and bindEvents; the model needs
        // the context for its spanned formatters.
        getAppComponent().inject(this);
        viewModel = new TrailDetailsViewModel(getContext());
    }

    /**
     * Callbacks the host implements; each receives plain values read from the model, not the model
     * itself.
     */
    public interface DetailsListener {
        void onLocationSelected(double latitude, double longitude);

        void onStartClicked(String model);

        void onEndClicked(String mode);

        void onNoteChanged(String id);
    }
}
