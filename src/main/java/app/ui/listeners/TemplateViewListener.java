/*
 * Joins four view listener interfaces into one type, so a single implementer can serve the three
 * location views and the empty template view.
 */
package app.ui.listeners;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

import app.location.view2.LocationCreateView;
import app.location.view2.LocationProfileView;
import app.location.view2.LocationRequestView;

public interface TemplateViewListener extends
        LocationProfileView.ProfileListener,
        LocationRequestView.Listener,
        LocationCreateView.Listener,
        EmptyUITemplateView.ActionListener {
}
