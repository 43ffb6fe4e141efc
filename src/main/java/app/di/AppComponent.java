/*
 * Declares the entry points of the application-wide dependency graph that Dagger builds from
 * AppModule and DatabaseModule, with @Singleton marking the scope whose objects live once per
 * component. Objects the platform creates itself, such as background jobs, services, view models,
 * presenters, a fragment and a navigation helper, get their fields filled by passing themselves to
 * the matching inject overload. Two factory methods open child graphs for a run session and for
 * trail details, and getProfilePreferences hands out the shared preferences object directly.
 */
package app.di;

import ch.pelsanix.trails.di.modules.ActivityModule;
import ch.pelsanix.trails.di.modules.AppModule;
import ch.pelsanix.trails.di.modules.DatabaseModule;
import ch.pelsanix.trails.di.modules.RunSessionModule;
import ch.pelsanix.trails.logic.contentpages.ContentPagesSyncJob;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingJob;
import ch.pelsanix.trails.logic.trails.TrailsSyncJob;
import ch.pelsanix.trails.service.tracking.RunTrackingService;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedViewModel;
import ch.pelsanix.trails.ui.home.HomeScreenPresenter;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataPresenter;
import ch.pelsanix.trails.ui.onboarding.OnboardingPresenter;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter;
import ch.pelsanix.trails.ui.run.finish.FinishRunPresenter;
import ch.pelsanix.trails.ui.run.gait.GaitPickerViewModel;
import ch.pelsanix.trails.ui.run.start.StartRunViewModel;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingPresenter;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment2;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsViewModel;
import ch.pelsanix.trails.ui.run.trails.list.TrailsListPresenter;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapPresenter;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewViewModel;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageViewModel;
import ch.pelsanix.trails.ui.settings.edit.EditProfileViewModel;
import ch.pelsanix.trails.ui.settings.list.SettingsListViewModel;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewViewModel;
import ch.pelsanix.trails.ui.settings.tracking.TrackingPreferenceViewModel;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachViewModel;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper;
import ch.pelsanix.trails.ui.statistics.StatisticsViewModel;
import ch.pelsanix.trails.ui.statistics.mystatistics.MyStatisticsViewModel;
import ch.pelsanix.trails.utils.pushes.PushNotificationsHandler;
import ch.pelsanix.trails.utils.pushes.PushRegistrationService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DatabaseModule.class})
public interface AppComponent {

    // Profile and trail details

    ProfilePreferences getProfilePreferences();
    // Returns a new child graph on every call; nothing from an earlier call is reused.
    TrailDetailsSubcomponent createTrailDetailsSubcomponent(ActivityModule module);


    // Run

    RunSessionSubcomponent createRunSessionSubcomponent(RunSessionModule module);


    // Jobs


    void inject(TrackingJob trackingService);

    // Java picks the overload by the argument's compile-time type, so only the injections listed
    // for that exact type are applied.
    void inject(ContentPagesSyncJob job);

    void inject(TrailsSyncJob trainingJob);

    // Services

    void inject(PushRegistrationService registrationService);

    // Android creates the service itself, so the service has to call this before it reads any
    // injected field; until then those fields stay unset.
    void inject(RunTrackingService fitnessService);

    // Push notifications

    void inject(PushNotificationsHandler pushNotificationsHandler);

    // View models and presenters

    void inject(FavoriteTrailsViewModel viewModel);

    void inject(TrailsOverviewViewModel viewModel);

    void inject(OnboardingPresenter viewModel);

    void inject(TrailsListPresenter viewModel);

    void inject(EditProfileViewModel viewModel);

    void inject(OnboardingDataPresenter viewModel);

    void inject(ProfileOverviewViewModel viewModel);

    void inject(SettingsListViewModel viewModel);

    void inject(TrailDetailsViewModel viewModel);

    void inject(TrailsMapPresenter viewModel);

    void inject(StartRunViewModel viewModel);

    void inject(GaitPickerViewModel viewModel);

    void inject(VoiceCoachViewModel viewModel);

    void inject(TrackingPreferenceViewModel viewModel);

    void inject(FinishRunPresenter viewModel);

    // The home screen presenter receives the widest set of dependencies, including home logic that
    // the component does not cache.
    void inject(HomeScreenPresenter viewModel);

    void inject(MyStatisticsViewModel viewModel);

    void inject(ContentPageViewModel contentPageViewModel);

    void inject(PelsanixPlusConnectPresenter viewModel);

    void inject(RunTrackingPresenter viewModel);

    void inject(BlogFeedViewModel viewModel);

    void inject(StatisticsViewModel viewModel);


    // Fragments and helpers

    void inject(TrailDetailsFragment2 fragment);

    // Any object of these listed types can be injected again, and each call overwrites its fields
    // with the component's current values.
    void inject(BottomNavigationHelper bottomNavigationHelper);
}
