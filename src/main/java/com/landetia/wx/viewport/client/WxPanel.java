package com.landetia.wx.viewport.client;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.Composite;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Basic WxApplication UI-block that handles initialization and resizing of the
 * view. Layout can contain block(s) of WxPanels and classes implementing
 * WxInitializeResizeHandler.
 * <p>
 * For initialization {@link WxPanel#doInitializeView()} call is deferred to
 * take place after the panel has been attached.
 * 
 */
public abstract class WxPanel extends Composite implements WxInitializeResizeHandler {

	private static final Logger log = Logger.getLogger(WxPanel.class.getName());

	private int leftPadding = 0;
	private int rightPadding = 0;
	private int topPadding = 0;
	private int bottomPadding = 0;

	private int leftMargin = 0;
	private int rightMargin = 0;
	private int topMargin = 0;
	private int bottomMargin = 0;

	/**
	 * Notified in registration order after the panel itself; a handler added twice is notified
	 * twice, and remove drops only one entry.
	 */
	List<WxInitializeResizeHandler> initializeResizeHandlers = new ArrayList<WxInitializeResizeHandler>();

	public void setLeftPadding(int value) {
		leftPadding = value;
	}

	public void setRightPadding(int value) {
		rightPadding = value;
	}

	public void setTopPadding(int value) {
		topPadding = value;
	}

	public void setBottomPadding(int value) {
		bottomPadding = value;
	}

	public void setLeftMargin(int value) {
		leftMargin = value;
	}

	public void setRightMargin(int value) {
		rightMargin = value;
	}

	public void setTopMargin(int value) {
		topMargin = value;
	}

	public void setBottomMargin(int value) {
		bottomMargin = value;
	}

	/**
	 * Registers new initialize/resize handler after which it will get
	 * onInitialize and onResize events of this panel.
	 * 
	 * @param initializeResizeHandler
	 *            A class that should get onResize calls.
	 */
	public void addInitializeResizeHandler(WxInitializeResizeHandler initializeResizeHandler) {
		initializeResizeHandlers.add(initializeResizeHandler);
	}

	public boolean removeInitializeResizeHandler(WxInitializeResizeHandler initializeResizeHandler) {
		return initializeResizeHandlers.remove(initializeResizeHandler);
	}

	public void removeAllInitializeResizeHandlers() {
		initializeResizeHandlers.clear();
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		log.info("onLoad");
	}

	/**
	 * Returns width taken by margins.
	 * <p>
	 * Sum of left and right margins.
	 * 
	 * @return the width -margin
	 */
	public int getDecorationWidth() {
		// Padding is not counted.
		return leftMargin + rightMargin;
	}

	/**
	 * Returns height taken by margins.
	 * <p>
	 * Sum of top and bottom margins.
	 * 
	 * @return the height -margins
	 */
	public int getDecorationHeight() {
		return topMargin + bottomMargin;
	}

	/**
	 * This panel is now going to be attached to the DOM and set all margins and
	 * padding here.
	 * It calls doInitializeView in deferred mode.
	 * 
	 */
	@Override
	protected void onAttach() {
		super.onAttach();
		// Styles are written on every attach, so setters called later take effect only on the next
		// attach.
		getElement().getStyle().setPaddingLeft(leftPadding, Style.Unit.PX);
		getElement().getStyle().setPaddingRight(rightPadding, Style.Unit.PX);
		getElement().getStyle().setPaddingTop(topPadding, Style.Unit.PX);
		getElement().getStyle().setPaddingBottom(bottomPadding, Style.Unit.PX);

		getElement().getStyle().setMarginLeft(leftMargin, Style.Unit.PX);
		getElement().getStyle().setMarginRight(rightMargin, Style.Unit.PX);
		getElement().getStyle().setMarginTop(topMargin, Style.Unit.PX);
		getElement().getStyle().setMarginBottom(bottomMargin, Style.Unit.PX);

		// Deferred so initialization runs after the whole attach pass has finished.
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {
				doInitializeView();
			}
		});
	}

	public void doInitializeView() {
		// The panel initializes itself before its handlers.
		onInitialize();

		for (WxInitializeResizeHandler listener : initializeResizeHandlers) {
			listener.onInitialize();
		}

	}

	@Override
	public void onResize(int width, int height) {

		// panelResized gets the size passed in, while handlers get the working area.
		panelResized(width, height);

		int workingAreaWidth = this.workingAreaWidth();
		int workingAreaHeight = this.workingAreaHeight();

		// Zero means not overridden, so the rendered size is used; a subclass returning 0 width
		// gives handlers getOffsetWidth().
		if (workingAreaWidth == 0) {
			workingAreaWidth = this.getOffsetWidth();
		}
		if (workingAreaHeight == 0) {
			workingAreaHeight = this.getOffsetHeight();
		}

		for (WxInitializeResizeHandler listener : initializeResizeHandlers) {
			listener.onResize(workingAreaWidth, workingAreaHeight);
		}
	}

	/**
	 * Override to give handlers a size other than the panel's own; 0 falls back to the offset
	 * size.
	 */
	public int workingAreaWidth() {
		return 0;
	}

	public int workingAreaHeight() {
		return 0;
	}

	public abstract void panelResized(int width, int height);

}
