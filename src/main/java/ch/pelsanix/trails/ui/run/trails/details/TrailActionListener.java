/*
 * Callback that receives the id of the trail a list item was clicked for, as
 * TopActivityItem.onClick calls it.
 */
package ch.pelsanix.trails.ui.run.trails.details;

public interface TrailActionListener {
        void onTrailSelected(String trailId);
    }
