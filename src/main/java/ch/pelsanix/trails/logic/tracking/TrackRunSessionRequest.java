/*
 * Uploads one stored run session. The run is looked up by id, paired with its trail when one is
 * found, turned into a RunSessionBody and posted through api.trackRunSession with the shared retry
 * behavior. Only the id is kept, so the body reflects the run as stored at the moment the request
 * is subscribed.
 */
package ch.pelsanix.trails.logic.tracking;

import api.TrailsApi;

import ch.pelsanix.trails.logic.run.RouteDistanceCalculator;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import request.RunSessionBody;

import rx.Observable;
import rx.functions.Func1;

import track.Track;
import track.TrackSegment;

import route.model.Trail;

import androidx.core.util.Pair;

class TrackRunSessionRequest extends RetryingRequest<Object> {

    private final TrailsApi api;
    private final RunSessionRepository runRepository;
    private final TrailsRepository trailRepository;
    private final long runSessionId;
    private final String userId;

    TrackRunSessionRequest(final TrailsApi api,
        final RunSessionRepository runRepository,
        final long runSessionId,
        final TrailsRepository trailRepository,
        final String userId) {
        this.api = api;
        this.runRepository = runRepository;
        this.runSessionId = runSessionId;
        this.trailRepository = trailRepository;
        this.userId = userId;
    }

    /**
     * Uses the current speed field, not the average speed. Above 18 km/h the score is zero, e.g. a
     * speed of 5.5 gives 19.8 km/h and so 0. Otherwise the score is the whole track distance, or,
     * with a trail, only the part that lies on its route.
     */
    private float calculateScore(final RunSessionEntity runSession, final Trail trail) {
        // kilometers per hour
        final float kmh = runSession.getSpeed() * 3.6f;
        if (kmh > 18) {
            return 0.0f;
        }

        final Track trackPoints = runSession.getTrackPoints();

        if (trail == null) {
            return trackPoints.getDistance();
        } else {
            return RouteDistanceCalculator.sumDistanceOnRoute(trackPoints.getSegments(), trail.getRoute());
        }
    }

    private Observable<Trail> loadTrail(final RunSessionEntity runSession) {
        // defaultIfEmpty makes a run with no matching trail still yield one null trail, so a body
        // is still built and scored on the full track distance.
        return trailRepository.observeTrailById(runSession.getTrailName()).defaultIfEmpty(null);
    }

    private RunSessionBody buildRequest(final Pair data) {
        final RunSessionEntity runSession = (RunSessionEntity) data.first;
        final Trail trail = (Trail) data.second;

        // Retries resubscribe to the whole chain, so each attempt rebuilds the body and gets a new
        // random id. Pace is 1000 divided by speed, e.g. a speed of 4 gives 250, and a zero speed
        // gives 0 instead of the float division's infinity. A stored heart rate of 0 is sent as
        // -1.
        return new RunSessionBody.Builder()
            // generate unique id
            .id(UUID.randomUUID().toString())
            // trail name
            .trailName(runSession.getTrailName() != null ? runSession.getTrailName() : "")
            .userId(userId)
            .completed(true)
            // gait
            .gait(runSession.getGait().toString().toLowerCase())
            .duration(runSession.getDuration())
            // score
            .score(calculateScore(runSession, trail))
            // kilometers per hour
            .speed(runSession.getSpeed() * 3.6f)
            .averageSpeed(runSession.getAverageSpeed() * 3.6f)
            .pace(runSession.getSpeed() == 0 ? 0.0f : 1000f / runSession.getSpeed())
            .averagePace(runSession.getAverageSpeed() == 0 ? 0.0f : 1000f / runSession.getAverageSpeed())
            .steps(runSession.getStepCount())
            // heart rate zone shifted down by one
            .heartRateZone(runSession.getHeartRate() - 1)
            .route(encodePoints(runSession.getTrackPoints().getSegments()))
            .build();
    }

    private Func1<Pair<RunSessionEntity, Trail>, RunSessionBody> requestMapper() {
        return tuple -> buildRequest(tuple);
    }

    /**
     * n segments give n+1 points: the first segment's start, then each segment's end, serialized
     * by Gson as a JSON array of [lat, lng, altitude] arrays. For example, segments A-B and B-C
     * give [A, B, C], and an empty list gives [].
     */
    private String encodePoints(final List<TrackSegment> trackPoints) {
        // Points to encode: [lat, lng, altitude]
        final List<Double[]> allPoints = new ArrayList<>(trackPoints.size() + 1);

        // Add the start of the first segment as an extra point
        if (!trackPoints.isEmpty()) {
            geo.GeoPoint firstPoint = trackPoints.get(0).getStart();
            allPoints.add(new Double[]{firstPoint.getLatitude(), firstPoint.getLongitude(), firstPoint.getAltitude()});
        }

        // Add the end of every segment
        for (final TrackSegment trackPoint : trackPoints) {
            final geo.GeoPoint point = trackPoint.getEnd();
            allPoints.add(new Double[]{point.getLatitude(), point.getLongitude(), point.getAltitude()});
        }
        return new Gson().toJson(allPoints);
    }

    /**
     * A run that is no longer stored (it was discarded) has nothing to send: the request answers
     * at once, so that the queue moves on. A stored run's upload stays queued until it is sent.
     */
    Observable<Object> sync() {
        final Observable<RunSessionEntity> stored = runRepository.getRunSessionById(runSessionId);
        // isEmpty subscribes to the repository observable once to test for the run, and the
        // flatMap branch subscribes to it again to load it. The FALSE item lets the queue's
        // pipeline remove the entry.
        return stored.isEmpty().flatMap(discarded -> discarded ? Observable.<Object>just(Boolean.FALSE) : stored
            .flatMap(this::loadTrail, Pair::new)
            .map(requestMapper())
            .flatMap(api::trackRunSession)
            .compose(retryTransformer()));
    }
}
