/*
 * Holds a lazily created set of child subscriptions guarded by this object's monitor, plus a flag
 * b that never goes back to false once set. a adds a child, c removes and unsubscribes one, b()
 * empties and unsubscribes all but keeps the container usable, and unsubscribe sets the flag and
 * tears everything down. Each mutator reads the flag outside the lock as a fast path, rechecks it
 * inside, and detaches what it needs. It calls unsubscribe on children only after releasing the
 * lock.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that can contain multiple other Subscriptions.
 * <p>
 * After unsubscribing, if you {@link #a} a new {@code Subscription} it will
 * unsubscribe that new {@code Subscription} right away.
 */
public final class b_2 implements Subscription {

    /**
     * Children; null until the first add and again after b() or unsubscribe, so every reader must
     * handle null; only touched while holding this.
     */
    private Set<Subscription> a;
    /**
     * Volatile so the unlocked fast-path checks see the write made under the lock in unsubscribe.
     */
    private volatile boolean b;

    /**
     * Will unsubscribe all subscriptions and collect errors.
     *
     * @param subscriptions to be unsubscribed
     */
    private static void d(
            Collection<Subscription> subscriptions) {
        // Null arrives when nothing was ever added or the set was already detached.
        if (subscriptions == null) {
            return;
        }
        // Errors are collected rather than rethrown at once, so one failing child doesn't stop the
        // rest: two failures among five children still leave all five unsubscribed, and throwIfAny
        // reports them after the loop.
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    /**
     * Adds a new {@code Subscription} to this {@code b_2}
     * if the {@code b_2} is not yet unsubscribed. If the
     * {@code b_2} <em>is</em> unsubscribed, this method will
     * indicate this by explicitly unsubscribing the new {@code Subscription} as
     * well.
     *
     * @param s
     *            the {@code Subscription} to add
     */
    public void a(final Subscription s) {
        // An already unsubscribed child is dropped rather than stored; a null s throws
        // NullPointerException here.
        if (s.isUnsubscribed()) {
            return;
        }
        if (!b) {
            synchronized (this) {
                // Recheck under the lock, because unsubscribe may set the flag between the
                // unlocked read and entering the monitor, and a child added after that would never
                // be unsubscribed.
                if (!b) {
                    if (a == null) {
                        a = new HashSet<Subscription>(4);
                    }
                    // Being a HashSet, adding an equal subscription twice keeps one entry.
                    a.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Removes and unsubscribes all subscriptions from this {@code b_2}.
     * Unlike {@link #unsubscribe}, after this method is called the b_2
     * is still "usable" so you can add new subscriptions to it.
     */
    public void b() {
        if (!b) {
            Collection<Subscription> unsubscribe = null;
            synchronized (this) {
                // Nothing to clear if already terminated or empty.
                if (b || a == null) {
                    return;
                }
                // Swapping the whole set out under the lock lets the children be unsubscribed
                // outside it while later adds start a fresh set.
                unsubscribe = a;
                a = null;
            }
            // we will only get here if we successfully set from subscriptions -> null
            d(unsubscribe);
        }
    }

    /**
     * Removes a subscription from this {@code b_2}, and unsubscribes
     * the {@code Subscription} if present in the {@code b_2}.
     *
     * @param s
     *            the {@code Subscription} to remove
     */
    public void c(final Subscription s) {
        if (!b) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                // remove reports whether s was actually held, so a subscription never added here
                // is not unsubscribed by this call.
                unsubscribe = a.remove(s);
            }
            // if we removed successfully we then need to call unsubscribe on it
            if (unsubscribe) {
                s.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return b;
    }

    @Override
    public void unsubscribe() {
        // allow calling multiple times        
        if (!b) {
            Set<Subscription> subs;
            synchronized (this) {
                if (b) {
                    return;
                }
                // Setting the flag and detaching the set in one locked step means a later add sees
                // b and unsubscribes its own child, and a second unsubscribe returns early.
                b = true;
                subs = a;
                a = null;
            }
            // we will only get here once
            d(subs);
        }
    }

}
