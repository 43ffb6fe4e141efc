/*
 * A stored content page (terms, about, help, news, trailpedia ...), the entity of
 * ContentPageModelDao; id is the page name.
 */
package app.content;

public class ContentPageModel {

    private String id;
    private String title;

    public ContentPageModel() {
    }

    public ContentPageModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
