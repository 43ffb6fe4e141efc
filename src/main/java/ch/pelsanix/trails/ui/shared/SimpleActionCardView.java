/*
 * Card showing an icon and a label, inflated through data binding at construction. The icon and
 * label come from styled attributes, and a selectable background is applied. In the layout editor
 * initView returns early, so binding stays null.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ch.pelsanix.trailsapp.R;

import app.databinding.SimpleActionCardBinding;

import app.ui.styles.StyleableIds;

public class SimpleActionCardView extends FrameLayout {
    protected SimpleActionCardBinding binding;

    public SimpleActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Protected and called from the constructor, so a subclass override runs before that
     * subclass's own field initializers.
     */
    protected void initView(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        binding = SimpleActionCardBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.simpleActionCardView, 0, 0);
        try {
            String label = a.getString(1);
            binding.labelView.setText(label);
            // Index 0 holds the icon and index 1 the label; a card without an icon attribute shows
            // the home navigation icon.
            binding.iconView.setImageResource(a.getResourceId(0, R.drawable.ic_nav_bar_home));
        } finally {
            a.recycle();
        }

        setBackgroundResource(R.drawable.white_selectable_background);
    }

    public void setCardLabelResource(int resId) {
        binding.labelView.setText(getContext().getString(resId));
    }
}
