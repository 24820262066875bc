package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

/**
 * A repeating command that can be cancelled; once cancelled, executeCommand is no longer run.
 */
public abstract class WxRepeatingCommand implements Scheduler.RepeatingCommand {

	private boolean cancelled = false;

	/** Stops the command before its next run. */
	public void cancel() {
		cancelled = true;
	}

	@Override
	public final boolean execute() {
		return !cancelled && executeCommand();
	}

	/**
	 * @return true to run again after the delay, false to stop
	 */
	protected abstract boolean executeCommand();
}
