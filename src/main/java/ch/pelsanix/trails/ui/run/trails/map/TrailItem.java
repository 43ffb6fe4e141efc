package ch.pelsanix.trails.ui.run.trails.map;

/**
 * One row of the map's place search results: the place's name and its address.
 */
public class TrailItem {

    private final String title;
    private final String subtitle;

    public TrailItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
