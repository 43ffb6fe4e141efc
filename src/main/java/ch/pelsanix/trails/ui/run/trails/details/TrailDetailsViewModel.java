/*
 * Presenter for the trail details screen. After onCreate() injects the repository and the session
 * holder, bind() subscribes to the trail and its favorite flag, and applies the results to an
 * ItemDetailViewModel on the main thread. bind() also subscribes to that model's favorite and gait
 * click streams. A favorite click writes the inverted flag to the repository and updates the UI
 * only on success; a gait click requests a session load for the trail and opens the gait picker.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import android.content.Context;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.run.gait.GaitPickerActivity;

import app.view.clicks.ClickEvent;

import java.util.Locale;

import javax.inject.Inject;

import route.model.Trail;

import schedulers.RxSchedulers;

import app.di.ActiveRunSessionHolder;

import viewmodels.ItemDetailViewModel;

public class TrailDetailsViewModel extends BasePresenter {

    private ItemDetailViewModel uiState = new ItemDetailViewModel();

    @Inject
    TrailsRepository trailService;

    @Inject
    ActiveRunSessionHolder selectionStore;

    private final String trailId;

    TrailDetailsViewModel(String trailId) {
        this.trailId = trailId;
    }

    /**
     * Localized texts use the default locale current when each trail arrives; the title and the
     * toolbar title both get the trail's title as is.
     */
    private void applyTrail(Trail trail) {
        uiState.getIconColor().set(trail.getColor());
        uiState.getName().set(trail.getName().forLocale(Locale.getDefault()));
        uiState.getTitle().set(trail.getTitle());
        uiState.getToolbarTitle().set(trail.getTitle());
        uiState.getDescription().set(trail.getDescription().forLocale(Locale.getDefault()));
    }

    private void setFavorite(Boolean favorite) {
        uiState.getFavorite().set(favorite);
    }

    private void updateFavorite(boolean checked, Object r) {
        uiState.getFavorite().set(checked);
    }

    private void onFavoriteClicked(ClickEvent event) {
        // Derived from the flag currently shown: false turns into a request for true.
        final boolean checked = !uiState.getFavorite().get();
        // The shown flag changes only when the repository call succeeds. The error handler does
        // nothing, so a failed write leaves the old state on screen.
        trailService.setFavorite(trailId, checked).toObservable().subscribe(r -> updateFavorite(checked, r), e -> { });
    }

    private void onGaitClicked(ClickEvent event) {

        Context context = getContext();

        // Without a context the click does nothing at all, not even the session load.
        if (context != null) {
            // The session load for this trail is requested before the picker activity is launched.
            selectionStore.loadSessionInBackground(trailId);
            context.startActivity(GaitPickerActivity.createIntent(context));
        }
    }

    ItemDetailViewModel getUiState() {
        return uiState;
    }

    void bind() {
        // trailService is set only by the injection in onCreate(), so bind() must run after it.
        // Results are moved to the main thread because they set bound UI fields.
        trailService.getTrail(trailId).observeOn(RxSchedulers.mainThread()).subscribe(this::applyTrail);
        trailService.isFavorite(trailId).observeOn(RxSchedulers.mainThread()).subscribe(this::setFavorite);

        uiState.getFavoriteClicks().subscribe(this::onFavoriteClicked);
        uiState.getGaitClicks().subscribe(this::onGaitClicked);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getAppComponent().inject(this);
    }
}
