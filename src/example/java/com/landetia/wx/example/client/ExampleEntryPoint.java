package com.landetia.wx.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.landetia.wx.viewport.client.DesktopArea;
import com.landetia.wx.viewport.client.FooterArea;
import com.landetia.wx.viewport.client.HeaderArea;
import com.landetia.wx.viewport.client.WaitPopupPanel;
import com.landetia.wx.viewport.client.WxBrowserViewport;
import com.landetia.wx.viewport.client.WxPanel;

/**
 * Does an app's part: a header, desktop and footer in a browser viewport, and the wait popup
 * that the desktop area's attach hides 2 s later.
 */
public class ExampleEntryPoint implements EntryPoint {

	/**
	 * Shows its name and the size that panelResized last got, in a colour of its own.
	 */
	static class ExampleArea extends WxPanel implements HeaderArea, DesktopArea, FooterArea {

		private final String name;
		private final int areaHeight;
		private final Label label = new Label();

		ExampleArea(String name, int areaHeight, String colour) {
			this.name = name;
			this.areaHeight = areaHeight;
			initWidget(label);
			label.setText(name);
			label.getElement().getStyle().setBackgroundColor(colour);
		}

		@Override
		public int getAreaHeight() {
			return areaHeight;
		}

		@Override
		public void panelResized(int width, int height) {
			label.setText(name + ": " + width + " x " + height);
		}

		@Override
		public void onInitialize() {
		}
	}

	@Override
	public void onModuleLoad() {
		WxBrowserViewport viewport = new WxBrowserViewport();
		viewport.init(new ExampleArea("Desktop", 0, "#eef3fa"), new ExampleArea("Header", 40, "#9fc5e8"),
				new ExampleArea("Footer", 25, "#b6d7a8"));
		RootPanel.get().add(viewport);
		WaitPopupPanel.get().show();
	}
}
