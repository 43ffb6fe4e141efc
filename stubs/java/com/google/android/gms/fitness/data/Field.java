// Stand-in for play-services-fitness (Google Fit): not the library, only the members the app calls.
package com.google.android.gms.fitness.data;

/**
 * A named field of a data type with the format of its value.
 */
public final class Field {

    public static final int FORMAT_INT32 = 1;

    public static final int FORMAT_FLOAT = 2;

    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);

    public static final Field FIELD_DISTANCE = new Field("distance", FORMAT_FLOAT);

    private final String name;

    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return name + "(" + (format == FORMAT_FLOAT ? "f" : "i") + ")";
    }
}
