/*
 * Sets the home layout, binds it to the presenter's view model and passes activity results on to
 * the presenter, which drives the onboarding screens from them.
 */
package ch.pelsanix.trails.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionCardsBinding4;
import app.ui.base.BaseActivity;
import ch.pelsanix.trailsapp.R;

/**
 * The first screen: the way into runs, trails, statistics, profile and blog.
 */
public class HomeActivity extends BaseActivity<HomeScreenPresenter> {

    public static Intent newIntent(Context context) {
        // With CLEAR_TOP, an existing home screen in the task is brought forward and the screens
        // above it are closed.
        return new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public HomeScreenPresenter createPresenter() {
        return new HomeScreenPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionCardsBinding4 binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setViewModel(presenter.getViewModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are passed on; the result Intent is dropped.
        presenter.onActivityResult(requestCode, resultCode);
    }
}
