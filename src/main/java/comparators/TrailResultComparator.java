package comparators;

import java.util.Comparator;

import route.model.Marker;

/**
 * Orders a trail's activities by their rank, lowest first.
 */
public class TrailResultComparator implements Comparator<Marker> {

    @Override
    public int compare(Marker left, Marker right) {
        return Integer.compare(left.getRank(), right.getRank());
    }
}
