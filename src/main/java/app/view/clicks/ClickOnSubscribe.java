/*
 * Runs once per subscription to a click Observable. It installs a click listener on the view that
 * emits a ClickEvent to that subscriber, and removes the listener when the subscriber
 * unsubscribes.
 */
package app.view.clicks;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

class ClickOnSubscribe implements Observable.OnSubscribe<ClickEvent> {
    private final View view;

    ClickOnSubscribe(View view) {
        this.view = view;
    }

    private static void emitClick(Subscriber<? super ClickEvent> subscriber, View view) {
        // Guards against emitting to a subscriber that has already unsubscribed while its listener
        // is still set.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(new ClickEvent());
        }
    }

    @Override
    public void call(final Subscriber<? super ClickEvent> subscriber) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emitClick(subscriber, view);
            }
        };
        view.setOnClickListener(onClickListener);

        // Ties cleanup to the subscriber, so unsubscribing sets the view's listener to null,
        // removing whatever listener it has at that time.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnClickListener(null);
            }
        });
    }
}
