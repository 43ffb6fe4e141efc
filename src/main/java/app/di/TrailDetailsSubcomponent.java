/*
 * Child graph over ActivityModule that declares field injection for the trail details fragment and
 * activity; the parent creates a new one per request.
 */
package app.di;

import ch.pelsanix.trails.di.modules.ActivityModule;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface TrailDetailsSubcomponent {
    void inject(TrailDetailsFragment fragment);

    void inject(TrailDetailsActivity trailDetailsActivity);
}
