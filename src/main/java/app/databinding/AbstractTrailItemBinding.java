/*
 * Holds the container, text and image views of one trail list item plus the TopActivityItem it
 * shows, so callers can reach each view by field. It declares no abstract setViewModel.
 * TrailItemBinding2 therefore adds its own setter, which also registers the item for change
 * events.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.TopActivityItem;

public abstract class AbstractTrailItemBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView linkText;
    public final ImageView chevronImage;
    // variables
    protected TopActivityItem viewModel;

    protected AbstractTrailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ConstraintLayout container
        , TextView titleText
        , TextView subtitleText
        , ImageView iconImage
        , TextView linkText
        , ImageView chevronImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.linkText = linkText;
        this.chevronImage = chevronImage;
    }
}
