package app.fitness.sync;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

import r4.c_2;

import s4.e_2;

public class FitnessSessionWriter {

    private final d_2 client;

    public FitnessSessionWriter(d_2 client) {
        this.client = client;
    }

    public Status insertSession(RunSessionEntity runSession, String activityId) {
        e_2 session = buildSession(runSession, activityId);

        t4.a_2 insertRequest = new t4.a_2.a_3()
                .c(session)
                .a(buildActivityDataSet(runSession))
                .a(buildDistanceDataSet(runSession))
                .b();

        // Blocks for at most one minute while the session is inserted
        return c_2.f.a(client, insertRequest).c(1, TimeUnit.MINUTES);
    }

    private e_2 buildSession(RunSessionEntity runSession, String activityId) {
        String identifier = "ExampleRunSession" + runSession.getSessionId() + Math.random();
        return new e_2.a_2()
                .e(activityId)
                .b(activityId)
                .d(identifier)
                .f(runSession.getMovingTime(), TimeUnit.MILLISECONDS)
                .c(runSession.getDistance(), TimeUnit.MILLISECONDS)
                .a();
    }

    private DataSet buildActivityDataSet(RunSessionEntity runSession) {
        DataSet activityDataset = createDataSet(DataType.j);
        DataPoint activityDataPoint = DataPoint.a(activityDataset.w());
        activityDataPoint.V(runSession.getMovingTime(), runSession.getDistance(), TimeUnit.MILLISECONDS);
        activityDataPoint.J(com.google.android.gms.fitness.data.a_2.d).C("running");
        activityDataset.a(activityDataPoint);

        return activityDataset;
    }

    private DataSet buildDistanceDataSet(RunSessionEntity runSession) {
        DataSet distanceDataSet = createDataSet(DataType.u);
        DataPoint distanceDataPoint = DataPoint.a(distanceDataSet.w());
        distanceDataPoint.V(runSession.getMovingTime(), runSession.getDistance(), TimeUnit.MILLISECONDS);
        distanceDataPoint.J(com.google.android.gms.fitness.data.a_2.r).F(runSession.getTrackPoints().getTotalDistance());
        distanceDataSet.a(distanceDataPoint);

        return distanceDataSet;
    }

    private DataSet createDataSet(DataType type) {
        return DataSet.m(createDataSource(type));
    }

    private s4.a_2 createDataSource(DataType type) {
        return new s4.a_2.a_3()
                .b(client.k().getPackageName())
                .c(type)
                .d(0)
                .a();
    }
}
