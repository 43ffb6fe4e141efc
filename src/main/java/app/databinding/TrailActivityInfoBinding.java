/*
 * Abstract binding base that holds three custom-font text views and a nullable
 * TrailDetailsViewModel. Subclasses supply the views through the constructor and implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public abstract class TrailActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final CustomFontTextView descriptionText;
    @NonNull
    public final CustomFontTextView websiteText;
    @Nullable
    protected TrailDetailsViewModel mViewModel;

    /**
     * Stores each view in a final field after the superclass has recorded the component, the root
     * and the observed-slot count.
     */
    protected TrailActivityInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomFontTextView titleText
        , CustomFontTextView descriptionText
        , CustomFontTextView websiteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.websiteText = websiteText;
    }
    public abstract void setViewModel(@Nullable TrailDetailsViewModel viewModel);
}
