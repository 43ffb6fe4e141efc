/*
 * Gives an animated Transition only for a first resource not loaded from memory cache, and
 * NoTransition otherwise.
 */
package app.ui.transition;

public class CachedAnimationFactory<R> implements TransitionFactory<R> {
    private final AnimationTransition.AnimationBuilder builder;
    private Transition<R> cachedTransition;

    CachedAnimationFactory(AnimationTransition.AnimationBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Transition<R> build(boolean isFromMemoryCache, boolean isImageFirstResource) {
        final Transition<R> result;
        if (isFromMemoryCache || !isImageFirstResource) {
            result = NoTransition.noTransition();
        } else {
            // Created on the first qualifying call and reused afterwards; each run still gets a
            // new Animation from the builder.
            if (cachedTransition == null) {
                cachedTransition = new AnimationTransition<>(builder);
            }
            result = cachedTransition;
        }
        return result;
    }
}
