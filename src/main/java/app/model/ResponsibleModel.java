/*
 * The responsible (contact) of a trail, the entity of ResponsibleModelDao: organisation name,
 * phone, e-mail, address in four languages, contact person and web site.
 */
package app.model;

/**
 * Getters return each field exactly as stored, with no fallback from one address language to
 * another. There are no setters, so values come only from a constructor.
 */
public class ResponsibleModel {

    private String id;
    private String name;
    private String phone;
    private String email;
    private String addressEn;
    private String addressDe;
    private String addressFr;
    private String addressIt;
    private String contact;
    private String url;

    /**
     * Leaves every field null, and with no setters such an instance stays empty.
     */
    public ResponsibleModel() {
    }

    /**
     * Copies each argument unchanged, null included. All ten are Strings, so swapping two in a
     * call, such as phone and email, compiles but stores them crossed.
     */
    public ResponsibleModel(String id, String name, String phone, String email, String addressEn,
                            String addressDe, String addressFr, String addressIt, String contact,
                            String url) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.addressEn = addressEn;
        this.addressDe = addressDe;
        this.addressFr = addressFr;
        this.addressIt = addressIt;
        this.contact = contact;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getAddressDe() {
        return addressDe;
    }

    public String getAddressFr() {
        return addressFr;
    }

    public String getAddressIt() {
        return addressIt;
    }

    public String getContact() {
        return contact;
    }

    public String getUrl() {
        return url;
    }
}
