/*
 * Keyed cache contract: get and put lock internally; Unlocked variants rely on the caller's lock
 * and unlock.
 */
package app.cache;

public interface Cache<K,T> {
	T get(final K key);
	void put(final K key, final T t);
	void lock();
	void unlock();
	T getUnlocked(final K key);
	void putUnlocked(final K key, final T t);
	void trimToSize(int size);
}
