/*
 * Pairs a text string with a LocalizedText stored as color, both fixed at construction and read
 * through getters.
 */
package route.model;

import text.LocalizedText;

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
}
