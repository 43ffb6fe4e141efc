/*
 * An activity along a trail (a station or sight): category, responsible, name and description,
 * position, link, whether it is highlighted, sort rank and icon name.
 */
package dto;

/**
 * No field is assigned in this class, so a missing string reads as null, and a missing number or
 * flag reads as 0 or false.
 */
public class PlaceDto {

    private String id;
    /**
     * Category id; the categories themselves arrive as SectionDto entries in
     * TrailsResponse.categories.
     */
    private String categoryId;
    /**
     * Only the id travels with the activity; the names of responsibles come separately as TagDto
     * key and value pairs.
     */
    private String responsibleId;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;
    private String descriptionDe;
    private String descriptionFr;
    private String descriptionIt;
    private String descriptionEn;
    /**
     * Primitive, so an absent position reads as 0.0, 0.0, which is a real point on the globe and
     * not a missing marker.
     */
    private double latitude;
    private double longitude;
    private String link;
    private boolean highlighted;
    /**
     * An absent rank reads as 0, which sorts the same as a real rank of 0.
     */
    private int rank;
    private String icon;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getResponsibleId() {
        return responsibleId;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLink() {
        return link;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getRank() {
        return rank;
    }

    public String getIcon() {
        return icon;
    }
}
