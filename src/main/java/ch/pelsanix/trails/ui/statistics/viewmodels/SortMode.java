package ch.pelsanix.trails.ui.statistics.viewmodels;

/**
 * Order of the completed-trails list: newest first, or largest speed, distance or duration first.
 */
public enum SortMode {

  BY_DATE,
  BY_DISTANCE,
  BY_DURATION,
  BY_SPEED;

}
