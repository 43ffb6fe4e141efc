/*
 * Delegates every operation to a SequentialSubscription, rejecting null before handing a new
 * subscription to replace.
 */
package rx.subscriptions;

import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

/**
 * Represents a {@link Subscription} that holds one {@link Subscription} at a time,
 * kept in a {@link SequentialSubscription}.
 */
public final class c_2 implements Subscription {

	final SequentialSubscription a = new SequentialSubscription();

	/**
	 * Sets a new Subscription by replacing the held one.
	 *
	 * @param s
	 *          the Subscription to set
	 */
	public void a(Subscription s) {
	    // Null is refused up front, so the delegate only ever receives a real subscription.
	    if (s == null) {
	        throw new IllegalArgumentException("Subscription can not be null");			
		}
		a.replace(s);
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
