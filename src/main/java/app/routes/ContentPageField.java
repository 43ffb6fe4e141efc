/*
 * Mutable holder for one content entry: title, subtitle and note strings plus a LocalizedText
 * config. Each value is stored and returned without checks, and ContentPageSection collects these
 * entries as its steps. title is the field's id, subtitle its type (its key: title, img,
 * description, link ...), note its raw value and config its text in four languages.
 */
package app.routes;

import localization.LocalizedText;

public class ContentPageField {

    /**
     * All four fields stay null until their setters run.
     */
    private String title;
    private String subtitle;
    private String note;
    private LocalizedText config;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public LocalizedText getConfig() {
        return config;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setConfig(LocalizedText config) {
        this.config = config;
    }

    public void setId(String id) {
        setTitle(id);
    }

    public void setType(String type) {
        setSubtitle(type);
    }

    public String getKey() {
        return subtitle;
    }

    public void setValue(String value) {
        setNote(value);
    }

    public LocalizedText getText() {
        return config;
    }

    public void setText(LocalizedText text) {
        setConfig(text);
    }
}
