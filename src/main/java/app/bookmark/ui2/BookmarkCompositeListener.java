/*
 * Combines six view listener contracts into one interface, so a single object can take callbacks
 * from section headers, article and series bookmark views, location star views, install views and
 * empty-state templates.
 */
package app.bookmark.ui2;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;
import com.meltatra.longtunman.feature.bookmark.view.ArticleBookmarkView;
import com.meltatra.longtunman.feature.bookmark.view.SeriesBookmarkView;

import app.location.view.LocationStarView;

import ui.widget.InstallView;

public interface BookmarkCompositeListener extends SectionHeaderView.Listener,
        ArticleBookmarkView.ArticleBookmarkListener,
        SeriesBookmarkView.SeriesBookmarkListener,
        LocationStarView.LocationStarListener,
        InstallView.ClickListener,
        EmptyUITemplateView.ActionListener {
}
