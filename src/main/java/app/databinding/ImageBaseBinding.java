/*
 * Abstract binding that exposes one ImageView to callers and keeps an image URL field for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * No setter is declared in this class, so the value stays null unless a subclass assigns it.
   */
  protected String mImageUrl;

  protected ImageBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
