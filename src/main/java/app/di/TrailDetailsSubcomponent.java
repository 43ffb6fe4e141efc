package app.di;

import ch.pelsanix.trails.di.modules.ActivityModule;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsContentFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface TrailDetailsSubcomponent {
    void inject(TrailDetailsContentFragment fragment);

    void inject(TrailDetailsActivity trailDetailsActivity);
}
