/*
 * Orders the activities of a trail by their sort rank, lowest first.
 */
package comparators;

import java.util.Comparator;

import route.model.Marker;

public class TrailResultComparator implements Comparator<Marker> {

    @Override
    public int compare(Marker left, Marker right) {
        return Integer.compare(left.getRank(), right.getRank());
    }
}
