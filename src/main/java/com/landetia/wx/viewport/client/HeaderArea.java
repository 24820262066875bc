/*
 * Marks the fixed-height area docked to the top of the viewport.
 */
package com.landetia.wx.viewport.client;

public interface HeaderArea extends FixedHeightArea {
}
