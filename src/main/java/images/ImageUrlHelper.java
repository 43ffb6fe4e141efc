package images;

/**
 * Turns the image paths and ids that the server sends into URLs on the server's image store. The
 * application sets the server's base URL at start.
 */
public final class ImageUrlHelper {

    private static String baseUrl = "";

    private ImageUrlHelper() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * A full URL is kept; a path is taken as relative to the server; null or empty gives null.
     */
    public static String resolveUrl(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String toUrl(String path) {
        return resolveUrl(path);
    }

    public static String buildUrl(String imageId) {
        return imageId == null || imageId.isEmpty() ? null : baseUrl + "images/" + imageId;
    }
}
