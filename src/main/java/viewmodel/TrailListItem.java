package viewmodel;

import java.util.List;

/**
 * One row of the trails list: a place with its name, the range of its trails' lengths, their
 * number, the colours of its trails and its distance from the user, all as shown.
 */
public class TrailListItem {

    private final String title;
    private final String subtitle;
    private final String numberOfTrails;
    private final List<Integer> colors;
    private final String distance;

    public TrailListItem(String title, String subtitle, String numberOfTrails, List<Integer> colors, String distance) {
        this.title = title;
        this.subtitle = subtitle;
        this.numberOfTrails = numberOfTrails;
        this.colors = colors;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNumberOfTrails() {
        return numberOfTrails;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public String getDistance() {
        return distance;
    }
}
