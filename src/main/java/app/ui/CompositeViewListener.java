/*
 * Combines the review item, rating summary, profile star and empty-template action listeners, so
 * one object can serve all of those views.
 */
package app.ui;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

import location.ui.ProfileStarView;
import location.ui.RatingSummaryView;
import location.ui.ReviewItemView;

public interface CompositeViewListener extends ReviewItemView.ReviewListener,
        RatingSummaryView.SummaryListener,
        ProfileStarView.ProfileListener,
        EmptyUITemplateView.ActionListener {

}
