/*
 * One row of the trail list: a FrameLayout holding the inflated entry layout, with setters that
 * write title, subtitle, trail count and distance text, and a row of tinted dots, one per colour.
 * Rows are recycled, so callers clear the dots before adding new ones.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ch.pelsanix.trailsapp.R;

import app.databinding.SearchTrailListEntryBinding;

public class TrailEntryView extends FrameLayout {
    protected SearchTrailListEntryBinding binding;

    public TrailEntryView(Context context) {
        super(context);
        initView(context, null);
        // Width fills the parent and height is fixed from a dimension resource, giving every row
        // the same height.
        final int height = context.getResources().getDimensionPixelSize(R.dimen.trail_list_entry_height);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    protected void initView(final Context context, final AttributeSet attrs) {
        // Inflates the entry layout straight into this view; attrs is not read.
        binding = SearchTrailListEntryBinding.inflate(LayoutInflater.from(context), this, true);
        setBackgroundResource(R.drawable.white_selectable_background);
    }

    public void setDistanceTo(final String text) {
        binding.distanceText.setText(text);
    }

    public void setNumberOfTrails(final String numberOfTrails) {
        binding.numberOfTrailsText.setText(numberOfTrails);
    }

    public void setSubtitle(CharSequence text) {
        binding.subtitleText.setText(text);
    }

    public void setTitle(CharSequence text) {
        binding.titleText.setText(text);
    }

    public void addColorDot(final int color) {
        final ViewGroup trailsColors = binding.trailsColors;


        // Each dot is a new ImageView showing the small circle tinted with the given colour,
        // appended after the existing dots.
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(getContext().getDrawable(R.drawable.small_circle));
        view.setColorFilter(color);
        trailsColors.addView(view);

    }

    public void clearColorDots() {
        binding.trailsColors.removeAllViews();
    }
}
