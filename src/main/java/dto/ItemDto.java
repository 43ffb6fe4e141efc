/*
 * The responsible (contact) of a trail: organisation name, phone, e-mail, address in four
 * languages, contact person and web site.
 */
package dto;

/**
 * Nothing in this class assigns its fields, so every getter returns null unless the object is
 * filled from outside, as by reflection-based JSON mapping.
 */
public class ItemDto {

    private String id;
    private String name;
    private String phone;
    private String email;
    /**
     * One address per language, each read on its own; no fallback to another language happens here
     * when one of them is null.
     */
    private String addressDe;
    private String addressFr;
    private String addressIt;
    private String addressEn;
    private String contact;
    private String url;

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

    public String getAddressDe() {
        return addressDe;
    }

    public String getAddressFr() {
        return addressFr;
    }

    public String getAddressIt() {
        return addressIt;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getContact() {
        return contact;
    }

    public String getUrl() {
        return url;
    }
}
