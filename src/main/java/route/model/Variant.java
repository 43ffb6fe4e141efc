/*
 * One image of a trail location, as VariantMapper builds it from a stored TrailImageModel: id,
 * url, localized caption, sort order, pixel size, whether it is the default image, file size and
 * MIME type, all fixed at construction.
 */
package route.model;

import localization.LocalizedText;

public class Variant {

    private final String id;
    private final String url;
    private final LocalizedText name;
    private final int sortOrder;
    private final int width;
    private final int height;
    private final boolean isDefault;
    private final long fileSize;
    private final String type;

    public Variant(String id, String url, LocalizedText name, int sortOrder, int width, int height,
                   boolean isDefault, long fileSize, String type) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.sortOrder = sortOrder;
        this.width = width;
        this.height = height;
        this.isDefault = isDefault;
        this.fileSize = fileSize;
        this.type = type;
    }
}
