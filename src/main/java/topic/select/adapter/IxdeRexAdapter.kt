/*
 * Creates holders for a topic list made of section headers, selectable topic rows, separators and
 * an empty-state view. The background color comes from overriding backgroundColor rather than from
 * a constructor argument. Every TopicSelectView is handed the same BehaviorSubject instance of
 * selected topics, which may be null.
 */
package topic.select.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.topic.callback.EmptyTopicCallbacks
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject as a_2
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView

class IxdeRexAdapter(
    appExecutors: AppExecutors,
    listener: EmptyTopicCallbacks?,
    private val selectedTopicList: a_2<List<TopicData>>?
) : DaoListManager(appExecutors, listener) {

    override var backgroundColor: Int = R.color.containerSecondary

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context

        // viewType is an ordinal: 1 yields TOPIC_SELECT_ITEM, 3 yields EMPTY, and values outside
        // 0..3 throw IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {

            ViewType.TOPIC_SUGGEST_HEADER -> FooterViewHolder(SectionHeaderView(context))

            ViewType.TOPIC_SELECT_ITEM ->
                FooterViewHolder(TopicSelectView(context).apply {
                    // The qualified this picks the adapter's property, since inside apply the bare
                    // name refers to the view's own selectedTopicList.
                    selectedTopicList = this@IxdeRexAdapter.selectedTopicList
                })

            ViewType.SEPARATOR -> FooterViewHolder(SeparatorView(context))

            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }

    enum class ViewType {
        TOPIC_SUGGEST_HEADER,
        TOPIC_SELECT_ITEM,
        SEPARATOR,
        EMPTY
    }
}
