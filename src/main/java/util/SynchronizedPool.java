/*
 * Wraps SimplePool's acquire and release in a private lock so the duplicate check and the push or
 * pop run as one step across threads.
 */
package util;

public class SynchronizedPool<T> extends SimplePool<T> {

    /**
     * A private lock object keeps outside code from synchronizing on the pool itself.
     */
    private final Object lock = new Object();


    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
