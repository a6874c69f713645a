/*
 * Renders a feed card with a single button that asks the user to join a community. The click is
 * wired once at construction through ClickTracker, tagged with a fixed tracking name, and
 * forwarded to the listener. The card has no per-item data to bind, and updateData is not
 * overridden.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.brarenix.ViewData
import dao.DaoDataHolder
import app.binding.FeedIxdeRexBinding
import app.analytics5.ClickTracker

class JoinCommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<JoinCommunityView.Data, JoinCommunityView.JoinCommunityListener> {
    interface JoinCommunityListener {
        fun onJoinClicked()
    }

    data class Data(override val statTarget: String) : ViewData

    private val binding: FeedIxdeRexBinding

    override var data: Data? = null
    override var listener: JoinCommunityListener? = null

    override var daoId: String = ""

    init {
        binding = FeedIxdeRexBinding.inflate(LayoutInflater.from(context), this, true)
        bindButtonClick()
    }

    override fun onViewRecycled() {
    }

    private fun bindButtonClick() {
        ClickTracker.setDebouncedClickListener(
            view = binding.buttonStart,
            viewTag = { getTrackingName() },
            listener = { handleJoinClick(it) },
        )
    }

    private fun getTrackingName(): String {
        return "feed_topic_suggest:button:join_community_view"
    }

    /**
     * The listener is read when the click happens, so one assigned after init still receives it.
     * With no listener set, the click does nothing.
     */
    private fun handleJoinClick(clickedView: View) {
        listener?.onJoinClicked()
    }
}
