package com.landetia.wx.viewport.client;

/**
 * Adds onInitialize, called from the owning WxPanel's deferred step after each attach.
 */
public interface WxInitializeResizeHandler extends WxResizeHandler {

	/**
	 * Callback method that is called after UI components have been
	 * initialized/attached to DOM.
	 */
	void onInitialize();
}
