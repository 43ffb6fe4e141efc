/*
 * Base for drawables that animate; subclasses must report their play state and jump to a given
 * frame.
 */
package app.ui.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableBase extends Drawable implements Animatable {

    public abstract boolean isPlaying();

    public abstract void setFrame(int frame);

}
