/*
 * Mutable holder for where the user entered the Plus connect screen from and which run, if any,
 * that entry belongs to.
 */
package ch.pelsanix.trails.logic.home;

import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;

public class HomeNavigationState {

	private PelsanixPlusConnectActivity.ComingFrom comingFrom = PelsanixPlusConnectActivity.ComingFrom.DO_NOT_CARE_WERE_FROM;

	/**
	 * Null until setRunId is called.
	 */
	private Long runId;

	public PelsanixPlusConnectActivity.ComingFrom getComingFrom() {
		return comingFrom;
	}

	public Long getRunId() {
		return runId;
	}

	public void setComingFrom(PelsanixPlusConnectActivity.ComingFrom comingFrom) {
		this.comingFrom = comingFrom;
	}

	public void setRunId(Long runId) {
		this.runId = runId;
	}
}
