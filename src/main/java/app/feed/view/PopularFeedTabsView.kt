/*
 * Shows three filter buttons for the popular feed, for video, podcast and community, and reports
 * each click to the Listener without arguments. Each button uses the debounced click listener with
 * a fixed tag string. PopularFeedData carries only statTarget, and updateData ignores its input,
 * so nothing on screen depends on data.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedPopularFilterBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import dao.DaoDataHolder

class PopularFeedTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PopularFeedTabsView.PopularFeedData, PopularFeedTabsView.Listener> {
    
    data class PopularFeedData(
        override val statTarget: String
    ) : ViewData
    
    interface Listener {
        fun onVideoClicked()
        fun onPodcastClicked()
        fun onCommunityClicked()
    }
    
    private val binding = FeedPopularFilterBinding
        .inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override var listener: Listener? = null
    override var data: PopularFeedData? = null
    
    
    init {
        initClickEventListeners()
    }
    
    /**
     * The listener is read at click time, so one set after init still receives clicks, and clicks
     * while it is null do nothing.
     */
    private fun initClickEventListeners() {
        binding.btnVideo
            .setDebouncedClickListener({ "feed_popular:video" }) {
                listener?.onVideoClicked()
            }
        
        binding.btnPodcast
            .setDebouncedClickListener({ "feed_popular:podcast" }) {
                listener?.onPodcastClicked()
            }
        
        // The community button is tagged feed_popular:topic, which differs from its callback name.
        binding.btnCommunity
            .setDebouncedClickListener({ "feed_popular:topic" }) {
                listener?.onCommunityClicked()
            }
    }
    
    override fun updateData(id: String, data: PopularFeedData) {
    }
    
    override fun onViewRecycled() {
    }
}
