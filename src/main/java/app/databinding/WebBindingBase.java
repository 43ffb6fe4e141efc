/*
 * Abstract base for a binding that exposes one WebView and holds a map info view model that
 * subclasses write through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebBindingBase extends ViewDataBinding {

    public final WebView webView;

    protected viewstate.MapInfoViewModel viewModel;

    public abstract void setViewModel(viewstate.MapInfoViewModel viewModel);

    protected WebBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }


}
