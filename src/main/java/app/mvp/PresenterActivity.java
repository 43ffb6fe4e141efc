package app.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that owns a presenter: it creates it in onCreate through createPresenter (or
 * createViewModel, the name some screens override) and keeps it, under both field names, until
 * onDestroy.
 */
public abstract class PresenterActivity<T extends ActivityPresenter> extends AppCompatActivity {

    protected T presenter;
    protected T viewModel;

    public T createPresenter() {
        return createViewModel();
    }

    public T createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        viewModel = presenter;
        if (presenter != null) {
            presenter.attach(this);
            presenter.create();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
