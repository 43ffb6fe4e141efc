/*
 * The server's answer to "content pages since a date": pages (id = page name such as "terms" or
 * "trailpedia"), their sections and the sections' fields. A field's type says what it is (title,
 * description, description_short, img, link); its text comes in four languages.
 */
package dto;

import java.util.List;

public class ContentPagesDto {

    private List<PageDto> pages;

    public List<PageDto> getPages() {
        return pages;
    }

    public static class PageDto {
        private String id;
        private String title;
        private List<SectionDto> sections;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<SectionDto> getSections() {
            return sections;
        }
    }

    public static class SectionDto {
        private String id;
        private String title;
        private String type;
        private List<FieldDto> fields;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<FieldDto> getFields() {
            return fields;
        }
    }

    public static class FieldDto {
        private String id;
        private String type;
        private String value;
        private String textDe;
        private String textFr;
        private String textIt;
        private String textEn;

        public String getId() {
            return id;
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
    }
}
