package app.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment twin of PresenterActivity: it creates its presenter through createViewModel in onCreate
 * and keeps it, under both field names, until onDestroy.
 */
public abstract class BaseFragment<T extends ActivityPresenter> extends Fragment {

    protected T presenter;
    protected T viewModel;

    public abstract T createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createViewModel();
        viewModel = presenter;
        presenter.attach(getContext());
        presenter.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
