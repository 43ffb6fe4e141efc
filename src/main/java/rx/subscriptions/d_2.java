/*
 * Keeps one subscription in a SequentialSubscription like c_2, but swaps it through update rather
 * than replace and also exposes the current one through a().
 */
package rx.subscriptions;

import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

/**
 * Represents a {@link Subscription} that can be checked for status. 
 * <p>
 * The held {@link Subscription} is kept in a {@link SequentialSubscription} and changed by updating it.
 */
public final class d_2 implements Subscription {

	final SequentialSubscription a = new SequentialSubscription();

	/**
	 * Gets the {@link Subscription} that this wraps.
	 *
	 * @return the {@link Subscription}
	 */
	public Subscription a() {
		// Read from the delegate on each call rather than cached, so it reflects the latest b
		// call.
		return a.current();
	}

    /**
     * Sets the underlying {@link Subscription} referenced by this {@link d_2}.
     *
     * @param s
     *            the {@link Subscription} to set
     */
	public void b(Subscription s) {
	    // Null is rejected with IllegalArgumentException before it reaches the delegate.
	    if (s == null) {
	        throw new IllegalArgumentException("Subscription can not be null");            
	    }
	    a.update(s);
	}
	
	@Override
	public boolean isUnsubscribed() {
		return a.isUnsubscribed();
	}

	@Override
	public void unsubscribe() {
		a.unsubscribe();
	}
}
