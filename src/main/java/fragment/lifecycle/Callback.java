/*
 * Receiver through which loadContent implementations deliver the loaded fragment to
 * FragmentDelegate.
 */
package fragment.lifecycle;

public interface Callback<T extends LifecycleHandler> {
    void accept(T t);
}
