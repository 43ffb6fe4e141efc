/*
 * Holds one string key and its value, set only through the constructor; the no-argument form
 * leaves both null.
 */
package app.model;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair() {}

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
