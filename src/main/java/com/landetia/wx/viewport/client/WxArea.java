package com.landetia.wx.viewport.client;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * An area in the browser viewport, resized through onResize with its rendered size.
 */
public interface WxArea extends IsWidget, WxResizeHandler {
	/**
	 * Returns the width padding or other horizontal extra space of this area.
	 * 
	 * @return the width -padding
	 */
	int getDecorationWidth();

	/**
	 * Returns the height padding or other vertical extra space of this area.
	 * 
	 * @return the height -padding
	 */
	int getDecorationHeight();
}
