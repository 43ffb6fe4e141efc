/*
 * Static factory for subscriptions. a and b build a fresh package-level a_2, with and without an
 * action. c hands back one shared instance of the nested a_2, which always reports unsubscribed
 * and does nothing on unsubscribe. Inside this file the nested class shadows the package a_2,
 * hence the fully qualified names in a and b.
 */
package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

/**
 * {@link Subscription} factory. Helper class to instantiate implementations.
 */
public final class e_2 {
    private e_2() {
        // Throwing stops even reflective construction from producing an instance.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Creates a {@link Subscription} instance wrapping an {@link Action0}.
     *
     * @param action the {@link Action0} to wrap
     * @return the {@link Subscription} instance
     */
    public static Subscription a(Action0 action) {
        return rx.subscriptions.a_2.b(action);
    }

    /**
     * Returns an empty {@link Subscription} instance without an action.
     *
     * @return a {@link Subscription}
     */
    public static Subscription b() {
        return rx.subscriptions.a_2.a();
    }

    /**
     * One instance suffices because the nested class holds no state.
     */
    private static final a_2 a = new a_2();

    /**
     * Returns an unsubscribed {@link Subscription}.
     *
     * @return a {@link Subscription}
     */
    public static Subscription c() {
        return a;
    }

    /**
     * This always unsubscribed; thus does not need to make use of a volatile attribute.
     */
    static final class a_2 implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {

        }
    }
}
