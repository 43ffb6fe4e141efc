/*
 * An image of a trail location: url, caption in four languages, sort order, pixel size,
 * defaultFlag 1 for the location's default image, file size in bytes and MIME type.
 */
package dto;

public class VariantDto {

    private String id;
    private String url;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;
    private int sortOrder;
    private int width;
    private int height;
    private int defaultFlag;
    private long fileSize;
    private String type;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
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

    public int getSortOrder() {
        return sortOrder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getType() {
        return type;
    }
}
