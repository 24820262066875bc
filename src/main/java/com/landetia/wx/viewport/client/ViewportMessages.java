/*
 * Localized text for the viewport, which the wait popup shows as its message.
 */
package com.landetia.wx.viewport.client;

import com.landetia.wx.localization.StringBundle;

public interface ViewportMessages extends StringBundle {

	@Default("Please wait...")
	String waitMessage();

}
