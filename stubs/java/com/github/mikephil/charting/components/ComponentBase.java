// Stand-in for MPAndroidChart (com.github.mikephil.charting): not the library, only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Common state of the chart parts (axes, description, legend): enabled flag and text colour.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
