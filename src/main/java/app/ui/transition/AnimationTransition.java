/*
 * Starts a freshly built Animation on the target's view and always reports false, without touching
 * the target's drawable.
 */
package app.ui.transition;

import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements Transition<R> {

    interface AnimationBuilder {
        Animation build();
    }
    private final AnimationBuilder builder;

    AnimationTransition(AnimationBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean transition(R data, TransitionTarget target) {
        final View view = target.getView();
        if (view != null) {
            // Clearing first stops any animation still running from an earlier transition; a null
            // view skips both steps.
            view.clearAnimation();
            view.startAnimation(builder.build());
        }
        return false;
    }
}
