/*
 * A mutable builder whose setters return this for chaining. toGoogleMaps copies the current values
 * into a new Google Maps options object on each call, so later setter calls do not change options
 * already built.
 */
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a marker shows and where: built up by its setters and handed to MapController.addMarker.
 */
public final class MarkerOptions {

    private LatLng position;
    private MarkerIcon icon;
    private String title;
    private String snippet;
    /**
     * The anchor defaults to (0.5, 1), the bottom centre of the icon, so the icon's lower tip sits
     * on the position.
     */
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(MarkerIcon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerIcon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public com.google.android.gms.maps.model.MarkerOptions toGoogleMaps() {
        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                .position(position).title(title).snippet(snippet).anchor(anchorU, anchorV);
        // Without an icon the Google options keep the map's default marker picture.
        return icon == null ? options : options.icon(icon.toGoogleMaps());
    }
}
