/*
 * Tests WxPanel through recording areas. On attach the panel writes its padding and margin styles,
 * and it reports decoration sizes. After the attach, initialization is deferred and runs for the
 * panel first and then for each handler in the order added. A resize gives the panel its own size,
 * while handlers get workingAreaWidth and the panel's offset height. Handlers form a list that
 * keeps duplicates and drops one entry per remove. The initialized list, shared by every area,
 * records each onInitialize call in order.
 */
package com.landetia.wx.viewport.client;

import com.google.gwt.dom.client.Style;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WxPanelTest extends GWTTestCase {

	private final List<Object> initialized = new ArrayList<Object>();

	@Override
	public String getModuleName() {
		return "com.landetia.wx.WxViewport";
	}

	public void testAttachWritesStylesAndInitializesPanelThenHandlers() {
		final TestArea panel = new TestArea(0, initialized);
		final TestArea first = new TestArea(0, initialized);
		final TestArea second = new TestArea(0, initialized);
		panel.setLeftPadding(1);
		panel.setRightPadding(2);
		panel.setTopPadding(3);
		panel.setBottomPadding(4);
		panel.setLeftMargin(5);
		panel.setRightMargin(10);
		panel.setTopMargin(7);
		panel.setBottomMargin(8);
		panel.addInitializeResizeHandler(first);
		panel.addInitializeResizeHandler(second);
		RootPanel.get().add(panel);

		Style style = panel.getElement().getStyle();
		assertEquals("1px 2px 3px 4px", style.getPaddingLeft() + " " + style.getPaddingRight() + " "
				+ style.getPaddingTop() + " " + style.getPaddingBottom());
		assertEquals("5px 10px 7px 8px", style.getMarginLeft() + " " + style.getMarginRight() + " "
				+ style.getMarginTop() + " " + style.getMarginBottom());
		// Only the margins count here: 5 + 10 = 15 across and 7 + 8 = 15 down, with the padding
		// left out.
		assertEquals(15, panel.getDecorationWidth());
		assertEquals(15, panel.getDecorationHeight());
		// Initialization is deferred until after the attach.
		assertTrue(initialized.isEmpty());

		delayTestFinish(2000);
		new Timer() {
			@Override
			public void run() {
				// By 50 ms the deferred initialization has run for the panel, then first, then
				// second.
				assertEquals(Arrays.asList(panel, first, second), initialized);
				panel.removeFromParent();
				finishTest();
			}
		}.schedule(50);
	}

	public void testResizeHandsHandlersWorkingAreaOrOffsetSize() {
		// Overriding workingAreaWidth shows that the handlers' width comes from it rather than
		// from the offset width.
		TestArea panel = new TestArea(0, initialized) {
			@Override
			public int workingAreaWidth() {
				return 77;
			}
		};
		TestArea handler = new TestArea(0, initialized);
		panel.addInitializeResizeHandler(handler);
		panel.setPixelSize(50, 30);
		RootPanel.get().add(panel);

		// The panel records the 300 x 200 it is given, while the handler gets 77 and the panel's
		// offset height, kept above zero by the 50 x 30 pixel size.
		panel.onResize(300, 200);
		assertEquals(300, panel.resizedWidth);
		assertEquals(200, panel.resizedHeight);
		assertEquals(77, handler.resizedWidth);
		assertEquals(panel.getOffsetHeight(), handler.resizedHeight);
		assertTrue(handler.resizedHeight > 0);
		panel.removeFromParent();
	}

	public void testHandlerAddedTwiceIsNotifiedTwiceAndRemovedOneEntryAtATime() {
		TestArea panel = new TestArea(0, initialized);
		TestArea handler = new TestArea(0, initialized);
		panel.addInitializeResizeHandler(handler);
		// A second add keeps a second entry, so doInitializeView notifies the handler twice.
		panel.addInitializeResizeHandler(handler);
		panel.doInitializeView();
		assertEquals(Arrays.asList(panel, handler, handler), initialized);

		initialized.clear();
		// Remove returns true and drops one entry, so one notification remains.
		assertTrue(panel.removeInitializeResizeHandler(handler));
		panel.doInitializeView();
		assertEquals(Arrays.asList(panel, handler), initialized);

		initialized.clear();
		panel.removeAllInitializeResizeHandlers();
		panel.doInitializeView();
		assertEquals(Arrays.asList(panel), initialized);
	}
}
