/*
 * Merges location, empty-state action and install-click callbacks into one listener type that a
 * screen can implement.
 */
package app.appstore.presenter;

import app.location.ui.LocationSearchView;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

import ui.widget.InstallView;

public interface ScreenTemplateView extends LocationSearchView.LocationListener, EmptyUITemplateView.ActionListener, InstallView.ClickListener {
}
