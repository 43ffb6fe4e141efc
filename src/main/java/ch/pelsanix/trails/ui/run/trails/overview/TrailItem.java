package ch.pelsanix.trails.ui.run.trails.overview;

import com.google.android.gms.maps.model.LatLng;

import localization.LocalizedText;

import route.model.Marker;

/**
 * An activity along a place's trails as the overview map shows it: a marker with the activity's
 * image, and an info window with its name and description that opens its link.
 */
public class TrailItem {

    private final Marker info;

    public TrailItem(Marker info) {
        this.info = info;
    }

    public String id() {
        return info.id();
    }

    public String url() {
        return info.getTrailId();
    }

    public LocalizedText title() {
        return info.getName();
    }

    public LocalizedText description() {
        return info.getDescription();
    }

    public LatLng position() {
        return info.getPosition();
    }

    public String imageId() {
        return info.getTag();
    }
}
