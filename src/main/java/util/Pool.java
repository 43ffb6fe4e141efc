/*
 * Contract for object pools: acquire may return null when the pool is empty, and release reports
 * whether the instance was kept, with releasing an already pooled instance treated as an error.
 */
package util;

public interface Pool<T> {

    /**
     * Acquire an instance from the pool.
     *
     * @return An instance, or null if no available instance.
     */
    T acquire();

    /**
     * Release an instance to the pool.
     *
     * @param instance The instance to release.
     * @return True if the instance was put in the pool, false
     *         if the instance was discarded.
     * @throws IllegalStateException If the instance is already in the pool.
     */
    boolean release(T instance);
}
