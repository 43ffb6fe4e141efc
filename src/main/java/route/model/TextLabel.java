/*
 * Pairs a text string with a LocalizedText stored as color, both fixed at construction and read
 * through getters. It is an activity category: text = category id, color = localized name.
 */
package route.model;

import localization.LocalizedText;

public class TextLabel {

    private String text;
    private LocalizedText color;

    public TextLabel(String text, LocalizedText color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public LocalizedText getColor() {
        return color;
    }

    public LocalizedText getLabel() {
        return color;
    }

    /**
     * An int key of the category (its id's hash), for the int sets the map screen builds.
     */
    public int getId() {
        return text.hashCode();
    }
}
