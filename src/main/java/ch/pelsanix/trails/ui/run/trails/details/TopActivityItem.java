/*
 * Recycler row built from a route Marker. The constructor resolves the marker's localized name and
 * elevation label to strings for the default locale once, and keeps the position index and trail
 * id. The row spans two grid cells, and a click forwards the stored trail id to the
 * TrailActionListener.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trailsapp.R;

import java.util.Locale;

import route.model.Marker;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

public class TopActivityItem extends MvpRecyclerItem {

    private final String nameText;
    private final String elevationText;
    private final int index;
    private final String trailId;
    private final TrailActionListener listener;

    public TopActivityItem(int index, Marker activity, TrailActionListener listener) {
        this.index = index;
        // The elevation text is null when the marker has no elevation or the elevation has no
        // label. The name has no such guard, so getName() must not return null.
        this.elevationText = (activity.getElevation() != null && activity.getElevation().getLabel() != null) ? activity.getElevation().getLabel().forLocale(Locale.getDefault()) : null;
        this.nameText = activity.getName().forLocale(Locale.getDefault());
        this.trailId = activity.getTrailId();
        this.listener = listener;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trail_details_top_activity;
    }

    public String getNameText() {
        return nameText;
    }

    public String getElevationText() {
        return elevationText;
    }

    public int getIndex() {
        return index;
    }

    public int getTintColor() {
        return index;
    }

    public void onClick() {
        // A null listener makes the click a no-op.
        if (listener != null) listener.onTrailSelected(trailId);
    }


}
