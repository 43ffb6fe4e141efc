/*
 * Wraps one text string that cannot change after construction.
 */
package route.model;

public class Attribution {

    private String text;

    public Attribution(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
