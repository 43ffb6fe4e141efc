/*
 * Enumerates tracked app events for onboarding, run starts and Plus connection, each bound to a
 * fixed token string that getEventName returns as the event's name.
 */
package ch.pelsanix.trails.logic.analytics.adjust;

public enum AnalyticsEvents {
  ON_BOARDING_START("lxzksg"),
  ON_BOARDING_SKIP("ua35t5"),
  PELSANIX_START_RUN("bw3c4x"),
  PELSANIX_TRAIL_RUN("uwjfno"),
  PELSANIX_FREE_RUN("p6kho2"),
  PELSANIX_PLUS_CONNECT_VIA_MENU("qbzofg"),
  PELSANIX_PLUS_CONNECT_AFTER_RUN("xdsvvo");
  private final String event;
  AnalyticsEvents(String event) {
    this.event = event;
  }

  public String getEventName() {
    return event;
  }
}
