/*
 * An image of a trail location, the entity of TrailImageModelDao: url, caption in four
 * languages, sort order, pixel size, whether it is the default image, file size and MIME type.
 */
package app.model;

public class TrailImageModel {

    private String id;
    private String url;
    private String nameFr;
    private String nameIt;
    private String nameEn;
    private String nameDe;
    /**
     * sortOrder, width and height are ints that read 0 when unset, and the constructor takes them
     * with no check that they are positive.
     */
    private int sortOrder;
    private int width;
    private int height;
    /**
     * The field isDefault and the getter isDefault() share one name, which Java allows because one
     * is a field and the other a method.
     */
    private boolean isDefault;
    private long fileSize;
    private String type;

    /**
     * Leaves strings null, numbers 0 and isDefault false.
     */
    public TrailImageModel() {
    }

    /**
     * The caption order here is Fr, It, En, De, unlike the De-first order of the other models. All
     * are Strings, so a call in the wrong order compiles and mislabels the captions.
     */
    public TrailImageModel(String id, String url, String nameFr, String nameIt, String nameEn,
                           String nameDe, int sortOrder, int width, int height, boolean isDefault,
                           long fileSize, String type) {
        this.id = id;
        this.url = url;
        this.nameFr = nameFr;
        this.nameIt = nameIt;
        this.nameEn = nameEn;
        this.nameDe = nameDe;
        this.sortOrder = sortOrder;
        this.width = width;
        this.height = height;
        this.isDefault = isDefault;
        this.fileSize = fileSize;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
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

    public String getNameDe() {
        return nameDe;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getType() {
        return type;
    }
}
