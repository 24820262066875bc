/*
 * Marks the center area that fills the space the header and footer leave.
 */
package com.landetia.wx.viewport.client;

public interface DesktopArea extends WxArea {
}
