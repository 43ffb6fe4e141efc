/*
 * Recycler item that carries no data, spans two grid cells and inflates the trail-details empty
 * layout.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trailsapp.R;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

public class EmptyStateItem extends MvpRecyclerItem {
    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trail_details_empty;
    }
}
