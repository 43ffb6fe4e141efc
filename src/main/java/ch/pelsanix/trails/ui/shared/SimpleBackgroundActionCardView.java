/*
 * Card with a subtitle over an attribute-chosen background, plus an icon and title shown only
 * while selected. Construction inflates a data-bound layout, reads the subtitle, background and
 * starting selection from styled attributes, and sets a selectable background. In edit mode
 * nothing is inflated and binding stays null.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ch.pelsanix.trailsapp.R;

import app.databinding.SimpleBackgroundActionCardBinding;

import app.ui.styles.StyleableIds;

public class SimpleBackgroundActionCardView extends FrameLayout {
    protected SimpleBackgroundActionCardBinding binding;

    public SimpleBackgroundActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        binding = SimpleBackgroundActionCardBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.simpleBackgroundActionCardView, 0, 0);
        try {
            String subtitle = a.getString(1);
            binding.subtitleView.setText(subtitle);
            // Index 0 gives the card background, defaulting to the home navigation drawable; index
            // 1 is the subtitle.
            binding.cardView.setBackgroundResource(a.getResourceId(0, R.drawable.ic_nav_bar_home));
            // Index 2 sets the starting selection; without it, the icon and title start hidden.
            setCardSelected(a.getBoolean(2, false));
        } finally {
            a.recycle();
        }

        setBackgroundResource(R.drawable.white_selectable_background);
    }

    /**
     * INVISIBLE rather than GONE keeps their space, so toggling selection does not resize the
     * card.
     */
    public void setCardSelected(boolean on) {
        binding.iconView.setVisibility(on ? VISIBLE : INVISIBLE);
        binding.titleView.setVisibility(on ? VISIBLE : INVISIBLE);
    }
}
