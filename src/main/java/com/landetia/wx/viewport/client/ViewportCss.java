/*
 * CSS class names for the viewport panel, the wait popup and its glass overlay.
 */
package com.landetia.wx.viewport.client;

import com.landetia.wx.theme.common.ThemeBasedCss;

public interface ViewportCss extends ThemeBasedCss {
	String browserViewportPanel();
	String waitPopupPanel();
	String waitPopupPanelGlass();
}
