/*
 * A text in the app's four languages (de, fr, it, en), keyed by language code. Readers ask for a
 * Locale: its language when present, otherwise German, then English, then any stored text, and ""
 * when nothing is stored, so callers can use the result without a null check.
 */
package localization;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedText {

    private final Map<String, String> texts = new LinkedHashMap<>();

    public LocalizedText() {
    }

    /**
     * Stores text under the language code and returns this, so entries chain. A null text is not
     * stored, so the fallback applies for that language.
     */
    public LocalizedText add(String language, String text) {
        if (text != null) {
            texts.put(language, text);
        }
        return this;
    }

    public LocalizedText put(String language, String text) {
        return add(language, text);
    }

    public String getText(Locale locale) {
        String text = locale != null ? texts.get(locale.getLanguage()) : null;
        if (text == null) {
            text = texts.get("de");
        }
        if (text == null) {
            text = texts.get("en");
        }
        if (text == null && !texts.isEmpty()) {
            text = texts.values().iterator().next();
        }
        return text != null ? text : "";
    }

    public String get(Locale locale) {
        return getText(locale);
    }

    public String forLocale(Locale locale) {
        return getText(locale);
    }

    public String resolve(Locale locale) {
        return getText(locale);
    }

    /**
     * The stored text of exactly this language, or null.
     */
    public String getExact(String language) {
        return texts.get(language);
    }
}
