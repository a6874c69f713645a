package app.series.detail

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.feed.listener.SeriesFeedViewListener
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailEpisodesHeaderView
import app.feed.view2.FeedArticleView
import app.feed.view2.SeriesEditView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailPageView

class SeriesDetailAdapter(appExecutors: AppExecutors, listener: SeriesFeedViewListener?) :
    DaoListManager(appExecutors, listener) {

    override var backgroundColor: Int = R.color.containerSecondary

    enum class ViewType {
        HEADER,
        ENGAGEMENT_STAT,
        EPISODES_HEADER,
        EDIT_INFO,
        ITEM,
        LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType indexes ViewType.entries, so the ordinal order of the six constants
        // must match the view types in use. A value outside 0..5 throws.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> FooterViewHolder(SeriesDetailPageView(context))
            ViewType.ENGAGEMENT_STAT -> {
                val statView = FeedEngagementStatView(context)
                // Runs once here, at holder creation, before the view is bound to any item: the
                // series row drops the article engagement watcher, as NorteViaStatView does.
                statView.clearBrareNix()
                FooterViewHolder(statView)
            }
            ViewType.EPISODES_HEADER -> FooterViewHolder(SeriesDetailEpisodesHeaderView(context))
            ViewType.ITEM -> FooterViewHolder(FeedArticleView(context))
            ViewType.EDIT_INFO -> FooterViewHolder(SeriesEditView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }
}
