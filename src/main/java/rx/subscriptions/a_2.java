/*
 * Wraps an optional Action0 in an AtomicReference and runs it at most once. unsubscribe swaps in
 * the shared no-op b and calls whatever was held before. The marker b doubles as the unsubscribed
 * state, so isUnsubscribed is an identity check against it.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * A {@link Subscription} implementation that executes an action, {@link Action0}, once on unsubscription.
 * <p>
 * It is used also by {@link e_2} to create instances.
 */
public final class a_2 implements Subscription {
    // this is effectively "final" and set once in the constructor
    final AtomicReference<Action0> a;

    public a_2() {
        a = new AtomicReference<Action0>();
    }

    private a_2(Action0 action) {
        super();
        this.a = new AtomicReference<Action0>(action);
    }

    // no need to instantiate more than one instance per JVM since it is stateless
    static final Action0 b = new Action0() {
        @Override
        public void call() {
            // nothing
        }
    };

    /**
     * Creates an {@link a_2} instance without an action.
     */
    public static a_2 a() {
        return new a_2();
    }

    /**
     * Creates an {@link a_2} with an action.
     *
     * @param action to execute on unsubscription
     */
    public static a_2 b(Action0 action) {
        return new a_2(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return a.get() == b;
    }

    @Override
    public void unsubscribe() {
        if (a.get() != b) {
            // getAndSet makes the swap atomic, so of two racing callers only one gets the original
            // action back; the earlier get only skips the write once already unsubscribed.
            Action0 act = a.getAndSet(b);
            // A null action comes from the no-arg constructor or b(null) and means nothing to run.
            if (act != null && act != b) {
                act.call();
            }
        }
    }
}
