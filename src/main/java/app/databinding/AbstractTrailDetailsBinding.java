/*
 * Holds three LinearLayout sections and a divider View of a trail-details layout together with a
 * TrailDetailsViewModel, so code outside the binding can reach the views by field. A subclass
 * supplies the view references from the inflated layout and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

public abstract class AbstractTrailDetailsBinding extends ViewDataBinding {
    // views
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final View divider;
    // variables
    protected TrailDetailsViewModel mViewModel;

    /**
     * The view references are fixed here and never reassigned, because the fields are final.
     */
    protected AbstractTrailDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout firstSection
        , LinearLayout secondSection
        , LinearLayout thirdSection
        , View divider
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.divider = divider;
    }
    public abstract void setViewModel(TrailDetailsViewModel viewModel);
}
