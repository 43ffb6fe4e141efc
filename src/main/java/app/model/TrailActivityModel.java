/*
 * An activity along a trail (a station or sight), the entity of TrailActivityModelDao: its
 * category and responsible ids, name and description in four languages, position, a link, whether
 * it is highlighted, its sort rank and its icon name.
 */
package app.model;

public class TrailActivityModel {

    private String id;
    /**
     * categoryId and responsibleId are plain strings: the model holds no category or responsible
     * object, so resolving them falls to the caller.
     */
    private String categoryId;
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
     * The coordinates are primitives, so when unset they read 0.0, which is a valid coordinate
     * pair and not a null; an unset position can't be told apart by its value.
     */
    private double latitude;
    private double longitude;
    private String link;
    /**
     * highlighted defaults to false and rank to 0 when the no-argument constructor is used.
     */
    private boolean highlighted;
    /**
     * There is no range or uniqueness check on rank here.
     */
    private int rank;
    private String icon;

    /**
     * Leaves all strings null, both coordinates 0.0, highlighted false and rank 0.
     */
    public TrailActivityModel() {
    }

    /**
     * Arguments run id, categoryId, responsibleId, then four names and four descriptions, each in
     * De, Fr, It, En order, then latitude before longitude. Swapping adjacent arguments of the
     * same type compiles and silently stores them crossed.
     */
    public TrailActivityModel(String id, String categoryId, String responsibleId, String nameDe,
                              String nameFr, String nameIt, String nameEn, String descriptionDe,
                              String descriptionFr, String descriptionIt, String descriptionEn,
                              double latitude, double longitude, String link, boolean highlighted,
                              int rank, String icon) {
        this.id = id;
        this.categoryId = categoryId;
        this.responsibleId = responsibleId;
        this.nameDe = nameDe;
        this.nameFr = nameFr;
        this.nameIt = nameIt;
        this.nameEn = nameEn;
        this.descriptionDe = descriptionDe;
        this.descriptionFr = descriptionFr;
        this.descriptionIt = descriptionIt;
        this.descriptionEn = descriptionEn;
        this.latitude = latitude;
        this.longitude = longitude;
        this.link = link;
        this.highlighted = highlighted;
        this.rank = rank;
        this.icon = icon;
    }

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
