/*
 * List row showing one text label, inflated through data binding, with its text from the first
 * styled attribute and a selectable background. initView is protected and called from the
 * constructor, so subclasses extend it, such as the switch variant. In edit mode it returns early,
 * leaving binding null, and setText would then fail.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ch.pelsanix.trailsapp.R;

import app.databinding.SimpleListEntryBinding;

import app.ui.styles.StyleableIds;

public class SimpleListEntryView extends FrameLayout {
    protected SimpleListEntryBinding binding;

    public SimpleListEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        binding = SimpleListEntryBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.simpleListEntryView, 0, 0);
        try {
            // An absent attribute yields null, which TextView shows as empty text.
            String text = a.getString(0);
            binding.textView.setText(text);
        } finally {
            a.recycle();
        }

        setBackgroundResource(R.drawable.white_selectable_background);
    }

    public void setText(CharSequence text) {
        binding.textView.setText(text);
    }
}
