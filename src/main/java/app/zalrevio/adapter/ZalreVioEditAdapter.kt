/*
 * Builds view holders for the topic edit list on top of DiffListAdapter, which receives executors,
 * the screen and a corner radius. Each row kind, whether photos, introduction, separator, loading
 * or empty state, is wrapped in the same FooterViewHolder.
 */
package app.zalrevio.adapter

import android.view.ViewGroup
import app.adapter3.DiffListAdapter
import app.executor2.AppExecutors
import topicsetting.TopicSettingScreen
import app.zalrevio.TopicUpdatePhotosView
import app.zalrevio.UpdaterInfoView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SeparatorView

class ZalreVioEditAdapter(appExecutors: AppExecutors, screen: TopicSettingScreen) : DiffListAdapter(appExecutors, screen, R.dimen.default_corner_radius_8) {

    /**
     * The view type integer is the enum ordinal, so reordering these constants changes which view
     * a given integer builds.
     */
    enum class ViewType {
        TOPIC_LOG_EDIT_PHOTO,
        TOPIC_LOG_EDIT_INTRODUCTION,
        SEPARATOR,
        LOADING,
        EMPTY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val ctx = parent.context
        // viewType must be a valid ordinal; any other value makes the values() indexing throw.
        return when (ViewType.values()[viewType]) {
            ViewType.TOPIC_LOG_EDIT_PHOTO -> {
                FooterViewHolder(TopicUpdatePhotosView(ctx))
            }
            ViewType.TOPIC_LOG_EDIT_INTRODUCTION -> {
                FooterViewHolder(UpdaterInfoView(ctx))
            }
            ViewType.SEPARATOR -> {
                FooterViewHolder(SeparatorView(ctx))
            }
            ViewType.LOADING -> {
                FooterViewHolder(BaseLoadingView(ctx))
            }
            ViewType.EMPTY -> {
                FooterViewHolder(EmptyUITemplateView(ctx))
            }
        }
    }
}
