/*
 * Caches values under primitive long keys in greenDAO's LongHashMap, holding each only through a
 * WeakReference so the cache never keeps a value alive by itself. A ReentrantLock guards the map: get and put
 * take it themselves, while getUnlocked and putUnlocked leave locking to callers who bracket a
 * sequence of calls with lock and unlock.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.internal.LongHashMap;

public class LongKeyWeakCache<T> implements Cache<Long, T> {

    private final LongHashMap<Reference<T>> cache = new LongHashMap<Reference<T>>();
    private final ReentrantLock lock = new ReentrantLock();

    public void trimToSize(int maxSizeInBytes) {
		cache.setCapacity(maxSizeInBytes);
	}

	/**
	 * The Long is unboxed here, so a null key throws NullPointerException before the lock is
	 * taken.
	 */
	public T get(Long key) {
		return getLocked(key.longValue());
	}
    public T getLocked(long key) {
		final Reference<T> ref;
		this.lock.lock();
		try {
			ref = this.cache.get(key);
		} finally {
			this.lock.unlock();
		}
        final T value;
        // Null means either no entry or a value already collected; the reference is read after
        // unlocking since dereferencing it does not touch the map.
        if (ref != null) {
			value = ref.get();
		} else {
			value = null;
		}
        return value;
    }

    public T getWithoutLock(long key) {
        final Reference<T> ref = this.cache.get(key);
        final T value;
        if (ref != null) {
			value = ref.get();
		} else {
			value = null;
		}
        return value;
    }

	public T getUnlocked(Long key) {
		return getWithoutLock(key);
	}

	public void put(Long key, T value) {
		putLocked(key.longValue(), value);
	}
	public void putLocked(long key, T value) {
		this.lock.lock();
		try {
            WeakReference<T> newValue = new WeakReference<T>(value);
			this.cache.put(key, newValue);
		} finally {
			this.lock.unlock();
		}
	}

	public void putWithoutLock(long key, T value) {
        WeakReference<T> newValue = new WeakReference<T>(value);
		this.cache.put(key, newValue);
	}

	public void putUnlocked(Long key, T value) {
		putWithoutLock(key.longValue(), value);
	}

	public void lock() {
		this.lock.lock();
	}

	public void unlock() {
		this.lock.unlock();
	}

}
