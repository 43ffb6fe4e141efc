package ch.pelsanix.trails.ui.run.trails.details.fragment;

import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import static ch.pelsanix.trails.support.AppTestSupport.app;

/**
 * The app's own trails and run-session stores, taken from its Dagger graph as the trail details
 * screen gets them injected.
 */
public final class TrailStores {

    private TrailStores() {
    }

    private static TrailDetailsFragment2 injected() {
        TrailDetailsFragment2 probe = new TrailDetailsFragment2(null);
        app().getComponent().inject(probe);
        return probe;
    }

    public static TrailsRepository trails() {
        return injected().trailService;
    }

    public static RunSessionRepository runs() {
        return injected().sessionRepository;
    }
}
