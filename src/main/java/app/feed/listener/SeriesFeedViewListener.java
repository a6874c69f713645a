/*
 * Gathers the callback interfaces of the series feed views into one listener type. A single object
 * implementing it can be handed to the article, detail photo, page, episode header, series edit,
 * engagement and install views.
 */
package app.feed.listener;

import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailEpisodesHeaderView;
import app.feed.view2.FeedArticleView;
import app.feed.view2.SeriesEditView;
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView;
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailDetailView;
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailPageView;
import ui.widget.InstallView;

public interface SeriesFeedViewListener extends FeedArticleView.ArticleListener, SeriesDetailDetailView.PhotoClickListener, SeriesDetailPageView.PageListener, SeriesDetailEpisodesHeaderView.Listener, SeriesEditView.SeriesEditListener, FeedEngagementStatView.FeedEngagementListener, InstallView.ClickListener {
}
