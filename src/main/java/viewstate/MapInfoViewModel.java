/*
 * Adds one observable expanded flag, false at first, that data-bound views can watch and toggle.
 */
package viewstate;

import androidx.databinding.ObservableBoolean;

import app.mvp.ActivityPresenter;

public class MapInfoViewModel extends ActivityPresenter {

    public final ObservableBoolean isExpanded = new ObservableBoolean(false);

    /**
     * False until the web page has finished loading; the web login shows the page, instead of the
     * progress bar, once it is true.
     */
    public final ObservableBoolean pageFinished = new ObservableBoolean(false);

}
