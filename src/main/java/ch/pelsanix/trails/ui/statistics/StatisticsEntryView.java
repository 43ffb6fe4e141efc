/*
 * A fixed-height list row that inflates the trail list entry layout into itself and exposes
 * setters for its title, subtitle, icon and chevron tint. StatisticsAdapter creates one row per
 * view holder and fills it in onBindViewHolder.
 */
package ch.pelsanix.trails.ui.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ch.pelsanix.trailsapp.R;

import app.databinding.TrailListEntryBinding;

public class StatisticsEntryView extends FrameLayout {
    protected TrailListEntryBinding binding;

    public StatisticsEntryView(Context context) {
        super(context);
        initView(context, null);
        // Layout params are set here because the row is created in code rather than inflated; it
        // spans the list's width and takes its height from a dimension resource.
        int height = context.getResources().getDimensionPixelSize(R.dimen.trail_list_entry_height);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is true, so the inflated content becomes a child of this frame.
        binding = TrailListEntryBinding.inflate(inflater, this, true);

        setBackgroundResource(R.drawable.white_selectable_background);
    }

    public void setColor(int color) {
        // Tints only the chevron; the icon keeps its own colors.
        binding.chevronView.setColorFilter(color);
    }

    public void setIcon(int icon) {
        binding.iconView.setImageResource(icon);
    }

    public void setSubtitle(CharSequence subtitle) {
        binding.subtitleView.setText(subtitle);
    }

    public void setTitle(CharSequence title) {
        binding.titleView.setText(title);
    }
}
