package com.landetia.wx.viewport.client;

import com.google.gwt.user.client.ui.Label;

import junit.framework.Assert;

import java.util.List;

/**
 * A test's own area, as a user's app writes one: records what panelResized and onInitialize get.
 */
class TestArea extends WxPanel implements HeaderArea, FooterArea, DesktopArea {

	private final int areaHeight;
	private final List<Object> initialized;
	int resizedWidth = -1;
	int resizedHeight = -1;

	TestArea(int areaHeight, List<Object> initialized) {
		this.areaHeight = areaHeight;
		this.initialized = initialized;
		initWidget(new Label("area"));
	}

	@Override
	public int getAreaHeight() {
		return areaHeight;
	}

	@Override
	public void panelResized(int width, int height) {
		resizedWidth = width;
		resizedHeight = height;
	}

	@Override
	public void onInitialize() {
		initialized.add(this);
	}

	/** Asserts that the last resize handed this area its own rendered size. */
	void assertResizedToOwnSize() {
		Assert.assertEquals(getOffsetWidth(), resizedWidth);
		Assert.assertEquals(getOffsetHeight(), resizedHeight);
	}
}
