/*
 * Areas with a fixed height, which the viewport uses as their docked pixel size.
 */
package com.landetia.wx.viewport.client;

public interface FixedHeightArea extends WxArea {
	int getAreaHeight();
}
