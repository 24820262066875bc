package com.landetia.wx.viewport.client;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.ScriptInjector;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.Widget;

/**
 * A widget that contains a spinner animation.
 */
public class SpinnerWidget extends Widget {

	private JavaScriptObject spinner;

	public SpinnerWidget() {
		// The script must be injected before createSpinner, which needs the Spinner constructor on
		// the window.
		injectSpinnerScript();
		spinner = createSpinner();
		// The widget takes over the element of a spinner that is already spinning.
		setElement(getSpinnerElement(spinner));
		// Offsets are relative to the parent, which WaitPopupPanel gives relative positioning.
		getElement().getStyle().setTop(50, Style.Unit.PCT);
		getElement().getStyle().setLeft(50, Style.Unit.PCT);
	}

	/** Stops the animation */
	public void stop() {
		stop(spinner);
	}

	private static native JavaScriptObject createSpinner() /*-{
		return new $wnd.Spinner({
			lines: 9,
			length: 15,
			width: 5,
			radius: 10,
			corners: 1,
			rotate: 0,
			direction: 1,
			color: '#000',
			speed: 1.2,
			trail: 60,
			shadow: false,
			hwaccel: false,
			top: 'auto',
			left: 'auto',
			className: ''
		}).spin();
	}-*/;

	private static native Element getSpinnerElement(JavaScriptObject spinner) /*-{
		return spinner.el;
	}-*/;

	private static native void stop(JavaScriptObject spinner) /*-{
		spinner.stop();
	}-*/;

	private void injectSpinnerScript() {
		ScriptInjector.fromString(ViewportResources.INSTANCE.spinnerjs().getText()).setWindow(ScriptInjector.TOP_WINDOW).inject();
	}

}
