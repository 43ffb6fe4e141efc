// Stand-in for MPAndroidChart (com.github.mikephil.charting): not the library, only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The legend of a chart (a colour square and the label of each data set), drawn in its bottom left
 * corner while enabled.
 */
public class Legend extends ComponentBase {
}
