/*
 * Shows a new drawable by cross-fading from whatever the target currently displays, and hands off
 * to a wrapped Transition when the target has nothing to fade from.
 */
package app.ui.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition<T extends Drawable> implements Transition<T> {

    private final Transition<T> wrapped;
    private final int duration;

    public CrossFadeTransition(Transition<T> wrapped, int duration) {
        this.wrapped = wrapped;
        this.duration = duration;
    }

    /**
     * Returns true only when this method put a TransitionDrawable on the target; false means the
     * wrapped transition ran and data was not set on the target here.
     */
    @Override
    public boolean transition(T data, Transition.TransitionTarget target) {
        final Drawable previous = target.getDrawable();
        final boolean animated;
        if (previous != null) {
            final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { previous, data });
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(duration);

            target.setDrawable(transitionDrawable);
            animated = true;
        } else {
            wrapped.transition(data, target);
            animated = false;
        }
        return animated;
    }

}
