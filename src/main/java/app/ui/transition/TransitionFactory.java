/*
 * Chooses a Transition from whether the value came from memory cache and is a first resource.
 */
package app.ui.transition;

public interface TransitionFactory<R> {
    Transition<R> build(boolean isFromMemoryCache, boolean isImageFirstResource);
}
