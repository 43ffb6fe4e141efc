/*
 * A category of trail activities with its name in four languages, the entity of
 * TrailActivityCategoryModelDao.
 */
package app.model;

public class TrailActivityCategoryModel {

    private String id;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameEn;

    /**
     * Leaves id and all four names null.
     */
    public TrailActivityCategoryModel() {
    }

    /**
     * The name order is De, Fr, It, En, unlike ResponsibleModel's addresses, which start with En.
     * All are Strings, so a mixed-up call compiles and stores names under the wrong language.
     */
    public TrailActivityCategoryModel(String id, String nameDe, String nameFr, String nameIt,
                                      String nameEn) {
        this.id = id;
        this.nameDe = nameDe;
        this.nameFr = nameFr;
        this.nameIt = nameIt;
        this.nameEn = nameEn;
    }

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
