/*
 * Turns taps on a view into an RxJava Observable of ClickEvent, with one listener per
 * subscription.
 */
package app.view.clicks;

import android.view.View;

import rx.Observable;

public class ViewClicks {
    /**
     * A view holds one click listener, so a new subscription replaces any earlier listener, and
     * unsubscribing any subscriber clears it for all.
     */
    public static Observable<ClickEvent> observeClicks(View view) {
        return Observable.create(new ClickOnSubscribe(view));
    }
}
