/*
 * Supplies a Transition that does nothing and returns false, plus a factory that always hands it
 * out; both are single shared instances.
 */
package app.ui.transition;

public class NoTransition<R> implements Transition<R> {

    /**
     * One instance is cast to every type argument; this works because transition never reads data
     * or target.
     */
    private static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    @SuppressWarnings("unchecked")
    public static <R> Transition<R> noTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    private static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();
    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> noTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(Object data, TransitionTarget target) {
        return false;
    }
    
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(boolean isFromMemoryCache, boolean isImageFirstResource) {
            return noTransition();
        }
    }
}
