/*
 * The responsible of activities, as key (its id) and value (its name).
 */
package dto;

public class TagDto {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
