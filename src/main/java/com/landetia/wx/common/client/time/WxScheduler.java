package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

/**
 * Gives the scheduler that runs deferred and timed commands.
 */
public final class WxScheduler {

	private WxScheduler() {
	}

	public static Scheduler getScheduler() {
		return Scheduler.get();
	}
}
