/*
 * Supplies the row holders for a topic list with section headers, topic rows, separators and a
 * loading row, over a DaoListManager that gets the executors and a listener that may be null.
 * backgroundColor is overridden to the secondary container color, while each section header gets
 * the primary container color as its own background. Every topic row is handed the one
 * selected-topics BehaviorSubject the adapter was built with, which may be null.
 */
package topic.select.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.topic.callback.TopicSearchCallbacks
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject as a_2
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView

class TopicSelectAdapter(
    appExecutors: AppExecutors,
    private val selectedTopicList: a_2<List<TopicData>>?,
    listener: TopicSearchCallbacks?
) :
    DaoListManager(appExecutors, listener) {

    override var backgroundColor: Int = R.color.containerSecondary

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context

        // Ordinals map 0 to SECTION_HEADER through 3 to LOADING; any other number throws
        // IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.SECTION_HEADER -> {
                val view = SectionHeaderView(context)
                view.config = SectionHeaderView.Config(
                    backgroundColor = R.color.containerPrimary
                )
                FooterViewHolder(view)
            }

            ViewType.TOPIC_ITEM -> {
                val view = TopicSelectView(context)
                view.selectedTopicList = selectedTopicList
                FooterViewHolder(view)
            }

            ViewType.SEPARATOR -> {
                val view = SeparatorView(context)
                FooterViewHolder(view)
            }

            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }

    /**
     * Declaration order is the view-type numbering, so inserting an entry shifts every later
     * number.
     */
    enum class ViewType {
        SECTION_HEADER,
        TOPIC_ITEM,
        SEPARATOR,
        LOADING
    }

}
