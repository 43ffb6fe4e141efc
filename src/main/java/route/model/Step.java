/*
 * Plain holder for a step's name, instructions, travel mode, polyline string and endLocation, all
 * set once in the constructor. It is a trail's responsible (ItemMapper fills it): name = id,
 * instructions = name of the organisation, travelMode = phone, polyline = e-mail, endLocation =
 * localized address. The trail details read them as getDistance, getAltitude and getElevation.
 */
package route.model;

import localization.LocalizedText;

import java.util.Locale;

public class Step {
    private String travelMode;
    private String polyline;
    private String name;
    private String instructions;
    private LocalizedText endLocation;


    /**
     * Argument order is name, instructions, travelMode, polyline, endLocation, unlike the field
     * order; swapping any of the four String arguments compiles silently.
     */
    public Step(String name , String instructions, String travelMode, String  polyline, LocalizedText endLocation) {
        this.name = name;
        this.instructions = instructions;
        this.travelMode = travelMode;
        this.polyline = polyline;
        this.endLocation = endLocation;

    }

    public String getTravelMode() {
        return travelMode;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getPolyline() {
        return polyline;
    }


    // The organisation's name.
    public String getDistance() {
        return instructions;
    }

    // The phone number.
    public String getAltitude() {
        return travelMode;
    }

    // The address in the default locale.
    public String getElevation() {
        return endLocation != null ? endLocation.getText(Locale.getDefault()) : null;
    }
}
