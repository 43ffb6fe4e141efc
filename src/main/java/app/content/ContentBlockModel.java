/*
 * One field of a content page section, the entity of ContentBlockModelDao: its type (title,
 * img, description, link ...), raw value and text in four languages. id is the row id; contentId
 * is the row id of its section, position its place in the section.
 */
package app.content;

public class ContentBlockModel {

    private Long id;
    private long contentId;
    private String fieldId;
    private String type;
    private String value;
    private String textDe;
    private String textFr;
    private String textIt;
    private String textEn;
    private int position;

    public ContentBlockModel() {
    }

    public ContentBlockModel(Long id, long contentId, String fieldId, String type, String value,
                             String textDe, String textFr, String textIt, String textEn,
                             int position) {
        this.id = id;
        this.contentId = contentId;
        this.fieldId = fieldId;
        this.type = type;
        this.value = value;
        this.textDe = textDe;
        this.textFr = textFr;
        this.textIt = textIt;
        this.textEn = textEn;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public long getContentId() {
        return contentId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTextDe() {
        return textDe;
    }

    public String getTextFr() {
        return textFr;
    }

    public String getTextIt() {
        return textIt;
    }

    public String getTextEn() {
        return textEn;
    }

    public int getPosition() {
        return position;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
