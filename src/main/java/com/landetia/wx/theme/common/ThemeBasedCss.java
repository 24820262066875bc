package com.landetia.wx.theme.common;

import com.google.gwt.resources.client.CssResource;

/**
 * Base of the CSS resources built together with ThemeBasedCss.css.
 */
public interface ThemeBasedCss extends CssResource {
}
