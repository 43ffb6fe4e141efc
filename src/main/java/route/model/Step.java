/*
 * Plain holder for a step's name, instructions, travel mode, polyline string and endLocation, all
 * set once in the constructor.
 */
package route.model;

import text.LocalizedText;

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

}
