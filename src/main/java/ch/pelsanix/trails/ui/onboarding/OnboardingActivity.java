/*
 * Runs the first onboarding screen. It binds the event model that OnboardingPresenter builds and
 * registers itself as the presenter's listener. It finishes with RESULT_OK once the presenter
 * calls onFinished, and back presses are swallowed. The subtitle is built in code: the disclaimer
 * text, a space, then the underlined terms text.
 */
package ch.pelsanix.trails.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActionBinding;
import app.onboarding.OnboardingEvents;
import app.ui.base.BaseActivity;

import ch.pelsanix.trailsapp.R;

public class OnboardingActivity extends BaseActivity<OnboardingPresenter>
        implements OnboardingPresenter.OnboardingListener {

    private OnboardingEvents viewModel;
    private ActionBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    public OnboardingPresenter createPresenter() {
        return new OnboardingPresenter();
    }

    /**
     * Omitting the super call keeps back from finishing, so in this class only onFinished ends the
     * screen.
     */
    @Override
    public void onBackPressed() {
        // no closing of the onbaoarding screen ...
    }

    @Override
    public void onFinished() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        // getViewModel returns what the presenter created in its onCreate, so that must have run
        // before this line or a null model is bound.
        viewModel = presenter.getViewModel();
        binding.setViewModel(viewModel);
        presenter.setListener(this);

        // Text magic to underline the part of the disclaimer text
        CharSequence disclaimer = getText(R.string.onboarding_disclaimer);
        CharSequence term = getText(R.string.onboarding_disclaimer_terms);
        SpannableString span = new SpannableString(disclaimer + " " + term);
        // The underline covers only the trailing term. With a 20-character disclaimer and a
        // 5-character term, the text is 26 long and the span runs from 21 to 26.
        span.setSpan(new UnderlineSpan(), span.length()-term.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.subtitleText.setText(span);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setImmersiveMode(false);
    }

}
