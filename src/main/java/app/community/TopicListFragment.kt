/*
 * Shows a paged topic-selection list from a TopicDiscoveryFeed view model through a
 * TopicSelectAdapter, with pull-to-refresh turned off. A host, either the parent fragment or the
 * activity, supplies the event sink and the screen name. The presenter receives the config, the
 * topic repository, and lambdas that resolve the fragment, the activity and the sink each time
 * they are called. Every resume either performs a full refresh, if one was requested through
 * requestRefreshOnResume, or calls reloadFromBase.
 */
package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseActivity
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.business.data.ImageSizes
import app.config5.RemoteConfigRepository
import app.event.EventSink
import app.repository.TopicRepository
import app.topic.callback.BaseTopicSelectionPresenter
import app.topic.callback.TopicSearchCallbacks
import app.lifecycle.LifecycleChecks
import app.lifecycle.isFragmentDetached as isUnusable
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.R
import format.formatNumber
import javax.inject.Inject
import topic.feed.TopicDiscoveryFeed
import topic.select.adapter.TopicSelectAdapter

class TopicListFragment : BaseTopicFragment<TopicSelectAdapter.ViewType, TopicSearchCallbacks>() {

    interface TopicHost {
        val eventSink: EventSink?
        val screenName: String?
    }

    /**
     * Throws if read outside the view's lifetime, that is, before createContentView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBaseListPrimaryBinding? = null

    // The parent fragment wins over the activity when both implement the host
    private val host by lazy { parentFragment as? TopicHost ?: activity as? TopicHost }
    private val presenter: TopicSearchCallbacks by lazy {
        BaseTopicSelectionPresenter(
            appConfigProvider,
            topicManager,
            { if (!isUnusable()) this else null },
            {
                val current = activity
                // Yields the activity only while it exists and is not destroyed or finishing.
                // Otherwise the presenter gets null.
                if (current != null && !LifecycleChecks.isDestroyedOrFinishing(current)) activity as BaseActivity else null
            },
            { host?.eventSink }
        )
    }

    @Inject
    lateinit var topicManager: TopicRepository

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    @Inject
    lateinit var analyticsTracker: ImageSizes

    /**
     * A one-shot flag: requestRefreshOnResume sets it, and the next onResume consumes it.
     */
    private var pendingRefresh = false

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefresh

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val isEmptyStateVisible: Boolean get() = false

    /**
     * Does nothing unless the fragment is attached to a BaseActivity. The text includes the
     * configured topic limit, formatted with formatNumber.
     */
    fun showExceedLimitBanner() {
        val activity = activity as? BaseActivity ?: return
        alertFactory.snackBar(
            activity, binding.recyclerView,
            activity.getString(R.string.banner__community_exceed_limit, appConfigProvider.config.maxTopicPerContent.formatNumber()),
            action = null
        )
    }

    override val isRefreshEnabled: Boolean = false

    override fun createFeedAdapter(): DaoListManager {
        return TopicSelectAdapter(fragmentContext, host?.eventSink, presenter)
    }

    /**
     * The view model is scoped to this fragment and, unlike the community feed, is not wired to
     * the event sink.
     */
    override fun createViewModel(): PagingViewModel? {
        return viewModels<TopicDiscoveryFeed>().value
    }

    fun requestRefreshOnResume() {
        pendingRefresh = true
    }

    override val recyclerView: RecyclerView? get() = _binding?.recyclerView
    override fun getScreenName(): String? = host?.screenName

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, so getSwipeRefreshLayout and recyclerView return null until the
        // view is created again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so only one resume uses it. For example, a
        // request followed by two resumes gives refresh first and then reloadFromBase.
        if (pendingRefresh) {
            pendingRefresh = false
            pagingViewModel?.refresh()
        } else {
            pagingViewModel?.reloadFromBase()
        }
    }

    companion object {
        /**
         * Takes no arguments.
         */
        fun newInstance() = TopicListFragment()
    }
}
