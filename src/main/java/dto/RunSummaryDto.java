/*
 * A trail location: id, name in four languages, centre point, number of trails, its trails and
 * images. active false means the location is withdrawn; its trails are then not stored.
 */
package dto;

import java.util.Collections;
import java.util.List;

/**
 * Nothing assigns the fields here, so an absent active flag reads as false, the withdrawn state,
 * and absent numbers read as 0.
 */
public class RunSummaryDto {

    private String id;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * Sent as its own number and not counted from the trails list; nothing here keeps the two
     * equal.
     */
    private int trailCount;
    /**
     * Primitive, so locations sent without an order read as 0.
     */
    private int sortOrder;
    private String copyright;
    private int radius;
    private String status;
    private int version;
    private String notes;
    private boolean active;
    private List<ProductDto> trails;
    private List<VariantDto> images;

    public String getId() {
        return id;
    }

    public String getNameDe() {
        return nameDe;
    }

    public String getNameFr() {
        return nameFr;
    }

    public String getNameIt() {
        return nameIt;
    }

    public String getNameEn() {
        return nameEn;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getTrailCount() {
        return trailCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getRadius() {
        return radius;
    }

    public String getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isActive() {
        return active;
    }

    public List<ProductDto> getTrails() {
        // Null trails become an immutable empty list, so a location with no trails can be iterated
        // without a check; a present list is returned as is, not copied.
        return trails != null ? trails : Collections.emptyList();
    }

    public List<VariantDto> getImages() {
        // Same null fallback as getTrails: an absent image list reads as empty and immutable.
        return images != null ? images : Collections.emptyList();
    }
}
