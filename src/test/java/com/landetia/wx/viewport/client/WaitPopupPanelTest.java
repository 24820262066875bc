/*
 * Tests the shared wait popup in a browser. Showing it puts a message, a spinner and a glass into
 * the document, and hide(0) removes them and makes get() give a fresh instance. A later timed hide
 * pushes back an earlier one, and a late timed hide leaves a newer popup alone. Each test first
 * hides at once whatever popup an earlier test left, and the popup is found by its CSS class
 * through querySelector.
 */
package com.landetia.wx.viewport.client;

import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;

public class WaitPopupPanelTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.landetia.wx.WxViewport";
	}

	@Override
	protected void gwtSetUp() {
		// Tests share the instance get() returns, so a popup left showing would be found by the
		// checks here.
		releaseWaitPopup();
	}

	/** Hides and releases a popup left by an earlier test. */
	static void releaseWaitPopup() {
		WaitPopupPanel.get().hide(0);
	}

	static boolean isWaitPopupShowing() {
		return find("." + ViewportResources.INSTANCE.css().waitPopupPanel()) != null;
	}

	/**
	 * Gives the text of the first element matching the selector, or null when none matches, which
	 * is how tests tell showing from hidden.
	 */
	private static native String find(String selector) /*-{
		var element = $doc.querySelector(selector);
		return element ? element.textContent : null;
	}-*/;

	public void testShowsMessageAndSpinnerOverGlass() {
		WaitPopupPanel.get().show();
		assertEquals("Please wait...", find("." + ViewportResources.INSTANCE.css().waitPopupPanel()));
		assertNotNull(find("." + ViewportResources.INSTANCE.css().waitPopupPanelGlass()));
		assertNotNull(find("." + ViewportResources.INSTANCE.css().waitPopupPanel() + " [role=progressbar]"));
	}

	public void testHideAtOnceStopsSpinnerAndReleasesInstance() {
		WaitPopupPanel popup = WaitPopupPanel.get();
		popup.show();
		popup.hide(0);
		assertFalse(isWaitPopupShowing());
		assertNull(find("[role=progressbar]"));
		// After hide(0), get() is expected to build a new popup rather than return the hidden one.
		assertNotSame(popup, WaitPopupPanel.get());
	}

	public void testSecondHideResetsTimer() {
		WaitPopupPanel.get().show();
		WaitPopupPanel.get().hide(1000);
		delayTestFinish(5000);
		// Timeline: hides of 1000 ms are asked at 0 and 300 ms; at 1100 ms the popup must still
		// show, and at 1700 ms it must be gone, the second hide being due at 1300.
		new Timer() {
			@Override
			public void run() {
				WaitPopupPanel.get().hide(1000);
				new Timer() {
					@Override
					public void run() {
						// The first hide would have run at 1000 ms.
						assertTrue(isWaitPopupShowing());
						new Timer() {
							@Override
							public void run() {
								assertFalse(isWaitPopupShowing());
								finishTest();
							}
						}.schedule(600);
					}
				}.schedule(800);
			}
		}.schedule(300);
	}

	public void testLateTimedHideLeavesNewerPopup() {
		WaitPopupPanel.get().show();
		// This timed hide targets the first popup; hide(0) then releases it, so the next get()
		// builds another.
		WaitPopupPanel.get().hide(300);
		WaitPopupPanel.get().hide(0);
		final WaitPopupPanel popup = WaitPopupPanel.get();
		popup.show();
		delayTestFinish(5000);
		// At 800 ms the 300 ms hide has fired, and it must neither hide nor replace the newer
		// popup.
		new Timer() {
			@Override
			public void run() {
				// The first popup's hide ran at 300 ms; the newer popup is still the one get() returns.
				assertSame(popup, WaitPopupPanel.get());
				popup.hide(0);
				assertFalse(isWaitPopupShowing());
				finishTest();
			}
		}.schedule(800);
	}
}
