/*
 * A search-result row that wraps a topic view, binding.topic. updateData sends only the topic part
 * of Data to that view through bindAndNotify. setupViewListener registers the listener both with
 * dao and with the topic view. The stat target comes from dao.getStatInfo instead of the inner
 * view. onItemClick sets the root's vertical padding by group position, in the same way as
 * AccountSearchItemView.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.adapter3.InternalDao.GroupPosition
import app.binding.SearchCommunityBinding2
import app.stat2.StatTracker
import app.ui.grouped.ClickListener
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.view.TopicView
import dao.DaoDataHolder

class TopicSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TopicSearchItemView.Data, TopicSearchItemView.TopicListener>, ClickListener {

    /**
     * statTarget is required by ViewData; this class itself never reads it.
     */
    data class Data(val topicViewData: TopicView.Data, override val statTarget: String): ViewData

    interface TopicListener : TopicView.TopicListener
    /**
     * Inflated and attached to this layout during construction, so topic and vRoot exist before
     * updateData or onItemClick run.
     */
    private val binding = SearchCommunityBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * updateData does not store into this field; data goes only to the inner topic view.
     */
    override var data: Data? = null

    override var listener: TopicListener? = null

    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        bindTopic(id, data)
    }

    override fun setupViewListener(listener: TopicListener) {
        // Registering with dao comes first, then the topic view receives the same listener; the
        // listener property itself is not assigned here.
        dao.bindListener(this, listener)
        binding.topic.setupViewListener(listener)
    }

    /**
     * Unlike AccountSearchItemView, this row does not pass the recycle call on to its inner view.
     */
    override fun onViewRecycled() {
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        // Returns a non-null target built by dao for this row, not one supplied by the topic view.
        return dao.getStatInfo(this)
    }

    fun bindTopic(id: String, data: Data) {
        binding.topic.bindAndNotify(id, data.topicViewData)
    }

    override fun onItemClick(type: GroupPosition) {
        when (type) {
            // GROUP_TOP replaces only the top padding with the block margin; left, right and
            // bottom keep their current values.
            GroupPosition.GROUP_TOP -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                binding.vRoot.paddingRight,
                binding.vRoot.paddingBottom
            )

            GroupPosition.GROUP_BOTTOM -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                binding.vRoot.paddingTop,
                binding.vRoot.paddingRight,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            )

            // Example: a group of a single row gets the block margin both above and below.
            GroupPosition.GROUP_TOP_AND_BOTTOM -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                binding.vRoot.paddingRight,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            )

            // GROUP_MIDDLE and NONE leave the padding unchanged, so any padding set by an earlier
            // call on this view remains.
            GroupPosition.GROUP_MIDDLE -> {
            }

            GroupPosition.NONE -> {
            }
        }
    }

}
