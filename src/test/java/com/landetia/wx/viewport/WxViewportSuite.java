package com.landetia.wx.viewport;

import com.google.gwt.junit.tools.GWTTestSuite;
import com.landetia.wx.viewport.client.WaitPopupPanelTest;
import com.landetia.wx.viewport.client.WxBrowserViewportTest;
import com.landetia.wx.viewport.client.WxPanelTest;

import junit.framework.Test;

/**
 * All GWT tests of the module, so that it is compiled once with every test class in it.
 */
public class WxViewportSuite {

	public static Test suite() {
		GWTTestSuite suite = new GWTTestSuite("Tests of com.landetia.wx.WxViewport");
		suite.addTestSuite(WxBrowserViewportTest.class);
		suite.addTestSuite(WaitPopupPanelTest.class);
		suite.addTestSuite(WxPanelTest.class);
		return suite;
	}
}
