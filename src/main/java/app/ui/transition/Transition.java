/*
 * Contract for presenting a loaded value on a target that exposes its current drawable, a setter
 * for it and its view.
 */
package app.ui.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Transition<R> {
    interface TransitionTarget {
        public void setDrawable(final Drawable drawable);
        public Drawable getDrawable();
        public View getView();
    }

    boolean transition(R data, TransitionTarget target);
}
