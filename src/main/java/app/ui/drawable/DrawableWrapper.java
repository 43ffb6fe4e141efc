/*
 * Glide Resource that holds one drawable and hands out a fresh copy from its constant state on
 * each get(), so callers do not share mutable drawable state.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Needed because newDrawable() returns a plain Drawable, which is then cast to T.
 */
@SuppressWarnings("unchecked")
public abstract class DrawableWrapper<T extends Drawable> implements Resource<T> {

    protected final T drawable;

    public DrawableWrapper(T drawable) {
        if (drawable == null) throw new NullPointerException("Drawable must not be null!");
        this.drawable = drawable;
    }

    @Override
    public final T get() {
        return (T) drawable.getConstantState().newDrawable();
    }

}
