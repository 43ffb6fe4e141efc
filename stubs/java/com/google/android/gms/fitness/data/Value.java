// Stand-in for play-services-fitness (Google Fit): not the library, only the members the app calls.
package com.google.android.gms.fitness.data;

/**
 * The value of one field of a data point; unset until a setter of the field's format is called.
 */
public final class Value {

    private final int format;

    private boolean set;

    private float floatValue;

    private String activity;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return set;
    }

    /** Sets an activity (an int field) by its name, for example "running". */
    public void setActivity(String activity) {
        checkFormat(Field.FORMAT_INT32);
        this.activity = activity;
        this.set = true;
    }

    public String asActivity() {
        checkFormat(Field.FORMAT_INT32);
        return activity;
    }

    public void setFloat(float value) {
        checkFormat(Field.FORMAT_FLOAT);
        this.floatValue = value;
        this.set = true;
    }

    public float asFloat() {
        checkFormat(Field.FORMAT_FLOAT);
        return floatValue;
    }

    private void checkFormat(int expected) {
        if (format != expected) {
            throw new IllegalStateException("Value format is " + format + ", not " + expected);
        }
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_FLOAT ? String.valueOf(floatValue) : activity;
    }
}
