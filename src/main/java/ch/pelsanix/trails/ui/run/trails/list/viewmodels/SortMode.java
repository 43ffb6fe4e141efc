/*
 * Two sort orders for the trails list: alphabetical or by distance.
 */
package ch.pelsanix.trails.ui.run.trails.list.viewmodels;

public enum SortMode {

  ALPHABETICALLY,
  BY_DISTANCE;

}
