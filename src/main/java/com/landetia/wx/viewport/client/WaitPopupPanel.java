package com.landetia.wx.viewport.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.landetia.wx.common.client.time.WxRepeatingCommand;
import com.landetia.wx.common.client.time.WxScheduler;

/**
 * Capability to display a "please wait" -message and a spinner animation.
 */
public final class WaitPopupPanel {

	/**
	 * Cleared whenever the popup hides, so the next get() builds a new popup and a running
	 * spinner.
	 */
	private static WaitPopupPanel instance;
	private final PopupPanel mainPanel;
	private WxRepeatingCommand hideCommand;
	private SpinnerWidget spinnerWidget;

	/** Creates a singleton of this class and returns it. */
	public static WaitPopupPanel get() {
		synchronized (WaitPopupPanel.class) {

			if (instance == null) {
				instance = new WaitPopupPanel();
			}
		}
		return instance;
	}

	/**
	 * Releases the singleton instance.
	 */
	public static void releaseInstance() {
		synchronized (WaitPopupPanel.class) {

			instance = null;
		}
	}

	private WaitPopupPanel() {
		ViewportResources.INSTANCE.css().ensureInjected();
		mainPanel = GWT.create(PopupPanel.class);
		// Glass and modality block the page while the popup is shown.
		mainPanel.setGlassEnabled(true);
		mainPanel.setModal(true);
		mainPanel.setStyleName(ViewportResources.INSTANCE.css().waitPopupPanel());
		mainPanel.setGlassStyleName(ViewportResources.INSTANCE.css().waitPopupPanelGlass());
		HorizontalPanel horizontalPanel = GWT.create(HorizontalPanel.class);
		horizontalPanel.getElement().getStyle().setMargin(30, Style.Unit.PX);
		Label label = GWT.create(Label.class);
		label.setText(ViewportResources.MESSAGES.waitMessage());
		label.getElement().getStyle().setMarginRight(15, Style.Unit.PX);
		label.ensureDebugId("WaitPopupPanel-label");
		horizontalPanel.add(label);
		// The label is added first, so the message sits left of the spinner.
		addSpinnerPanel(horizontalPanel);
		horizontalPanel.setCellVerticalAlignment(label, HorizontalPanel.ALIGN_MIDDLE);
		mainPanel.add(horizontalPanel);
		mainPanel.ensureDebugId("WaitPopupPanel-mainPanel");
	}

	private void addSpinnerPanel(HorizontalPanel horizontalPanel) {
		SimplePanel simplePanel = GWT.create(SimplePanel.class);
		// The fixed 60 px box with relative positioning is the reference for the spinner's 50%
		// offsets.
		simplePanel.setPixelSize(60, 60);
		simplePanel.getElement().getStyle().setPosition(Style.Position.RELATIVE);
		spinnerWidget = new SpinnerWidget();
		simplePanel.add(spinnerWidget);
		horizontalPanel.add(simplePanel);
	}

	/** Shows the "please wait" -message on a centered popup panel. */
	public void show() {
		// Repeated calls do not re-center a popup that is already visible.
		if (!mainPanel.isShowing()) {
			mainPanel.center();
		}
	}

	/**
	 * Hides the popup panel after timeout ms. Timer is reset if this method is
	 * called again.
	 * 
	 * @param timeout
	 *            time in milliseconds
	 */
	public void hide(int timeout) {

		// Zero or a negative timeout hides at once; a positive one replaces any pending hide.
		if (timeout > 0) {
			WxScheduler.getScheduler().scheduleFixedDelay(getHideCommand(), timeout);
		} else {
			doHide();
		}
	}

	/** Hides the popup panel, stops the spinner and releases singleton instance. */
	private void doHide() {

		mainPanel.hide();
		spinnerWidget.stop();
		// After this, get() no longer returns this object; a late timed hide of an older popup
		// leaves a newer singleton in place.
		if (instance == this) {
			releaseInstance();
		}
	}

	/** Constructs new hide command. */
	WxRepeatingCommand getHideCommand() {

		if (hideCommand != null) {
			// Cancelling the earlier command is what resets the timer on repeated hide calls.
			hideCommand.cancel();
		}
		hideCommand = new WxRepeatingCommand() {
			@Override
			protected boolean executeCommand() {
				doHide();
				hideCommand = null;
				// False so the scheduled command runs only once.
				return false;
			}
		};

		return hideCommand;
	}

}
