/*
 * Wraps a horizontal list of recent podcasters as a feed row. After inflation, bindItem hands the
 * supplied view model, possibly null, to the inner list without reading the feed item.
 * appExecutors and the view listener are forwarded to that list as they are set. The class holds
 * the Data fields, but nothing here reads them, and updateData and onViewRecycled are empty.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.executor2.AppExecutors
import app.brarenix.ViewData
import app.ui.grouped.ItemBinder
import com.meltatra.longtunman.common.feed.view.podcast.RecentPodcasterHorizontalListView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.binding.RecentPodcasterBinding
import app.feed.dao.FeedItem

class RecentPodcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<RecentPodcastView.Data, RecentPodcastView.RecentPodcastListener>, ItemBinder {
    interface RecentPodcastListener : RecentPodcasterHorizontalListView.Listener

    data class Data(
        val recentPodcastList: List<*>,
        val before: String?,
        override val statTarget: String
    ) : ViewData

    private val binding: RecentPodcasterBinding

    override var data: Data? = null
    override var listener: RecentPodcastListener? = null

    override var daoId: String = ""
    /**
     * The setter forwards every value, null included, to the inner list.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.recentPodcasterList.appExecutors = value
        }

    init {
        // Initialize binding before using it
        binding = RecentPodcasterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Unlike MenuBarFeedView, this does not check the item's viewData. Any FeedItem that reaches
     * this binder binds the list to the given model.
     */
    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        binding.recentPodcasterList.bindViewModel(viewModel)
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: RecentPodcastListener) {
        super<DaoDataHolder>.setupViewListener(listener)
        binding.recentPodcasterList.setupViewListener(listener)
    }
}
