/*
 * Declares typed references to the views of an item detail layout: close, action and menu buttons,
 * a title, a card with left and right icons, a content layout, a container and a divider. It also
 * holds the ItemDetailViewModel that a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodels.ItemDetailViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageButton menuButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    protected ItemDetailViewModel viewModel;
    /**
     * Subclasses store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);
    /**
     * Parameters come in a different order from the field declarations: titleText is last here.
     * Callers must pass views in this parameter order or the fields get the wrong views.
     */
    protected ItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View divider
        , android.widget.FrameLayout container
        , android.widget.Button actionButton
        , android.widget.ImageButton menuButton
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.TextView titleText
        ) {
        // Each field is assigned exactly once from its parameter. No view is looked up here.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.container = container;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
