/*
 * A list card that shows one topic through an embedded TopicView. updateData builds TopicView.Data
 * from the item's topic id alone, stores it on the item and binds it to the inner view. A tap on
 * the unselect icon reads that stored data back and passes a TopicData copy of its id, name and
 * status to onTopicSelected. Until updateData has run for the current item, the tap does nothing.
 */
package app.ui.card2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.TopicSummaryItemBinding
import app.schema.FollowAction
import app.schema.TopicStatusEnum
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.topic.view.TopicView
import dao.DaoDataHolder

class TopicCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<TopicCardView.Data, TopicCardView.TopicClickListener> {

    data class Data(val topicId: String, override val statTarget: String): ViewData {

        /**
         * Set by bindTopic and null until then, which turns a tap on the unselect icon into a
         * no-op.
         */
        var topicData: TopicView.Data? = null
    }

    interface TopicClickListener: TopicView.TopicListener {
        fun onTopicSelected(topic: TopicData)
    }

    private val binding = TopicSummaryItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: TopicClickListener? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The click reports no stat target of its own.
        ClickTracker.clickDebounceDecorator(binding.ivTopicUnSelect, { null }) { _ ->
            data?.topicData?.let { topic ->
                listener?.onTopicSelected(
                    TopicData(topic.topicId, topic.topicName, topic.topicStatus),
                )
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        bindTopic(id, data)
    }

    private fun bindTopic(id: String, data: Data) {
        // Only the id comes from the item: name and introduction are empty, all counts are zero
        // and the status is published, so the inner view shows these defaults.
        val topicData = TopicView.Data(
            topicId = data.topicId,
            _topicName = "",
            _topicStatusEnum = TopicStatusEnum.published,
            _previewTopicPhoto = null,
            _introduction = "",
            _followerCount = 0,
            _postCount = 0,
            _questionCount = 0,
            _followAction = FollowAction.none,
            _pinAction = null,
            statTarget = "::NoStatTarget::"
        )
        data.topicData = topicData

        binding.vTopic.bindAndNotify(id, topicData)
    }

    override fun onViewRecycled() {}

    override fun setupViewListener(listener: TopicClickListener) {
        super.setupViewListener(listener)
        // One listener serves both views, which works because TopicClickListener extends
        // TopicView.TopicListener.
        binding.vTopic.setupViewListener(listener)
    }
}
