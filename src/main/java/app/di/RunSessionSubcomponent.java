/*
 * Child graph over RunSessionModule that exposes only the ActiveRunSessionManager, cached per
 * child instance.
 */
package app.di;

import ch.pelsanix.trails.di.modules.RunSessionModule;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;

import dagger.Subcomponent;

@Subcomponent(modules = RunSessionModule.class)
public interface RunSessionSubcomponent {
    ActiveRunSessionManager getActiveRunSessionManager();
}
