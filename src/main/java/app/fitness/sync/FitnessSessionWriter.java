/*
 * Writes one finished run to the Google Fit sessions store. insertSession builds a Session and two
 * data sets from the same RunSessionEntity: an activity segment marked "running" and a distance
 * delta. It wraps them in one SessionInsertRequest and waits for the result. The session and both
 * data points share one time span, starting at getMovingTime and ending at getDistance, read as
 * milliseconds. Each data set gets its own data source tied to this app's package name, which is
 * read through the client's context.
 */
package app.fitness.sync;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.fitness.Fitness;

import com.google.android.gms.fitness.data.Session;

public class FitnessSessionWriter {

    /**
     * Used both for the insert call and to read the package name for every data source, so it must
     * be usable before insertSession runs.
     */
    private final GoogleApiClient client;

    public FitnessSessionWriter(GoogleApiClient client) {
        this.client = client;
    }

    /**
     * Blocks the calling thread until the insert finishes or the one-minute timeout passes, so it
     * should not be called on the UI thread; the returned Status reports success or failure.
     */
    public Status insertSession(RunSessionEntity runSession, String activityId) {
        Session session = buildSession(runSession, activityId);

        com.google.android.gms.fitness.request.SessionInsertRequest insertRequest = new com.google.android.gms.fitness.request.SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(buildActivityDataSet(runSession))
                .addDataSet(buildDistanceDataSet(runSession))
                .build();

        // Blocks for at most one minute while the session is inserted
        return Fitness.SessionsApi.insertSession(client, insertRequest).await(1, TimeUnit.MINUTES);
    }

    private Session buildSession(RunSessionEntity runSession, String activityId) {
        // The random suffix makes the identifier differ on every call, even for the same session
        // id, so two inserts of one run never share an identifier.
        String identifier = "ExampleRunSession" + runSession.getSessionId() + Math.random();
        return new Session.Builder()
                .setName(activityId)
                .setActivity(activityId)
                .setIdentifier(identifier)
                .setStartTime(runSession.getMovingTime(), TimeUnit.MILLISECONDS)
                .setEndTime(runSession.getDistance(), TimeUnit.MILLISECONDS)
                .build();
    }

    private DataSet buildActivityDataSet(RunSessionEntity runSession) {
        DataSet activityDataset = createDataSet(DataType.TYPE_ACTIVITY_SEGMENT);
        DataPoint activityDataPoint = DataPoint.create(activityDataset.getDataSource());
        activityDataPoint.setTimeInterval(runSession.getMovingTime(), runSession.getDistance(), TimeUnit.MILLISECONDS);
        activityDataPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_ACTIVITY).setActivity("running");
        activityDataset.add(activityDataPoint);

        return activityDataset;
    }

    private DataSet buildDistanceDataSet(RunSessionEntity runSession) {
        DataSet distanceDataSet = createDataSet(DataType.TYPE_DISTANCE_DELTA);
        DataPoint distanceDataPoint = DataPoint.create(distanceDataSet.getDataSource());
        distanceDataPoint.setTimeInterval(runSession.getMovingTime(), runSession.getDistance(), TimeUnit.MILLISECONDS);
        // The distance value comes from the track points' total; getDistance only serves here as
        // the end of the interval.
        distanceDataPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_DISTANCE).setFloat(runSession.getTrackPoints().getTotalDistance());
        distanceDataSet.add(distanceDataPoint);

        return distanceDataSet;
    }

    private DataSet createDataSet(DataType type) {
        // Builds a fresh data source on each call, so the activity set and the distance set each
        // get their own source of a different data type.
        return DataSet.create(createDataSource(type));
    }

    private com.google.android.gms.fitness.data.DataSource createDataSource(DataType type) {
        return new com.google.android.gms.fitness.data.DataSource.Builder()
                .setAppPackageName(client.getContext().getPackageName())
                .setDataType(type)
                .setType(0)
                .build();
    }
}
