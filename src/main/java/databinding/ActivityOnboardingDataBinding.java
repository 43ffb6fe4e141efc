/*
 * Base binding for the onboarding profile form: it keeps the four form buttons for gender,
 * birthday, height and weight, which the subclass constructor takes from the layout, and the view
 * model that a subclass binds to them through setViewModel.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public abstract class ActivityOnboardingDataBinding extends ViewDataBinding {
    @NonNull
    public final Button genderButton;
    @NonNull
    public final Button birthdayButton;
    @NonNull
    public final Button heightButton;
    @NonNull
    public final Button weightButton;
    /**
     * Null until setViewModel is called; the subclass reads it on each rebind.
     */
    @Nullable
    protected OnboardingViewModel mViewModel;

    protected ActivityOnboardingDataBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button genderButton
        , Button birthdayButton
        , Button heightButton
        , Button weightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderButton = genderButton;
        this.birthdayButton = birthdayButton;
        this.heightButton = heightButton;
        this.weightButton = weightButton;
    }
    public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);
}
