/*
 * Fixed-capacity stack pool without locking. release pushes onto an array and acquire pops the
 * most recently released instance. Duplicates are rejected by an identity scan of the occupied
 * slots.
 */
package util;

public class SimplePool<T> implements Pool<T> {

    /**
     * Slots 0 to size-1 hold pooled instances and the rest are null.
     */
    private final Object[] items;

    private int size;


    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    private boolean contains(T item) {
        for (int index = 0; index < size; index++) {
            // Identity comparison, not equals, so an equal but distinct object counts as new; the
            // scan is linear in size.
            if (items[index] == item) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean release(T instance) {
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        boolean succeeded = false;
        // When full the instance is not kept and false is returned, e.g. with capacity 2 a third
        // release returns false.
        if (size < items.length) {
            items[size] = instance;
            size++;
            succeeded = true;
        }
        return succeeded;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        T instance = null;
        if (size > 0) {
            final int lastPosition = size - 1;
            instance = (T) items[lastPosition];
            // Clearing the slot drops the pool's reference to the object it hands out.
            items[lastPosition] = null;
            size--;
        }
        return instance;
    }
}
