/*
 * Tests the browser viewport with recording areas. The viewport must fill the window, give header
 * and footer their fixed heights, and hand each area its own rendered size. It must follow window
 * resizes only while attached, swap the desktop area at once, and let the wait popup close after
 * the desktop attaches. gwtSetUp hides any leftover wait popup and builds fresh areas and a fresh
 * viewport for each test, and gwtTearDown takes the viewport off the page. Layout checks run from
 * a timer, since layout and the first resize come after the attach.
 */
package com.landetia.wx.viewport.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.List;

public class WxBrowserViewportTest extends GWTTestCase {

	/**
	 * Shared by all three areas, it records their onInitialize calls in order.
	 */
	private final List<Object> initialized = new ArrayList<Object>();
	private TestArea header;
	private TestArea desktop;
	private TestArea footer;
	private WxBrowserViewport viewport;

	@Override
	public String getModuleName() {
		return "com.landetia.wx.WxViewport";
	}

	@Override
	protected void gwtSetUp() {
		WaitPopupPanelTest.releaseWaitPopup();
		// Widgets are made here, in the browser, not when JUnit constructs the test.
		header = new TestArea(40, initialized);
		desktop = new TestArea(0, initialized);
		footer = new TestArea(25, initialized);
		viewport = new WxBrowserViewport();
	}

	@Override
	protected void gwtTearDown() {
		// Keeps one test's viewport from staying in RootPanel during the next test.
		viewport.removeFromParent();
	}

	/** Runs the check after the deferred layout and resize. */
	private void afterLayout(int delay, final Runnable check) {
		// Allows 2 s beyond the timer's delay before GWTTestCase fails the test as timed out.
		delayTestFinish(delay + 2000);
		new Timer() {
			@Override
			public void run() {
				check.run();
				finishTest();
			}
		}.schedule(delay);
	}

	/** The browser's resize event, with Window's filter of unchanged sizes reset. */
	private static native void fireWindowResize() /*-{
		@com.google.gwt.user.client.Window::lastResizeWidth = -1;
		$wnd.onresize();
	}-*/;

	private String viewportWidth() {
		return viewport.getElement().getStyle().getWidth();
	}

	/** The overflow that Window.enableScrolling sets on the viewport element. */
	private static String windowOverflow() {
		Document document = Document.get();
		// In standards mode the overflow sits on the html element, in quirks mode on body.
		return (document.isCSS1Compat() ? document.getDocumentElement() : document.getBody()).getStyle().getOverflow();
	}

	public void testLaysOutHeaderDesktopAndFooter() {
		viewport.init(desktop, header, footer);
		RootPanel.get().add(viewport);
		assertTrue(viewport.getStyleName().contains(ViewportResources.INSTANCE.css().browserViewportPanel()));
		afterLayout(100, new Runnable() {
			@Override
			public void run() {
				assertEquals(Window.getClientWidth() + "px", viewportWidth());
				assertEquals(Window.getClientHeight() + "px", viewport.getElement().getStyle().getHeight());
				// The fixed heights are checked on the element the viewport puts each area in, not
				// on the area itself.
				assertEquals("40px", header.getElement().getParentElement().getStyle().getHeight());
				assertEquals("25px", footer.getElement().getParentElement().getStyle().getHeight());
				header.assertResizedToOwnSize();
				desktop.assertResizedToOwnSize();
				footer.assertResizedToOwnSize();
			}
		});
	}

	public void testLaysOutWithoutHeaderAndFooter() {
		// Header and footer may be null; the desktop alone must still be attached and sized.
		viewport.init(desktop, null, null);
		RootPanel.get().add(viewport);
		afterLayout(100, new Runnable() {
			@Override
			public void run() {
				assertTrue(desktop.isAttached());
				desktop.assertResizedToOwnSize();
			}
		});
	}

	public void testFollowsWindowResize() {
		viewport.init(desktop, header, footer);
		RootPanel.get().add(viewport);
		// An explicit size of 123 x 45 takes effect at once, with no wait for layout.
		viewport.resizeViewPort(123, 45);
		assertEquals("123px", viewportWidth());
		desktop.assertResizedToOwnSize();

		viewport.setScrollingEnabled(false);
		// Set to -1 so the check below fails unless the resize event reaches the desktop again.
		desktop.resizedWidth = -1;
		// The event must size the viewport back to the window and apply the scrolling setting:
		// overflow hidden when disabled, auto when enabled.
		fireWindowResize();
		assertEquals(Window.getClientWidth() + "px", viewportWidth());
		desktop.assertResizedToOwnSize();
		assertEquals("hidden", windowOverflow());
		viewport.setScrollingEnabled(true);
		fireWindowResize();
		assertEquals("auto", windowOverflow());
	}

	public void testDetachedViewportIgnoresWindowResize() {
		viewport.init(desktop, header, footer);
		RootPanel.get().add(viewport);
		viewport.removeFromParent();
		viewport.resizeViewPort(123, 45);
		// Once detached, the window resize must leave the explicit 123px width in place.
		fireWindowResize();
		assertEquals("123px", viewportWidth());
	}

	public void testReplacesDesktopArea() {
		viewport.init(desktop, header, footer);
		RootPanel.get().add(viewport);
		final TestArea newDesktop = new TestArea(0, initialized);
		// The swap detaches the old desktop and attaches the new one at once; only the new one's
		// size waits for layout.
		viewport.setDesktopArea(newDesktop);
		assertFalse(desktop.isAttached());
		assertTrue(newDesktop.isAttached());
		assertSame(newDesktop, viewport.getDesktopArea());
		afterLayout(100, new Runnable() {
			@Override
			public void run() {
				newDesktop.assertResizedToOwnSize();
			}
		});
	}

	public void testDesktopAttachHidesWaitPopup() {
		WaitPopupPanel.get().show();
		viewport.init(desktop, header, footer);
		RootPanel.get().add(viewport);
		delayTestFinish(5000);
		// At 1500 ms the popup must still show; the check at 2300 ms expects it gone, which fits a
		// hide 2 s after the desktop attach.
		new Timer() {
			@Override
			public void run() {
				assertTrue(WaitPopupPanelTest.isWaitPopupShowing());
				afterLayout(800, new Runnable() {
					@Override
					public void run() {
						assertFalse(WaitPopupPanelTest.isWaitPopupShowing());
					}
				});
			}
		}.schedule(1500);
	}
}
