package inject;

/**
 * Marks the generated factories that make instances of T.
 */
public interface InstanceFactory<T> {
}
