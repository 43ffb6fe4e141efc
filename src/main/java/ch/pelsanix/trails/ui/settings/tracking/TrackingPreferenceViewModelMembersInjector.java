/*
 * Sets the four injected fields of TrackingPreferenceViewModel, each from its own provider:
 * profile preferences, the API, the content pages repository and the tracking queue. injectMembers
 * reads each provider once per call, in that order, and hands the value to the matching static
 * setter. Other code can also call those setters directly to set a single field.
 */
package ch.pelsanix.trails.ui.settings.tracking;

import api.TrailsApi;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingPreferenceViewModelMembersInjector implements MembersInjector<TrackingPreferenceViewModel> {
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    private final Provider<TrailsApi> backendServiceProvider;
    private final Provider<ContentPagesRepository> contentPageRepositoryProvider;
    private final Provider<TrackingQueue> trackingServiceProvider;

    /**
     * Takes the providers in the same order as the fields they fill.
     */
    public TrackingPreferenceViewModelMembersInjector(Provider<ProfilePreferences> profilePreferencesProvider,
            Provider<TrailsApi> backendServiceProvider,
            Provider<ContentPagesRepository> contentPageRepositoryProvider,
            Provider<TrackingQueue> trackingServiceProvider) {
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.backendServiceProvider = backendServiceProvider;
        this.contentPageRepositoryProvider = contentPageRepositoryProvider;
        this.trackingServiceProvider = trackingServiceProvider;
    }

    @Override
    public void injectMembers(TrackingPreferenceViewModel instance) {
        // If a provider throws, the fields after it keep their earlier values, because the calls
        // run one after another.
        injectProfilePreferences(instance, profilePreferencesProvider.get());
        injectBackendService(instance, backendServiceProvider.get());
        injectContentPageRepository(instance, contentPageRepositoryProvider.get());
        // onTrackingChanged calls processQueue on this field, so it must be set before the switch
        // can change.
        injectTrackingService(instance, trackingServiceProvider.get());
    }

    public static void injectProfilePreferences(TrackingPreferenceViewModel instance, ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }

    public static void injectBackendService(TrackingPreferenceViewModel instance, TrailsApi backendService) {
        instance.backendService = backendService;
    }

    public static void injectContentPageRepository(TrackingPreferenceViewModel instance, ContentPagesRepository contentPageRepository) {
        instance.contentPageRepository = contentPageRepository;
    }

    public static void injectTrackingService(TrackingPreferenceViewModel instance, TrackingQueue trackingService) {
        instance.trackingService = trackingService;
    }
}
