/*
 * Declares typed references to the views of a layout with four SimpleActionCardView cards, a
 * header CardView with an icon, three LinearLayout containers, a button and five text views, plus
 * a slot for a HomeViewModel. A concrete subclass finds the views, passes them to the protected
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.SimpleActionCardView;
import app.viewmodel.HomeViewModel;

public abstract class ActionCardsBinding4 extends ViewDataBinding {
  /**
   * Hands the component, root and observable count to ViewDataBinding, then keeps each view in a
   * final field so callers reach it without findViewById. The subclass must pass the views in this
   * parameter order, because each argument is assigned to the field of the same position.
   */
  protected ActionCardsBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleActionCardView actionCardOne, SimpleActionCardView actionCardTwo,
      SimpleActionCardView actionCardThree, SimpleActionCardView actionCardFour,
      LinearLayout containerTop, CardView cardHeader, ImageView iconImage,
      LinearLayout containerLeft, LinearLayout containerRight, Button actionButton,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, TextView footerText,
      TextView footerSubText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCardOne = actionCardOne;
    this.actionCardTwo = actionCardTwo;
    this.actionCardThree = actionCardThree;
    this.actionCardFour = actionCardFour;
    this.containerTop = containerTop;
    this.cardHeader = cardHeader;
    this.iconImage = iconImage;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.footerSubText = footerSubText;
    this.captionText = captionText;
  }

  /**
   * The four card views are distinct fields, and callers address them by position, from one to
   * four.
   */
  public final SimpleActionCardView actionCardOne;

  public final SimpleActionCardView actionCardTwo;

  public final SimpleActionCardView actionCardThree;

  public final SimpleActionCardView actionCardFour;

  public final LinearLayout containerTop;

  public final CardView cardHeader;

  public final ImageView iconImage;

  public final LinearLayout containerLeft;

  public final LinearLayout containerRight;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final TextView footerText;

  public final TextView footerSubText;

  public final TextView captionText;

  /**
   * Stays null until a subclass's setViewModel stores a model there.
   */
  protected HomeViewModel viewModel;

  /**
   * Callers set the model through this method because the field is protected; each subclass
   * decides how the views react to it.
   */
  public abstract void setViewModel(HomeViewModel ViewModel);
}
