/*
 * Weak-value cache over a HashMap with any key type, guarded by a ReentrantLock that get and put
 * take themselves and that the Unlocked methods expect the caller to hold. Entries whose values
 * were collected keep their cleared reference in the map until overwritten, and get returns null
 * for them exactly as for absent keys.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHashCache<K, T> implements Cache<K, T> {
	
	private final HashMap<K, Reference<T>> map;
	private final ReentrantLock lock;

	public WeakHashCache() {
		this.map = new HashMap<K, Reference<T>>();
		this.lock = new ReentrantLock();
	}

	public void putUnlocked(K key, T value) {
		this.map.put(key, new WeakReference<T>(value));
	}

	public T getUnlocked(K key) {
		final Reference<T> ref = this.map.get(key);
		final T value;
		if(ref != null) {
			value = ref.get();
		} else {
			value = null;
		}
		return value;
	}


	public void trimToSize(int maxSizeInBytes) {

	}

	public T get(K key) {
		final Reference<T> ref;
		this.lock.lock();
		try {
			ref = this.map.get(key);
		} finally {
			this.lock.unlock();
		}
		final T value;
		if(ref != null) {
			value = ref.get();
		} else {
			value = null;
		}
		return value;
	}

	public void lock() {
		this.lock.lock();
	}

	public void put(K key, T t) {
		this.lock.lock();
		try {
			this.map.put(key, new WeakReference<T>(t));
		} finally {
			this.lock.unlock();
		}
	}

	public void unlock() {
		this.lock.unlock();
	}
}
