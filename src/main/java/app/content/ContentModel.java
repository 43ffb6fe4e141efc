/*
 * One section of a stored content page, the entity of ContentModelDao. id is the row id;
 * sectionId is the section's own id, position its place in the page.
 */
package app.content;

public class ContentModel {

    private Long id;
    private String pageId;
    private String sectionId;
    private String title;
    private String type;
    private int position;

    public ContentModel() {
    }

    public ContentModel(Long id, String pageId, String sectionId, String title, String type,
                        int position) {
        this.id = id;
        this.pageId = pageId;
        this.sectionId = sectionId;
        this.title = title;
        this.type = type;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
