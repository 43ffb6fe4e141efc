/*
 * A list row with a title and a subtitle, inflated from its binding layout onto a selectable white
 * background. When built in code, it sets its own layout params: full width and the two-line list
 * height from resources. When inflated from XML, the XML's layout params apply instead.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.TwoLinesListEntryBinding;

import ch.pelsanix.trailsapp.R;

public class TwoLinesListEntryView extends FrameLayout {
    protected TwoLinesListEntryBinding binding;

    public TwoLinesListEntryView(Context context) {
        super(context);
        initViews(context, null);
        Resources res = context.getResources();
        int height = res.getDimensionPixelSize(R.dimen.material_component_lists_two_line_height);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public TwoLinesListEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Protected so subclasses can replace the inflation; the binding field must be set here,
     * because the setters below rely on it.
     */
    protected void initViews(Context context, AttributeSet attrs) {
        binding = TwoLinesListEntryBinding.inflate(LayoutInflater.from(context), this, true);
        setBackgroundResource(R.drawable.white_selectable_background);
    }

    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        binding.subtitleText.setText(subtitle);
    }
}
