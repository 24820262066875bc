package com.landetia.wx.viewport.client;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.landetia.wx.common.client.time.WxScheduler;

import java.util.logging.Logger;

/**
 * Differs from GWT Root- and Browser Panels by dividing the main browser
 * viewport into three areas: header, desktop and footer. Top and Bottom areas
 * have a fixed height and the desktop area fills rest of the area.
 */
public class WxBrowserViewport extends Composite implements ResizeHandler {

	private static final Logger log = Logger.getLogger(WxBrowserViewport.class.getName());

	private final DockLayoutPanel dockLayoutPanel;

	private HeaderArea headerArea;
	private FooterArea footerArea;
	private DesktopArea desktopArea;
	/**
	 * Restored after each resize; scrolling is turned off while the window is measured.
	 */
	private boolean scrollingEnabled = true;
	private HandlerRegistration windowResizeRegistration = null;

	public WxBrowserViewport() {
		log.info("Create new WxBrowserViewport");

		ViewportResources.INSTANCE.css().ensureInjected();

		dockLayoutPanel = new DockLayoutPanel(Style.Unit.PX);
		dockLayoutPanel.getElement().getStyle().setPosition(Style.Position.ABSOLUTE);
		dockLayoutPanel.getElement().getStyle().setTop(0, Style.Unit.PX);
		dockLayoutPanel.getElement().getStyle().setLeft(0, Style.Unit.PX);

		dockLayoutPanel.addStyleName(ViewportResources.INSTANCE.css().browserViewportPanel());
	}

	/**
	 * Initializes the viewport by setting the contained elements.
	 * 
	 * @param headerArea
	 *            area on the top. Can be <code>null</code>.
	 * @param desktopArea
	 *            main area that fills the browser space that headers/footer are
	 *            not using.
	 * @param footerArea
	 *            area on the bottom. Can be <code>null</code>.
	 */
	public void init(DesktopArea desktopArea, HeaderArea headerArea, FooterArea footerArea) {
		this.desktopArea = desktopArea;
		this.headerArea = headerArea;
		this.footerArea = footerArea;

		// The dock panel becomes this widget only here, so init must be called before attaching.
		initWidget(dockLayoutPanel);
	}

	public void setScrollingEnabled(boolean scrollingEnabled) {
		this.scrollingEnabled = scrollingEnabled;
	}

	@Override
	protected void onAttach() {
		super.onAttach();

		// Areas are docked on the first attach only; north and south must be added before the
		// center, which DockLayoutPanel requires to be last.
		if (headerArea != null && dockLayoutPanel.getWidgetIndex(headerArea) < 0) {
			dockLayoutPanel.addNorth(headerArea, headerArea.getAreaHeight());
		}
		if (footerArea != null && dockLayoutPanel.getWidgetIndex(footerArea) < 0) {
			dockLayoutPanel.addSouth(footerArea, footerArea.getAreaHeight());
		}
		if (desktopArea != null && dockLayoutPanel.getWidgetIndex(desktopArea) < 0) {
			// Every attach or detach of the desktop area hides the wait popup after 2000 ms.
			desktopArea.asWidget().addAttachHandler(new AttachEvent.Handler() {
				@Override
				public void onAttachOrDetach(AttachEvent attachEvent) {
					if (attachEvent.isAttached()) {
						log.info("desktopArea.onAttach");
					} else {
						log.info("desktopArea.onDetach");
					}
					WaitPopupPanel.get().hide(2000);
				}
			});
			dockLayoutPanel.add(desktopArea);
		}

		// Window size is read now, but the areas are resized in a deferred command after layout.
		updateViewPortSize(true);
		windowResizeRegistration = Window.addResizeHandler(this);
		log.info("onAttach");
	}

	@Override
	protected void onDetach() {
		// Removed so a detached viewport stops reacting to window resizes.
		if (windowResizeRegistration != null) {
			windowResizeRegistration.removeHandler();
		}

		super.onDetach();
	}

	/** Updates viewport size to current browser window size. */
	private void updateViewPortSize(boolean defer) {
		// Scrollbars are turned off first so the client size is measured without them.
		Window.enableScrolling(false);

		final int height = Window.getClientHeight();
		final int width = Window.getClientWidth();

		// Width and height are captured now; scrolling stays off until the deferred resize has
		// run.
		if (defer) {
			WxScheduler.getScheduler().scheduleDeferred(new Scheduler.ScheduledCommand() {
				@Override
				public void execute() {
					resizeViewPort(width, height);
					Window.enableScrolling(scrollingEnabled);
				}
			});
		} else {
			resizeViewPort(width, height);
			Window.enableScrolling(scrollingEnabled);
		}
	}

	/**
	 * Resizes the DockLayoutPanel based on given width and height.
	 * 
	 * @param width
	 *            new width of browser viewport.
	 * @param height
	 *            new height of browser viewport.
	 */
	public void resizeViewPort(int width, int height) {
		// Each area gets its own rendered size after the dock is resized, not the window size.
		dockLayoutPanel.setSize(width + "px", height + "px");

		if (headerArea != null) {
			headerArea.onResize(headerArea.asWidget().getOffsetWidth(), headerArea.asWidget().getOffsetHeight());
		}
		if (footerArea != null) {
			footerArea.onResize(footerArea.asWidget().getOffsetWidth(), footerArea.asWidget().getOffsetHeight());
		}
		if (desktopArea != null) {
			desktopArea.onResize(desktopArea.asWidget().getOffsetWidth(), desktopArea.asWidget().getOffsetHeight());
		}

	}

	@Override
	public void onResize(ResizeEvent event) {
		// Window resize events apply the new size at once, without deferring.
		updateViewPortSize(false);
	}

	/** Replaces existing desktop area. */
	public void setDesktopArea(DesktopArea newDesktopArea) {
		// Unlike onAttach, no attach handler is added here, so the new area does not hide the wait
		// popup.
		if (desktopArea != null) {
			dockLayoutPanel.remove(desktopArea);
		}
		dockLayoutPanel.add(newDesktopArea);
		desktopArea = newDesktopArea;
		updateViewPortSize(true);
	}

	public HeaderArea getHeaderArea() {
		return headerArea;
	}

	public FooterArea getFooterArea() {
		return footerArea;
	}

	public DesktopArea getDesktopArea() {
		return desktopArea;
	}

}
