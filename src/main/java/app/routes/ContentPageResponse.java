/*
 * Top-level mutable holder pairing a title and code with a list of ContentPageSection items.
 * setItems stores the given list reference, so later changes to that list show through getItems.
 * It is one content page: code = page name (its id), items = its sections.
 */
package app.routes;

import java.util.List;

public class ContentPageResponse {

    private List<ContentPageSection> items;
    private String title;
    private String code;

    public List<ContentPageSection> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public void setItems(List<ContentPageSection> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return code;
    }

    public void setId(String id) {
        setCode(id);
    }

    public List<ContentPageSection> getSections() {
        return items;
    }

    public void setSections(List<ContentPageSection> sections) {
        setItems(sections);
    }
}
