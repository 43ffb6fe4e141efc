/*
 * Declares a title and a subtitle text view and the HeadlineItem variable they show;
 * TextPairBindingImpl supplies the views and binds the item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.HeadlineItem;

public abstract class TextPairBinding extends ViewDataBinding {
    // views
    public final ch.pelsanix.trails.ui.shared.CustomFontTextView titleText;
    public final ch.pelsanix.trails.ui.shared.CustomFontTextView subtitleText;
    // variables
    protected HeadlineItem mViewModel;

    /**
     * Title comes before subtitle here, while TextPairBindingImpl takes them from binding slots 2
     * and 1.
     */
    protected TextPairBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.CustomFontTextView titleText
        , ch.pelsanix.trails.ui.shared.CustomFontTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
