/*
 * Builds the view holders for the feed preview list from an integer view type.
 * createItemViewHolder turns that integer into a ViewType by ordinal, creates the matching view,
 * gives some views a tag of tag strings, and wraps every view in a FooterViewHolder. The two
 * bottom variants differ from their plain forms only by a larger bottom padding. The base
 * DaoListManager receives the executors, the group selection listener, and a corner radius and
 * color resource.
 */
package feed

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.feed.view.EpisodeMoreView
import app.feed.view.FeedArticlePreviewView
import app.feed.view.NorteViaStatView
import app.feed.view.NorteViaView2
import app.groupselect.GroupSelectCallbacks
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * Adapter that creates the view holders of the feed preview list.
 *
 * @param appExecutors executors passed to the base adapter
 * @param listener for handling group selection callbacks
 */
class FeedPreviewAdapter(appExecutors: AppExecutors, listener: GroupSelectCallbacks?) : DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8, R.color.containerSecondary) {

    /**
     * The viewType integer is an index into entries, so the declaration order defines the mapping:
     * 0 is PREVIEW_HEADER, 7 is LOADING_ITEM. Reordering or inserting values changes which view
     * each existing number produces.
     */
    enum class ViewType {
        PREVIEW_HEADER, PREVIEW_ARTICLE, PREVIEW_ARTICLE_BOTTOM, PREVIEW_ARTICLE_MORE_EPISODES, PREVIEW_ARTICLE_MORE_EPISODES_BOTTOM, PREVIEW_STAT, EMPTY_TEMPLATE, LOADING_ITEM
    }

    /**
     * Creates the view holder for the given item view type
     * @param parent the parent view group
     * @param viewType ordinal of the [ViewType] to render
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context!!

        // A number outside 0..7 makes entries throw IndexOutOfBoundsException. Because the when
        // covers the enum exhaustively, a new ViewType fails to compile until it gets a branch
        // here.
        return when (ViewType.entries[viewType]) {
            ViewType.PREVIEW_HEADER -> {
                val view = NorteViaView2(context)
                view.viewTag = NorteViaView2.SeriesViewTag(
                        "series:feed_all:series",
                        "series:feed_all:bookmark")

                FooterViewHolder(view)
            }

            ViewType.PREVIEW_ARTICLE -> {
                val view = FeedArticlePreviewView(context)
                FooterViewHolder(view)
            }

            ViewType.PREVIEW_ARTICLE_BOTTOM -> {
                val view = FeedArticlePreviewView(context)

                // Only the bottom padding is replaced, with the feed_item_margin_between_block
                // size in pixels; left, top and right keep the view's own values.
                val padding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)

                FooterViewHolder(view)
            }

            ViewType.PREVIEW_ARTICLE_MORE_EPISODES -> {
                val view = EpisodeMoreView(context)
                view.viewTag = EpisodeMoreView.ViewTag(
                        "series:feed_all:button:more_episodes")

                FooterViewHolder(view)
            }

            // Uses the same tag as PREVIEW_ARTICLE_MORE_EPISODES; the only difference is the
            // bottom padding applied below.
            ViewType.PREVIEW_ARTICLE_MORE_EPISODES_BOTTOM -> {
                val view = EpisodeMoreView(context)
                view.viewTag = EpisodeMoreView.ViewTag(
                        "series:feed_all:button:more_episodes")

                val padding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
                FooterViewHolder(view)
            }

            ViewType.PREVIEW_STAT -> {
                val view = NorteViaStatView(context)
                view.viewTag = NorteViaStatView.ViewTag(
                        "series:feed_all:series")

                FooterViewHolder(view)
            }
            // The loading and empty views get no tag and no extra padding.
            ViewType.LOADING_ITEM -> {
                //default loading view
                val view = BaseLoadingView(context)
                FooterViewHolder(view)
            }

            ViewType.EMPTY_TEMPLATE -> {
                val view = EmptyUITemplateView(context)
                FooterViewHolder(view)
            }

        }
    }
}
