/*
 * A trail of a location: type (the colour "Blue", "Green" or "Yellow"), names, descriptions,
 * start and finish with addresses, distance, climb and descent in metres, closing state, route as
 * [latitude, longitude, altitude] triples, its activities and its responsible.
 */
package dto;

import java.util.Collections;
import java.util.List;

/**
 * Fields are only read; nothing here assigns them, so absent strings and objects are null and
 * absent numbers and flags are 0 or false.
 */
public class ProductDto {

    private String id;
    /**
     * Besides this id, trails also reach the client nested in a RunSummaryDto's trails list.
     */
    private String locationId;
    /**
     * Sits next to the embedded responsible object below; nothing here checks that the two agree.
     */
    private String responsibleId;
    private String type;
    private boolean published;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;
    private String descriptionDe;
    private String descriptionFr;
    private String descriptionIt;
    private String descriptionEn;
    /**
     * Start and finish coordinates are primitives, so a missing one reads as 0.0 instead of null.
     */
    private double startLat;
    private double startLng;
    private String startAddressDe;
    private String startAddressFr;
    private String startAddressIt;
    private String startAddressEn;
    private double finishLat;
    private double finishLng;
    private String finishAddressDe;
    private String finishAddressFr;
    private String finishAddressIt;
    private String finishAddressEn;
    /**
     * Stored as int, so lengths and heights are whole metres.
     */
    private int distance;
    private int climb;
    private int descent;
    private int runCount;
    /**
     * closed is a plain flag; the four closeReason texts are separate fields and nothing here
     * requires them to be set when closed is true.
     */
    private boolean closed;
    private String closeReasonDe;
    private String closeReasonFr;
    private String closeReasonIt;
    private String closeReasonEn;
    /**
     * Both timestamps stay as raw strings; no parsing or format check happens in this class.
     */
    private String modified;
    private String created;
    /**
     * Each inner list is one point; its length is not checked here, so readers should not assume
     * three values are present.
     */
    private List<List<Double>> route;
    private String gpxFile;
    private int technicalDistance;
    /**
     * Unlike route, this list has no null fallback in its getter.
     */
    private List<PlaceDto> activities;
    private String specialDe;
    private String specialFr;
    private String specialIt;
    private String specialEn;
    private ItemDto responsible;

    public String getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getResponsibleId() {
        return responsibleId;
    }

    public String getType() {
        return type;
    }

    public boolean isPublished() {
        return published;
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

    public String getDescriptionDe() {
        return descriptionDe;
    }

    public String getDescriptionFr() {
        return descriptionFr;
    }

    public String getDescriptionIt() {
        return descriptionIt;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public String getStartAddressDe() {
        return startAddressDe;
    }

    public String getStartAddressFr() {
        return startAddressFr;
    }

    public String getStartAddressIt() {
        return startAddressIt;
    }

    public String getStartAddressEn() {
        return startAddressEn;
    }

    public double getFinishLat() {
        return finishLat;
    }

    public double getFinishLng() {
        return finishLng;
    }

    public String getFinishAddressDe() {
        return finishAddressDe;
    }

    public String getFinishAddressFr() {
        return finishAddressFr;
    }

    public String getFinishAddressIt() {
        return finishAddressIt;
    }

    public String getFinishAddressEn() {
        return finishAddressEn;
    }

    public int getDistance() {
        return distance;
    }

    public int getClimb() {
        return climb;
    }

    public int getDescent() {
        return descent;
    }

    public int getRunCount() {
        return runCount;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getCloseReasonDe() {
        return closeReasonDe;
    }

    public String getCloseReasonFr() {
        return closeReasonFr;
    }

    public String getCloseReasonIt() {
        return closeReasonIt;
    }

    public String getCloseReasonEn() {
        return closeReasonEn;
    }

    public String getModified() {
        return modified;
    }

    public String getCreated() {
        return created;
    }

    public List<List<Double>> getRoute() {
        // A missing route gives Collections.emptyList(), which is immutable, so callers may loop
        // without a null check but must not add to the result; otherwise the stored list itself is
        // returned, not a copy.
        return route != null ? route : Collections.emptyList();
    }

    public String getGpxFile() {
        return gpxFile;
    }

    public int getTechnicalDistance() {
        return technicalDistance;
    }

    public List<PlaceDto> getActivities() {
        // Returns null when the answer had no activities; check before iterating.
        return activities;
    }

    public String getSpecialDe() {
        return specialDe;
    }

    public String getSpecialFr() {
        return specialFr;
    }

    public String getSpecialIt() {
        return specialIt;
    }

    public String getSpecialEn() {
        return specialEn;
    }

    public ItemDto getResponsible() {
        // Returns null when no responsible object was sent, independent of responsibleId.
        return responsible;
    }
}
