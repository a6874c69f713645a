/*
 * Builds the rows of a suggestion list on a secondary container background. Each view type becomes
 * either a topic suggestion view or a see-more view, and both are wrapped in a footer view holder.
 */
package app.suggest

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.feed2.StatefulItemView
import app.feed2.TopicSuggestionView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import suggestview.TopicSuggestView

class SuggestionAdapter(
    appExecutors: AppExecutors,
    listener: TopicSuggestView
) : DaoListManager(appExecutors, listener) {
    override var backgroundColor: Int = R.color.containerSecondary

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        // viewType is taken as an ordinal of ViewType, for example 1 yields SEE_MORE, and any
        // value outside 0..1 throws.
        return when (ViewType.entries[viewType]) {
            ViewType.TOPIC_SUGGEST -> FooterViewHolder(TopicSuggestionView(parent.context))
            ViewType.SEE_MORE -> FooterViewHolder(StatefulItemView(parent.context))
        }
    }

    enum class ViewType {
        TOPIC_SUGGEST,
        SEE_MORE
    }
}
