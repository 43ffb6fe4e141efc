/*
 * Shows one finished run session loaded by id and turns view click streams into delete, save,
 * share, points-submission and Plus-connect actions. onBind must run before loadRunSession: it
 * creates the view model and injects the repositories. bindRunSession runs only once the entity
 * has arrived, and it sets currentRun, which almost every action method reads. Saving persists
 * currentRun, queues its session id on the tracking queue and, if enabled, writes a fitness
 * session through a GoogleApiClient wrapped in an Observable. Points go through submitRun, then
 * requestPoints, then a save that marks the run finished; failures open a resend dialog or reach
 * the listener as REST errors.
 */
package ch.pelsanix.trails.ui.run.finish;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BasePresenter;
import app.ui.base.RestErrorHandler;

import response.RequestResult;
import responses.SubmitResult;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.RunStatistics;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingActivity;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;
import ch.pelsanix.trails.ui.shared.PointsTransferButtonState;
import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import geo.GeoPoint;

import util.DurationFormat;

import app.ui.dialog.ResendDialog;

import app.view.clicks.ClickEvent;

import track.TrackSegment;

import share.ShareHelper;

import app.share.ShareImage;

import com.google.android.gms.fitness.Fitness;

import app.fitness.sync.FitnessSessionWriter;

import androidx.core.util.Pair;

import route.model.PlaceResult;
import route.model.Trail;

import deeplink.DeepLinkData;

import schedulers.RxSchedulers;


import points.PointsApi;

import request.UserTokenRequest;

import app.di.ActiveRunSessionHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Usable only after onBind and after loadRunSession has delivered an entity; until then viewModel
 * or currentRun can still be null.
 */
public class FinishRunPresenter extends BasePresenter {

    private final long runId;
    /**
     * Chooses the ComingFrom value for Plus-connect and the rule set in updatePointsButton.
     */
    private boolean fromStatistics = false;
    /**
     * Package-private and created in onBind only when a context exists, so it stays null without
     * one.
     */
    FinishViewModel viewModel;
    @Inject
    RunSessionRepository runSessions;
    @Inject
    ProfilePreferences profilePreferences;
    @Inject
    TrailsRepository trailRepository;
    @Inject
    TrackingQueue trackingManager;
    /**
     * Used only by buildSaveCompletable, which calls loadSession with the run's trail name.
     */
    @Inject
    ActiveRunSessionHolder pointsTransferService;
    @Inject
    PointsApi pointsApi;
    /**
     * Receives the origin and run id in openPlusConnectAndNotify before the listener is told the
     * run was saved.
     */
    @Inject
    HomeNavigationState plusConnectNavigator;
    /**
     * Error handlers and openPlusConnectAndNotify call this without a null check, so setListener
     * must come before any action can fail.
     */
    private FinishRunListener listener;
    /**
     * Assigned in bindRunSession and read by nearly every action afterwards, including the share,
     * save, delete and points paths.
     */
    private RunSessionEntity currentRun;
    /**
     * Read only once, inside bindRunSession, so it has to be set before the run session arrives.
     */
    private boolean pendingRedeem = false;

    public FinishRunPresenter(long runId) {
        this.runId = runId;
    }

    /**
     * fromStatistics changes the Plus-connect origin and the points-button rules.
     */
    public FinishRunPresenter(long runId, boolean fromStatistics) {
        this(runId);
        this.fromStatistics = fromStatistics;
    }

    /**
     * Runs from showRunStats after the statistics are written, so every click stream is subscribed
     * only once currentRun exists.
     */
    private void bindRunSession(RunSessionEntity item) {
        currentRun = item;
        // Each selected index is written into the entity as its heart rate and then shown as the
        // points count.
        addSubscription(viewModel.getSelectedIndex().doOnNext(item::setHeartRate).subscribe(this::setRunCounter));
        addSubscription(viewModel.getDetails().doOnNext(this::onDiscardClicked).subscribe());
        addSubscription(viewModel.getShare().doOnNext(this::onSaveClicked).subscribe());

        // Confirm clicks turn into route points, then into a pair of route and trail name, then
        // into a rendered image; pairWithFile keeps only the name and the file.
        final Observable<Pair<String, File>> summaryObservable = viewModel.getConfirm()
                .flatMap(this::loadRoutePoints)
                .flatMap(this::loadTrailForRun, Pair::new)
                .flatMap(this::createShareImage, FinishRunPresenter::pairWithFile);
        addSubscription(summaryObservable.subscribe(this::shareRunResults));

        addSubscription(getViewModel().getCancel().observeOn(RxSchedulers.ui()).subscribe(this::onSendClicked));
        addSubscription(getViewModel().getTransfer().observeOn(RxSchedulers.ui()).subscribe(this::onPlusClicked));
        // Refreshes the points button from the sessions returned for the value of
        // currentRun.getDistance().
        addSubscription(runSessions.getRunSessionsOnDay(currentRun.getDistance()).subscribe(this::updatePointsButton));
        // Comes after currentRun is set because the success path in onSaveResult saves and marks
        // currentRun.
        if (pendingRedeem) {
            submitRunToServer(profilePreferences.getPelsanixPlusUserToken().get(), currentRun.getDistance());
        }
    }

    /**
     * The x value is cumulative distance and the y value is the mean of each segment's start and
     * end altitude. Segments of 100 and 50 with altitudes 400→410 and 410→430 give entries (100,
     * 405) and (150, 420). An empty list returns early and leaves the chart and records untouched.
     */
    private void setAltitudeChart(List<TrackSegment> segments) {
        if (segments.isEmpty()) {
            return;
        }
        final List<Entry> values = new ArrayList<>();
        float distance = 0;
        for (int i = 0; i < segments.size(); i++) {
            final TrackSegment segment = segments.get(i);
            distance += segment.getDistance();
            final float altitude = (float) (segment.getStart().getAltitude() + segment.getEnd().getAltitude()) / 2;
            values.add(new Entry(distance, altitude));
        }
        final LineDataSet dataSet = new LineDataSet(values, "altitude values");
        dataSet.setColor(getContext().getColor(R.color.pelsanix_violett_dunkel));
        dataSet.setLineWidth(2.f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setHighlightEnabled(false);
        viewModel.getChartData().set(dataSet);
        // The raw segments are handed over as well, so the chart and the records always come from
        // the same list.
        viewModel.getTransferRecords().set(segments);
    }

    /**
     * Does nothing without a context; otherwise it opens the connect screen tagged with the origin
     * picked by fromStatistics.
     */
    private void openPlusConnect() {
        if (getContext() != null) {
            if (fromStatistics) {
                getContext().startActivity(PelsanixPlusConnectActivity.newIntentFrom(
                        getContext(),
                        PelsanixPlusConnectActivity.ComingFrom.STATISTICS)
                );
            } else {
                getContext().startActivity(PelsanixPlusConnectActivity.newIntentFrom(
                        getContext(),
                        PelsanixPlusConnectActivity.ComingFrom.TRAIL_RUN)
                );
            }
        }
    }

    /**
     * Sets the trail colour, then converts each GeoPoint of the route into a LatLng in route order
     * for the map.
     */
    private void showRoute(Trail trail) {
        viewModel.getRouteColor().set(trail.getColor());
        final List<LatLng> points = new ArrayList<>(trail.getRoute().size() + 1);
        for (GeoPoint gp : trail.getRoute()) {
            points.add(new LatLng(gp.getLatitude(), gp.getLongitude()));
        }
        viewModel.getRoutePoints().set(points);
    }

    /**
     * Stores the origin and run id in shared navigation state instead of starting an activity,
     * then lets the listener react through onRunSaved.
     */
    private void openPlusConnectAndNotify() {
        if (fromStatistics) {
            plusConnectNavigator.setComingFrom(PelsanixPlusConnectActivity.ComingFrom.STATISTICS);
        } else {
            plusConnectNavigator.setComingFrom(PelsanixPlusConnectActivity.ComingFrom.TRAIL_RUN);
        }
        plusConnectNavigator.setRunId(runId);
        listener.onRunSaved(runId);
    }

    /**
     * Passed to enableAutoManage as the failure callback; it ignores the ConnectionResult and just
     * completes, so a failed connection produces no client and syncRunWithFit falls back to the
     * plain entity.
     */
    private static void completeOnFitResult(Subscriber o, ConnectionResult c) {
        o.onCompleted();
    }

    /**
     * A session counts as already sent if any entry in the list is finished, and that outranks the
     * duration check. The limit is 30 * 60 = 1800 seconds: at 1799 s the button is HIDDEN from
     * statistics and CAN_NOT_SEND otherwise, and at 1800 s it is CAN_SEND.
     */
    private void updatePointsButton(List<RunSessionEntity> list) {
        final long timeInSeconds = currentRun.getDurationSeconds();
        boolean alreadySent = false;
        for (RunSessionEntity e : list) {
            if (e.isFinished()) {
                alreadySent = true;
                break;
            }
        }
        if (fromStatistics) {
            viewModel.getTransferEnabled().set(true);
            PointsTransferButtonState buttonState;
            if (alreadySent) {
                buttonState = PointsTransferButtonState.ALREADY_SENT;
            } else if (timeInSeconds < 30 * 60) {
                buttonState = PointsTransferButtonState.HIDDEN;
            } else {
                buttonState = PointsTransferButtonState.CAN_SEND;
            }
            getViewModel().getButtonState().set(buttonState);
        } else {
            viewModel.getTransferEnabled().set(false);
            PointsTransferButtonState buttonState;
            if (alreadySent) {
                buttonState = PointsTransferButtonState.ALREADY_SENT;
            } else if (timeInSeconds < 30 * 60) {
                buttonState = PointsTransferButtonState.CAN_NOT_SEND;
                // Only the too-short, non-statistics case stores the run's duration in seconds for
                // the view.
                getViewModel().getElapsedMillis().set(timeInSeconds);
            } else {
                buttonState = PointsTransferButtonState.CAN_SEND;
            }
            getViewModel().getButtonState().set(buttonState);
        }
    }

    /**
     * Requires the context to be a FragmentActivity because of the cast. A missing activity
     * completes at once without a client. Otherwise a client is built with the fitness sessions
     * API and write scope, auto-managed by the activity under client id 0.
     */
    private void connectFitClient(Subscriber<? super GoogleApiClient> emitter) {
        final FragmentActivity activity = (FragmentActivity) getContext();
        if (activity == null) {
            emitter.onCompleted();
            return;
        }
        final GoogleApiClient fitnessClient = new GoogleApiClient.Builder(activity)
                .addApi(Fitness.SESSIONS_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .enableAutoManage(activity, 0, c -> completeOnFitResult(emitter, c))
                .build();
        // A suspension only completes the stream, while a connection emits the client once and
        // then completes; both first check that the subscriber is still there.
        fitnessClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

            @Override
            public void onConnectionSuspended(int i) {
                if (!emitter.isUnsubscribed()) {
                    emitter.onCompleted();
                }
            }

            @Override
            public void onConnected(Bundle bundle) {
                if (!emitter.isUnsubscribed()) {
                    emitter.onNext(fitnessClient);
                    emitter.onCompleted();
                }
            }
        });
        fitnessClient.connect();
        // Ties the client's lifetime to the subscription: unsubscribing stops auto-management and
        // disconnects, and the subscription reports itself unsubscribed whenever the client is not
        // connected.
        final Subscription subscription = new Subscription() {
            @Override
            public boolean isUnsubscribed() {
                return !fitnessClient.isConnected();
            }

            @Override
            public void unsubscribe() {
                fitnessClient.stopAutoManage(activity);
                fitnessClient.disconnect();
            }
        };
        // Without this, a subscriber that leaves early would leave the client connected and
        // auto-managed by the activity.
        emitter.add(subscription);
    }

    /**
     * The delete result is ignored; the session id is queued for tracking whatever the repository
     * reported.
     */
    private void notifyRunDeleted(Boolean success) {
        trackingManager.enqueueRunSession(currentRun.getSessionId());
    }

    /**
     * Reads the stored Plus token at call time and passes currentRun.getDistance() on as the
     * distance argument.
     */
    private void submitCurrentRun() {
        submitRunWithToken(profilePreferences.getPelsanixPlusUserToken().get(), currentRun.getDistance());
    }

    /**
     * Deletes currentRun first, and only after that completes does it run the trail lookup and
     * navigation in buildSaveCompletable for the given run.
     */
    private Observable discardRun(RunSessionEntity run) {
        return discardRunCompletable().andThen(buildSaveCompletable(run)).toObservable();
    }

    /**
     * A successful result goes to onRunSubmitted on the UI thread, while an error reaches the
     * listener as a REST error.
     */
    private void submitRunWithToken(String token, long distance) {
        addSubscription(pointsApi.submitRun(token)
                .observeOn(RxSchedulers.ui())
                .subscribe(
                        result -> onRunSubmitted(token, distance, result),
                        e -> showSubmitError(e)
                ));
    }

    /**
     * Returns an empty Observable without a context, so that confirm click ends silently with
     * nothing shared. The distance is total distance divided by 1000, so 5230 becomes 5.23.
     */
    private Observable<File> createShareImage(Pair<List<LatLng>, String> data) {
        Context context = getContext();
        if (context == null) {
            return Observable.empty();
        }
        final List<LatLng> route = data.first;
        final String summary = data.second;
        return new ShareImage.Builder(context)
                .setDistance(currentRun.getTrackPoints().getTotalDistance() / 1000.f)
                .setRoute(route)
                .setGender(profilePreferences.getGender().get())
                .setSummary(summary)
                .setDuration(currentRun.getDuration())
                .build()
                .observeFile();
    }

    /**
     * Drops the route points, which are needed only to draw the image.
     */
    private static Pair<String, File> pairWithFile(Pair<List<LatLng>, String> in, File file) {
        return new Pair<>(in.second, file);
    }

    /**
     * Does nothing unless the context is present, and the cast requires it to be an Activity. The
     * share text takes the summary, the distance divided by 1000 and the formatted duration, in
     * that order.
     */
    private void shareRunResults(Pair<String, File> data) {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        final String summary = data.first;
        final File stream = data.second;
        ShareHelper.share(
                activity,
                getContext().getString(R.string.tracking_results_share_subject),
                getContext().getString(
                        R.string.tracking_results_share_text,
                        summary,
                        currentRun.getTrackPoints().getTotalDistance() / 1000.f,
                        DurationFormat.format(currentRun.getDuration())
                ),
                stream
        );
    }

    private void onSendClicked(ClickEvent ignored) {
        submitCurrentRun();
    }

    private void onPlusClicked(ClickEvent ignored) {
        openPlusConnect();
    }

    private void setRunCounter(Integer index) {
        viewModel.getPointsCount().set(index);
    }

    /**
     * The delete runs without addSubscription, and the home navigation happens on the UI thread
     * only after the delete completes.
     */
    private void onDiscardClicked(ClickEvent ignored) {
        discardRunCompletable()
                .observeOn(RxSchedulers.ui())
                .doOnCompleted(this::goHome)
                .subscribe();
    }

    /**
     * Saves, queues and optionally syncs to fitness, then goes home on the UI thread once all of
     * that completes.
     */
    private void onSaveClicked(ClickEvent ignored) {
        saveRunCompletable()
                .observeOn(RxSchedulers.ui())
                .doOnCompleted(this::goHome)
                .subscribe();
    }

    /**
     * Takes the first segment's start plus every segment's end, so n connected segments give n + 1
     * points and an empty track gives an empty list.
     */
    private Observable<List<LatLng>> loadRoutePoints(ClickEvent ignored) {
        final List<TrackSegment> segments = currentRun.getTrackPoints().getSegments();
        final List<LatLng> points = new ArrayList<>(segments.size() + 1);
        for (int i = 0; i < segments.size(); i++) {
            if (i == 0) {
                final GeoPoint s = segments.get(i).getStart();
                points.add(new LatLng(s.getLatitude(), s.getLongitude()));
            }
            final GeoPoint e = segments.get(i).getEnd();
            points.add(new LatLng(e.getLatitude(), e.getLongitude()));
        }
        return Observable.just(points);
    }

    private static String localizedTrailName(Trail t) {
        return t.getLocalName().resolve(Locale.getDefault());
    }

    /**
     * The fallback is evaluated when this method is called: the free-run string if a context
     * exists, otherwise an empty string, used when no trail is emitted.
     */
    private Observable<String> loadTrailForRun(List<LatLng> routePoints) {
        return trailRepository.observeTrailById(currentRun.getTrailName())
                .map(FinishRunPresenter::localizedTrailName)
                .defaultIfEmpty(getContext() != null ? getContext().getString(R.string.statistics_free_run) : "");
    }

    private void showAltitudeProfile(RunSessionEntity entity) {
        setAltitudeChart(entity.getTrackPoints().getSegments());
    }

    /**
     * Each formatter gets the value the code passes, not the one its name suggests: duration,
     * total distance divided by 1000, speed times 3.6 (2.5 gives 9.0), step count, altitude range
     * and estimated calories. Binding comes last, after the screen is filled.
     */
    private void showRunStats(RunSessionEntity entity) {
        viewModel.getDurationFormatter().format(entity.getDuration());
        viewModel.getScoreFormatter().format(entity.getTrackPoints().getTotalDistance() / 1000.f);
        viewModel.getDistanceFormatter().format(entity.getSpeed() * 3.6f);
        viewModel.getIntFormatter().format(entity.getStepCount());
        viewModel.getPointsCount().set(entity.getHeartRate());
        viewModel.getSpeedFormatter().format(RunStatistics.calculateAltitudeRange(entity.getTrackPoints()
                        .getSegments()).floatValue()
        );
        viewModel.getPaceFormatter().format(RunStatistics.estimateCalories(
                entity.getTrackPoints().getTotalDistance(),
                entity.getTrackPoints().getSegments()).floatValue()
        );
        bindRunSession(entity);
    }

    /**
     * The loading flag stays true when the run has no segments.
     */
    private void updateEmptyState(RunSessionEntity entity) {
        viewModel.getLoading().set(entity.getTrackPoints().getSegments().isEmpty());
    }

    /**
     * A null trail name yields an empty stream, so the route is never set; otherwise each trail
     * emitted is drawn on the UI thread.
     */
    private Observable loadTrailByName(String name) {
        if (name != null) {
            return trailRepository
                    .observeTrailById(name)
                    .observeOn(RxSchedulers.ui())
                    .doOnNext(this::showRoute);
        }
        return Observable.empty();
    }

    private void reloadRunSessions(long timestamp) {
        reloadRun(timestamp);
    }

    /**
     * On success the run is marked finished before it is saved, and the button is refreshed once
     * the save ends, whether it succeeded or failed. On failure the resend dialog restarts at
     * submitCurrentRun, not at the points request.
     */
    private void onSaveResult(long timestamp, RequestResult result) {
        if (result.success) {
            currentRun.setFinished(true);
            saveRunCompletable()
                    .doOnTerminate(() -> reloadRunSessions(timestamp))
                    .subscribe();
        } else {
            ResendDialog.showResendDialog(
                    getContext(),
                    this::submitCurrentRun
            );
        }
    }

    private void showSaveError(Throwable error) {
        listener.onRestError(RestErrorException.buildRestErrorException(error));
    }

    /**
     * A successful redeem moves on to submitting the current run; a failed one offers to retry the
     * redeem request itself.
     */
    private void onRedeemResult(RequestResult result) {
        if (result.isSuccess()) {
            submitCurrentRun();
        } else {
            ResendDialog.showResendDialog(
                    getContext(),
                    this::redeemPointsWithToken
            );
        }
    }

    private void showRedeemError(Throwable error) {
        listener.onRestError(RestErrorException.buildRestErrorException(error));
    }


    /**
     * Always keeps the original run's trail name; the loaded snapshot is only the trigger that
     * starts the chain.
     */
    private static String selectRunName(RunSessionEntity original, RunSessionEntity snapshot) {
        return original.getTrailName();
    }

    /**
     * The null trail name is emitted as a null item so the chain still reaches navigation, which
     * then builds the shorter back stack.
     */
    private Observable<Trail> loadOptionalTrail(String trailName) {
        if (trailName == null) {
            return Observable.just(null);
        } else {
            return trailRepository.observeTrailById(trailName);
        }
    }

    /**
     * A null trail yields a null place, keeping the pair shape that applyTrailResult expects.
     */
    private Observable<PlaceResult> loadTrailSummary(Trail trail) {
        if (trail == null) {
            return Observable.just(null);
        } else {
            return trailRepository.getLocationSingle(trail.getPlaceId()).toObservable();
        }
    }

    private void applyTrailResult(Pair<Trail, PlaceResult> result) {
        navigateToRunOverview(result.first, result.second);
    }

    /**
     * Saves currentRun, then resolves the trail for the given run and navigates; that second step
     * starts only after the save completes.
     */
    private Observable saveAndUpload(RunSessionEntity run) {
        return saveRunCompletable()
                .andThen(buildSaveCompletable(run))
                .toObservable();
    }

    /**
     * Queues the session id of currentRun, not of the run that was passed in.
     */
    private void notifyRunSaved(RunSessionEntity run) {
        trackingManager.enqueueRunSession(currentRun.getSessionId());
    }

    /**
     * Goes to fitness only when the preference is on; otherwise the run passes through unchanged.
     */
    private Observable uploadIfConnected(RunSessionEntity run) {
        if (profilePreferences.isGoogleFitEnabled().get()) {
            return syncRunWithFit(run);
        } else {
            return Observable.just(run);
        }
    }

    private static Boolean isFitConnected(GoogleApiClient client) {
        return client != null;
    }

    /**
     * Emits the run's trail, or null when the repository emits none, so writeRunToFit can fall
     * back to a default name; the writer goes unused here.
     */
    private Observable<Trail> buildFitSession(RunSessionEntity entity, FitnessSessionWriter writer) {
        return trailRepository.observeTrailById(entity.getTrailName())
                .defaultIfEmpty(null);
    }

    /**
     * Inserts a second time only when resolution reported success, and ignores the status of that
     * second insert.
     */
    private static void saveToFitIfNeeded(FitnessSessionWriter writer, RunSessionEntity entity, String name, Boolean connected) {
        if (connected) {
            writer.insertSession(entity, name);
        }
    }

    private static RunSessionEntity passThroughRun(RunSessionEntity run, Boolean ignored) {
        return run;
    }

    /**
     * The name comes from the trail's localized name, else the free-run string, else an empty
     * string. If the first insert fails with a resolution and the context is a FinishRunActivity,
     * the activity resolves it and the insert is retried on success. Every branch emits the
     * entity.
     */
    private Observable<RunSessionEntity> writeRunToFit(RunSessionEntity entity, Pair<FitnessSessionWriter, Trail> data) {
        final FitnessSessionWriter writer = data.first;
        final Context context = getContext();
        final String name;
        if (data.second != null) {
            name = data.second.getLocalName().resolve(Locale.getDefault());
        } else if (context != null) {
            name = getContext().getString(R.string.statistics_free_run);
        } else {
            name = "";
        }

        final Status fitResult = writer.insertSession(entity, name);

        if (fitResult.isSuccess()) {
            return Observable.just(entity);
        }

        if (context instanceof FinishRunActivity && fitResult.hasResolution()) {
            return ((FinishRunActivity) context)
                    .resolvePendingIntent(fitResult.getResolution())
                    .observeOn(RxSchedulers.mainThread())
                    .doOnNext(success -> saveToFitIfNeeded(writer, entity, name, success))
                    .map(success -> passThroughRun(entity, success));
        }
        return Observable.just(entity);
    }

    /**
     * Logs the error and returns the run, so a fitness failure never fails the save.
     */
    private static RunSessionEntity logFitSaveError(RunSessionEntity run, Throwable e) {
        Log.e(FinishRunPresenter.class.getSimpleName(), "exception on save to google fit", e);
        return run;
    }

    /**
     * On success the points request goes out with the same token and value. On failure the user is
     * routed to Plus-connect through shared state and the listener.
     */
    private void onRunSubmitted(String token, long distance, SubmitResult result) {
        if (result.isSuccess()) {
            submitRunToServer(token, distance);
        } else {
            openPlusConnectAndNotify();
        }
    }

    private void showSubmitError(Throwable error) {
        listener.onRestError(RestErrorException.buildRestErrorException(error));
    }

    /**
     * Builds a back stack starting with the start-run screen, adds map, overview and details only
     * when both trail and place are present, and puts run tracking on top. The current activity is
     * finished before the stack starts.
     */
    private void navigateToRunOverview(Trail trail, PlaceResult place) {
        final Context context = getContext();
        if (context != null) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            builder.addNextIntent(
                    StartRunActivity.createIntent(context)
            );
            if (trail != null && place != null) {
                builder
                        .addNextIntent(TrailsMapActivity.createIntent(context))
                        .addNextIntent(TrailsOverviewActivity.createIntent(context,
                                place.getLocalName().resolve(Locale.getDefault()),
                                place.getTrailId())
                        )
                        .addNextIntent(TrailDetailsActivity.createIntent(context,
                                place.getTrailId(),
                                trail.getId())
                        );
            }
            builder.addNextIntent(RunTrackingActivity.createIntent(context, true));
            finishActivity();
            builder.startActivities();
        }
    }

    /**
     * The long is turned into a Date as epoch milliseconds; the same value is handed to
     * onSaveResult for the later refresh.
     */
    private void submitRunToServer(String token, long date) {
        pointsApi.requestPoints(token, new UserTokenRequest.Builder().setDate(new Date(date)))
                .observeOn(RxSchedulers.ui())
                .subscribe(
                        result -> onSaveResult(date, result),
                        e -> showSaveError(e)
                );

    }

    /**
     * Unlike bindRunSession, this subscription is not registered with addSubscription.
     */
    private void reloadRun(long runId) {
        runSessions.getRunSessionsOnDay(runId)
                .subscribe(this::updatePointsButton);
    }

    /**
     * Reads the token at call time and asks for points for the current date.
     */
    private void redeemPointsWithToken() {
        String token = profilePreferences.getPelsanixPlusUserToken().get();
        pointsApi.requestPoints(token, new UserTokenRequest.Builder().setCurrentDate())
                .observeOn(RxSchedulers.ui())
                .subscribe(
                        result -> onRedeemResult(result),
                        e -> showRedeemError(e)
                );
    }

    /**
     * Each subscription builds and connects a new client through connectFitClient.
     */
    private Observable<GoogleApiClient> fitClientObservable() {
        return Observable.create(h -> connectFitClient(h));
    }

    /**
     * Completes only after navigation has been triggered, or after a stream emits nothing;
     * loadSession must emit for navigation to happen.
     */
    private Completable buildSaveCompletable(RunSessionEntity run) {
        return pointsTransferService.loadSession(run.getTrailName())
                .toObservable()
                .map(snapshot -> selectRunName(run, snapshot))
                .flatMap(this::loadOptionalTrail)
                .flatMap(this::loadTrailSummary, Pair::new)
                .doOnNext(this::applyTrailResult)
                .toCompletable();
    }

    /**
     * The analytics event is sent only when a context exists, but the delete and the queueing of
     * the session id run either way.
     */
    private Completable discardRunCompletable() {
        if (getContext() != null) {
            ((TrailsApplication) getContext().getApplicationContext()).trackEvent("AKTION",
                    "LAUF_VERWERFEN");
        }
        return runSessions.deleteRunSession(currentRun)
                .doOnNext(this::notifyRunDeleted)
                .toCompletable();
    }

    /**
     * Has an effect only if called before the run session is bound, because only bindRunSession
     * checks the flag.
     */
    public void setPendingRedeem(boolean pendingRedeem) {
        this.pendingRedeem = pendingRedeem;
    }

    /**
     * A null URI is ignored. A missing userToken parameter stores an empty string and still
     * triggers the redeem request. Any exception from parsing or storing is logged and swallowed.
     */
    public void handleTokenUri(Uri deepLinkWithToken) {
        if (deepLinkWithToken == null) {
            return;
        }
        try {
            final DeepLinkData data = DeepLinkData.parse(deepLinkWithToken);
            final String token = data.getParameters().get("userToken");
            profilePreferences.getPelsanixPlusUserToken().set(token != null ? token : "");
            redeemPointsWithToken();
        } catch (Exception e) {
            Log.e(FinishRunPresenter.class.getSimpleName(), "exception on update token and redeem points", e);
        }
    }

    /**
     * The view model is created before injection, and injection has to finish before
     * loadRunSession touches runSessions.
     */
    @Override
    protected void onBind() {
        super.onBind();
        if (getContext() != null) {
            viewModel = new FinishViewModel(getContext());
        }
        getAppComponent().inject(this);
    }

    /**
     * The three display steps run in order on the UI thread for each emitted entity; showRunStats
     * also binds the click streams.
     */
    public void loadRunSession() {
        addSubscription(
                // get run session from repository
                runSessions.getRunSessionById(runId)
                        .observeOn(RxSchedulers.ui())
                        .doOnNext(this::showAltitudeProfile)
                        .doOnNext(this::showRunStats)
                        .doOnNext(this::updateEmptyState)
                        // get trail from repository and display its route
                        .map(RunSessionEntity::getTrailName)
                        .flatMap(this::loadTrailByName)
                        .subscribe()
        );
    }

    /**
     * The save step writes currentRun, so bindRunSession must already have run; the freshly loaded
     * entity only feeds the trail lookup and navigation.
     */
    void retrySaveAction() {
        runSessions.getRunSessionById(runId)
                .flatMap(this::saveAndUpload)
                .subscribe();
    }

    /**
     * Deletes currentRun and then navigates using the trail data of the freshly loaded entity.
     */
    void retryDiscardAction() {
        runSessions.getRunSessionById(runId)
                .flatMap(this::discardRun)
                .subscribe();
    }

    /**
     * A missing or failed client gives an empty stream, and defaultIfEmpty turns that into the
     * entity; errors are logged and also replaced by the entity.
     */
    private Observable<RunSessionEntity> syncRunWithFit(RunSessionEntity entity) {
        return fitClientObservable()
                .observeOn(RxSchedulers.mainThread())
                .filter(FinishRunPresenter::isFitConnected)
                .map(FitnessSessionWriter::new)
                .flatMap(writer -> buildFitSession(entity, writer), Pair::new)
                .flatMap(data -> writeRunToFit(entity, data))
                .onErrorReturn(e -> logFitSaveError(entity, e))
                .defaultIfEmpty(entity);
    }

    /**
     * The repository save triggers queueing of the session id and the optional fitness sync; the
     * Completable ends when the sync stream ends.
     */
    private Completable saveRunCompletable() {
        return runSessions.saveRunSession(currentRun)
                .doOnNext(this::notifyRunSaved)
                .flatMap(this::uploadIfConnected)
                .toCompletable();
    }

    /**
     * Without a context nothing happens; after starting home, the current screen is finished only
     * if the context is an Activity.
     */
    protected void goHome() {
        final Context context = getContext();
        if (context != null) {
            context.startActivity(HomeActivity.newIntent(context));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    FinishViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(FinishRunListener listener) {
        this.listener = listener;
    }

    /**
     * Combines REST error handling with a callback fired when the flow hands off to Plus-connect
     * after a failed submit.
     */
    interface FinishRunListener extends RestErrorHandler {

        void onRunSaved(long runId);

    }
}
