package com.landetia.wx.viewport.client;

/**
 * Handler for resize-events. UI-components that needs to be resized when parent
 * UI-component is being resized should implement this interface and register
 * itself in to parent's initializeResizeHandlers-list.
 *
 */
public interface WxResizeHandler {

	/**
	 * Callback method to notify the class implementing this interface whenever its
	 * size has been changed so the child components can be re-drawn properly if
	 * needed.
	 *
	 * @param width
	 *            New width of the handler in pixels.
	 * @param height
	 *            New height of the handler in pixels.
	 */
	public void onResize(int width, int height);

}
