/*
 * Recycler item that spans two grid cells and carries one title string, fixed at construction, for
 * the trail-details headline layout.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trailsapp.R;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

public class HeadlineItem extends MvpRecyclerItem {

    private final String title;

    public HeadlineItem(String title) {
        this.title = title;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trail_details_headline;
    }

    public String getTitle() {
        return title;
    }
}
