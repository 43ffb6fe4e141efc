package ch.pelsanix.trails.ui.run.finish;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import static ch.pelsanix.trails.support.AppTestSupport.app;

/**
 * The runs the app has stored, read through the repository that the finish screen is given.
 */
public final class StoredRuns {

    private StoredRuns() {
    }

    public static RunSessionRepository repository() {
        FinishRunPresenter probe = new FinishRunPresenter(-1);
        TrailsApplication.getComponentFrom(app()).inject(probe);
        return probe.runSessions;
    }

    public static RunSessionEntity find(long id) {
        return repository().getRunSessionById(id).toBlocking().firstOrDefault(null);
    }
}
