/*
 * Bundles the spinner script, viewport styles and wait message, each created once through
 * GWT.create.
 */
package com.landetia.wx.viewport.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.TextResource;
import com.landetia.wx.theme.common.ThemedResources;

public interface ViewportResources extends ThemedResources {
	ViewportResources INSTANCE = GWT.create(ViewportResources.class);
	ViewportMessages MESSAGES = GWT.create(ViewportMessages.class);

	/**
	 * SpinnerWidget injects this script text into the top window.
	 */
	@ClientBundle.Source("spinner.js")
	TextResource spinnerjs();

	/**
	 * Combines the common theme stylesheet with the viewport's own rules.
	 */
	@ClientBundle.Source({ "com/landetia/wx/theme/common/ThemeBasedCss.css", "Viewport.css" })
	public ViewportCss css();
}
