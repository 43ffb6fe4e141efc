package deeplink;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of a deep link that brings the user back into the app, e.g. the user token
 * that the Plus login hands over.
 */
public final class DeepLinkData {

    private final Map<String, String> parameters;

    private DeepLinkData(Map<String, String> parameters) {
        this.parameters = Collections.unmodifiableMap(parameters);
    }

    public static DeepLinkData from(Uri uri) {
        Map<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return new DeepLinkData(parameters);
    }

    public static DeepLinkData parse(Uri uri) {
        return from(uri);
    }

    public Map<String, String> getParams() {
        return parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
