package app.series.detail

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.feed.listener.SeriesFeedViewListener
import app.component.AppComponent
import app.feed.view2.FeedArticleView
import app.feed.view2.SeriesEditView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailPageView

class SeriesDetailAdapter(appExecutors: AppExecutors, listener: SeriesFeedViewListener?) :
    DaoListManager(
        appExecutors = appExecutors,
        viewListener = listener,
        backgroundColor = R.color.containerSecondary
    ) {

    enum class SeriesDetailViewType {
        HEADER,
        ENGAGEMENT_STAT,
        EPISODES_HEADER,
        EDIT_INFO,
        ITEM,
        LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType indexes SeriesDetailViewType.entries, so the ordinal order of the six constants
        // must match the view types in use. A value outside 0..5 throws.
        return when (SeriesDetailViewType.entries[viewType]) {
            SeriesDetailViewType.HEADER -> FooterViewHolder(SeriesDetailPageView(context))
            SeriesDetailViewType.ENGAGEMENT_STAT -> {
                val statView = FeedEngagementStatView(context)
                // setup() runs once here, at holder creation, before the view is bound to any
                // item.
                statView.setup()
                FooterViewHolder(statView)
            }
            SeriesDetailViewType.EPISODES_HEADER -> FooterViewHolder(AppComponent(context))
            SeriesDetailViewType.ITEM -> FooterViewHolder(FeedArticleView(context))
            SeriesDetailViewType.EDIT_INFO -> FooterViewHolder(SeriesEditView(context))
            SeriesDetailViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }
}
