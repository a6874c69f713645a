/*
 * Builds row view holders for a topic list on top of DaoListManager, passing the executors and
 * extra through with 0 and containerSecondary as the remaining arguments. createItemViewHolder
 * maps the integer view type onto TopicViewType by ordinal. It wraps either a padded TopicView or
 * an empty-state template in a FooterViewHolder, so both row kinds share one holder class.
 */
package app.feed.adapter2

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.view.TopicView

/*
*  A DaoListManager for displaying topics (communities)
*/
class TopicAdapter(
    appExecutors: AppExecutors,
    extra: Any?
)
    : DaoListManager(
        appExecutors,
        extra,
        0,
        R.color.containerSecondary
    ) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType is used as an index into the enum entries, so any value other than 0 or 1
        // throws IndexOutOfBoundsException.
        return when (TopicViewType.entries[viewType]) {
            TopicViewType.COMMUNITY -> {
                val topicView = TopicView(context).apply {
                    // The two tag strings are handed to TopicView unchanged.
                    setViewTag(TopicView.ViewTag("topic:topic_view:profile", "topic:topic_view:follow"))
                    // Only vertical padding is added: default_spacing_4 above and below, and
                    // nothing at the sides.
                    setPadding(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.default_spacing_4),
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.default_spacing_4)
                    )
                }
                FooterViewHolder(topicView)
            }
            TopicViewType.EMPTY -> {
                val emptyView = EmptyUITemplateView(context)
                FooterViewHolder(emptyView)
            }
        }
    }

    /**
     * Entry order is part of the contract: the viewType 0 builds a COMMUNITY row and 1 builds an
     * EMPTY row, so reordering the entries swaps which view each id produces.
     */
    enum class TopicViewType {
        COMMUNITY,
        EMPTY
    }
}
