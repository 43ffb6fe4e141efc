/*
 * Mutable holder for one named, keyed section of a content page and its list of ContentPageField
 * steps. Every accessor stores or returns the reference as is, with no copy or check. key is the
 * section's id, name its title, steps its fields.
 */
package app.routes;

import java.util.List;

public class ContentPageSection {

    private List<ContentPageField> steps;
    private String name;
    private String key;
    private String type;

    /**
     * -1 marks a section whose index has not been set.
     */
    private int index = -1;

    public List<ContentPageField> getSteps() {
        return steps;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    public void setSteps(List<ContentPageField> steps) {
        this.steps = steps;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getId() {
        return key;
    }

    public void setId(String id) {
        setKey(id);
    }

    public void setTitle(String title) {
        setName(title);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ContentPageField> getFields() {
        return steps;
    }

    public void setFields(List<ContentPageField> fields) {
        setSteps(fields);
    }
}
