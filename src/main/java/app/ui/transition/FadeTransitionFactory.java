/*
 * Picks the transition for a drawable about to be shown: none when it came from the memory cache,
 * otherwise a CrossFadeTransition that cross-fades from any drawable already on the target. The
 * two cross-fade variants differ only for an empty target: the first-resource one fades the view
 * in, the other does nothing. Both are built lazily on first use and reused afterwards.
 */
package app.ui.transition;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeTransitionFactory<T extends Drawable> implements TransitionFactory<T> {
    private final CachedAnimationFactory<T> transitionFactory;
    private final int duration;

    private CrossFadeTransition<T> crossFadeTransition;
    private CrossFadeTransition<T> crossFadeNoAnimation;

    public FadeTransitionFactory() {
       // Default 300 is used both as the AlphaAnimation length and as the TransitionDrawable
       // cross-fade length, in milliseconds.
       this(300);
    }

    public FadeTransitionFactory(int duration) {
        this(new CachedAnimationFactory<T>(new FadeInAnimationBuilder(duration)), duration);
    }

    FadeTransitionFactory(final CachedAnimationFactory<T> factory, int duration) {
        this.transitionFactory = factory;
        this.duration = duration;
    }

    private Transition<T> getCrossFade() {
        if (this.crossFadeTransition == null) {
            // Example: build(false, true) on an empty target ends in an AnimationTransition fading
            // alpha 0 to 1 over duration; with a drawable already set, the wrapper cross-fades
            // instead.
            Transition<T> innerTransition = this.transitionFactory.build(false /*isFromMemoryCache*/, true /* isImageFirstResource*/);
            this.crossFadeTransition = new CrossFadeTransition<T>(innerTransition, this.duration);
        }
        return this.crossFadeTransition;
    }

    private Transition<T> getCrossFadeNoAnimation() {
        if (this.crossFadeNoAnimation == null) {
            // The inner factory returns NoTransition for a non-first resource, so an empty target
            // gets no animation.
            Transition<T> innerTransition = this.transitionFactory.build(false /*isFromMemoryCache*/, false /* isImageFirstResource*/);
            this.crossFadeNoAnimation = new CrossFadeTransition<T>(innerTransition, this.duration);
        }
        return this.crossFadeNoAnimation;
    }

    @Override
    public Transition<T> build(boolean isFromMemoryCache, boolean isFirstResource) {
        Transition<T> result;
        if (isFromMemoryCache) {
            result = NoTransition.noTransition();
        } else if (isFirstResource) {
            result = getCrossFade();
        } else {
            result = getCrossFadeNoAnimation();
        }
        return result;
    }

    private static class FadeInAnimationBuilder implements AnimationTransition.AnimationBuilder {

        private final int duration;

        FadeInAnimationBuilder(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation build() {
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(duration);
            return animation;
        }
    }
}
