/*
 * Holds a map marker's display data: a TextLabel, an Attribution kept as icon, title, snippet,
 * rank, visibility, tag and a LatLng position. Everything is set through one constructor, and only
 * label and icon can be changed later.
 *
 * It is an activity along a trail (PlaceMapper fills it): title = activity id, label = category,
 * icon = responsible, start = localized name, end = localized description, snippet = link, rank =
 * sort rank, visible = highlighted, tag = icon name. The aliases give the names other callers use.
 */
package route.model;

import com.google.android.gms.maps.model.LatLng;

import localization.LocalizedText;

public class Marker {

    private TextLabel label;
    private Attribution icon;
    private String title;
    private LocalizedText start;
    private LocalizedText end;
    private String snippet;
    private LatLng position;
    private int rank;
    private boolean visible;
    private String tag;


    /**
     * Parameter order differs from field order: title comes before label, and position comes last
     * after tag. The two LocalizedText arguments start and end sit side by side, so swapping them
     * compiles silently.
     */
    public Marker(String title, TextLabel label, Attribution icon, LocalizedText start, LocalizedText end, String snippet,
                  int rank, boolean visible, String tag, LatLng position) {

        this.title = title;
        this.label = label;
        this.icon = icon;
        this.start = start;
        this.end = end;
        this.snippet =snippet;
        this.rank = rank;
        this.visible = visible;
        this.tag = tag;
        this.position = position;
    }

    public TextLabel getLabel() {
        return label;
    }

    public Attribution getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only start has a getter; end and snippet are stored but not exposed.
     */
    public LocalizedText getStart() {
        return start;
    }

    public int getRank() {
        return rank;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Setters replace the reference without validation, so null is accepted.
     */
    public void setLabel(TextLabel label) {
        this.label = label;
    }

    public void setIcon(Attribution icon) {
        this.icon = icon;
    }

    public void setCategory(TextLabel category) {
        setLabel(category);
    }

    public void setResponsible(Attribution responsible) {
        setIcon(responsible);
    }

    // The category, whose getLabel is its localized name.
    public TextLabel getElevation() {
        return label;
    }

    public TextLabel getTrail() {
        return label;
    }

    public LocalizedText getName() {
        return start;
    }

    public LocalizedText getDescription() {
        return end;
    }

    public String id() {
        return title;
    }

    // The activity's link.
    public String getTrailId() {
        return snippet;
    }

    public boolean isHighlighted() {
        return visible;
    }
}
