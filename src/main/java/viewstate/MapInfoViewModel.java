/*
 * Adds one observable expanded flag, false at first, that data-bound views can watch and toggle.
 */
package viewstate;

import androidx.databinding.ObservableBoolean;

import app.mvp.ActivityPresenter;

public class MapInfoViewModel extends ActivityPresenter {

    public final ObservableBoolean isExpanded = new ObservableBoolean(false);

}
