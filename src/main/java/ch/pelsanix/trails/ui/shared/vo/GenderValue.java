package ch.pelsanix.trails.ui.shared.vo;

/**
 * The user's gender, shown with the label given for each.
 */
public class GenderValue extends FormattedValue<GenderValue.Gender, String> {

    public enum Gender {
        MALE,
        FEMALE,
        NEUTRAL
    }

    public GenderValue(String male, String female, String neutral) {
        setRawToDisplay(gender -> gender == Gender.MALE ? male : gender == Gender.FEMALE ? female : neutral);
    }
}
