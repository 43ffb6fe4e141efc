/*
 * An activity category: id and name in four languages.
 */
package dto;

/**
 * Holds the four names side by side with no language choice or fallback; picking one for a locale
 * is left to the caller, for example via LocalizedText.
 */
public class SectionDto {

    private String id;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;

    public String getId() {
        return id;
    }

    public String getNameDe() {
        return nameDe;
    }

    public String getNameFr() {
        return nameFr;
    }

    public String getNameIt() {
        return nameIt;
    }

    public String getNameEn() {
        return nameEn;
    }
}
