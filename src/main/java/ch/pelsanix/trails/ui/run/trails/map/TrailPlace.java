package ch.pelsanix.trails.ui.run.trails.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A place with trails as the map shows it: one marker at its position, named after the place.
 */
public class TrailPlace {

    private final LatLng position;
    private final String name;
    private final String trailCount;
    private final String distanceRange;
    private final int[] trailIds;
    private final List<Integer> categoryIds;

    public TrailPlace(LatLng position, String name, String trailCount, String distanceRange, int[] trailIds,
                      List<Integer> categoryIds) {
        this.position = position;
        this.name = name;
        this.trailCount = trailCount;
        this.distanceRange = distanceRange;
        this.trailIds = trailIds;
        this.categoryIds = categoryIds;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
