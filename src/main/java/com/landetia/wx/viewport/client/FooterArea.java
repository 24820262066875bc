/*
 * Marks the fixed-height area docked to the bottom of the viewport.
 */
package com.landetia.wx.viewport.client;

public interface FooterArea extends FixedHeightArea {
}
