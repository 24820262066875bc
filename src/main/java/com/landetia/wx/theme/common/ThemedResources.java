package com.landetia.wx.theme.common;

import com.google.gwt.resources.client.ClientBundle;

/**
 * Base of the client bundles that carry the shared theme stylesheet.
 */
public interface ThemedResources extends ClientBundle {
}
