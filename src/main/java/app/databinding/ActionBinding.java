/*
 * Abstract view-binding base that holds five non-null views and a nullable OnboardingEvents view
 * model. The views are a button, three text views and a linear layout. A subclass hands the views
 * to the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingEvents;

public abstract class ActionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout actionContainer;
    @Nullable
    protected OnboardingEvents mViewModel;

    /**
     * Passes the component, the root and the count of observed slots to ViewDataBinding, then
     * keeps each view. The view fields are final, so they cannot be replaced after construction.
     */
    protected ActionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView titleText
        , TextView subtitleText
        , TextView detailText
        , LinearLayout actionContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionContainer = actionContainer;
    }
    public abstract void setViewModel(@Nullable OnboardingEvents viewModel);
}
