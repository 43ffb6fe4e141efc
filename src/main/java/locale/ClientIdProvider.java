package locale;

import java.util.Locale;

/**
 * Gives the language the client asks the server to answer in: the device's language.
 */
public final class ClientIdProvider {

    private ClientIdProvider() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
