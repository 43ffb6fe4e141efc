/*
 * Switches a loading layout between a ProgressBar and a WebView according to the pageFinished
 * ObservableBoolean of a MapInfoViewModel. setViewModel, or a change to pageFinished, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads the flag, moves the observer to
 * the current model's field and gives the two views opposite visibility inputs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewstate.MapInfoViewModel;
import util.VisibilityUtils;

public class WebViewLoadingBinding extends WebBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public WebViewLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array has three slots: 0 is the FrameLayout, 1 the ProgressBar and 2 the WebView,
        // which goes to the base. The 2 passed to super is the number of observable ids, 0 and 1.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[2]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The one mask in executeBindings, 0x7, includes it
                // along with the model and field bits, so any pending bit refreshes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setViewModel, which announces the same id. Any other id returns false.
        if (4 == variableId) {
            setViewModel((MapInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the one registered for pageFinished in executeBindings. A set on that
        // field arrives with fieldId 0 and marks 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MapInfoViewModel) object, fieldId);
            case 1 :
                return onChangePageFinished((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageFinished(androidx.databinding.ObservableBoolean ViewModelPageFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapInfoViewModel viewModel = this.viewModel;
        boolean viewModelPageFinishedGet = false;
        androidx.databinding.ObservableBoolean viewModelPageFinished = null;
        boolean viewModelPageFinishedGetNot = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // pageFinished is read directly as a field, not through a getter. A null model
                // leaves it null, and the updateRegistration call below then drops the observer on
                // any previous model's field.
                if (viewModel != null) {
                    // read viewModel.pageFinished
                    viewModelPageFinished = viewModel.pageFinished;
                }
                updateRegistration(1, viewModelPageFinished);

                if (viewModelPageFinished != null) {
                    // read viewModel.pageFinished.get()
                    viewModelPageFinishedGet = viewModelPageFinished.get();
                }

                // read !viewModel.pageFinished.get()
                viewModelPageFinishedGetNot = !viewModelPageFinishedGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no model, or before the page finishes, viewModelPageFinishedGet is
            // false, so progressBar gets true and webView gets false. Once pageFinished is set to
            // true, bit 0x2 triggers a pass that swaps the two inputs.
            this.progressBar.setVisibility(VisibilityUtils.visibility(viewModelPageFinishedGetNot));
            this.webView.setVisibility(VisibilityUtils.visibility(viewModelPageFinishedGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.pageFinished
        flag 2 (0x4L): null
    flag mapping end*/
}
