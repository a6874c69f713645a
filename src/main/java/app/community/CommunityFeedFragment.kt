/*
 * Shows a searchable, paged topic list in a swipe-to-refresh layout. The base fragment builds the
 * view through createContentView, createFeedAdapter and createViewModel, which use a
 * TopicSearchFeed view model and an IxdeRexAdapter. A host, either the parent fragment or the
 * activity, supplies the event sink, the screen name and refresh handling. A search keyword that
 * arrives before the view model is ready is held back and applied in onResume. The view binding is
 * valid only from createContentView until onDestroyView.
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
import app.config5.RemoteConfigRepository
import app.event.EventSink
import app.repository.TopicManager
import app.topic.callback.EmptyTopicCallbacks
import app.topic.callback.IxdeRexPresenter
import app.lifecycle.isFragmentDetached as isUnusable
import app.binding.TopicSearchBinding
import com.meltatra.longtunman.R
import format.formatNumber
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import topic.feed.TopicFeedBase
import topic.feed.TopicSearchFeed
import topic.select.adapter.IxdeRexAdapter

class CommunityFeedFragment : BaseFeedFragment<IxdeRexAdapter.ViewType, EmptyTopicCallbacks>() {
    interface CommunityHost {
        val eventSink: EventSink?
        fun refresh()
        val screenName: String?
    }

    /**
     * Throws if read outside the view's lifetime, so only code that runs while the view exists may
     * use it.
     */
    private val binding get() = _binding!!
    private var _binding: TopicSearchBinding? = null

    // The parent fragment wins over the activity when both implement the host
    private val host by lazy { parentFragment as? CommunityHost ?: activity as? CommunityHost }
    /**
     * Each lambda is evaluated when the presenter calls it. The fragment is passed only while it
     * is not detached, and selected topics are read only when the view model is a TopicFeedBase;
     * otherwise null is passed.
     */
    private val presenter: EmptyTopicCallbacks by lazy {
        IxdeRexPresenter(
            { if (!isUnusable()) this else null },
            { screenTracker },
            topicManager,
            appConfigProvider,
            { (pagingViewModel as? TopicFeedBase)?.getSelectedTopics() }
        )
    }

    // Keyword received before the view model was ready, applied on resume
    private var pendingKeyword: String? = null

    @Inject
    lateinit var topicManager: TopicManager

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefresh

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TopicSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the latest keyword survives while the view model is not ready. For example, "a"
     * followed by "ab" leaves "ab" to be applied on resume.
     */
    fun applySearchKeyword(keyword: String) {
        if (viewModelReady) {
            (pagingViewModel as? TopicFeedBase)
                ?.setKeyword(keyword)
        } else {
            pendingKeyword = keyword
        }
    }

    /**
     * Does nothing unless the fragment is attached to a BaseActivity. The message includes the
     * configured maximum number of topics per content, formatted with formatNumber.
     */
    fun showExceedLimitBanner() {
        val activity = activity as? BaseActivity ?: return
        alertFactory.snackBar(
            activity,
            binding.recyclerView,
            activity.getString(
                R.string.banner__community_exceed_limit,
                appConfigProvider.config.maxTopicPerContent.formatNumber()
            ),
            action = null
        )
    }

    override val isEmptyStateVisible: Boolean get() = false
    override val isRefreshEnabled: Boolean = true

    override fun createFeedAdapter(): DaoListManager {
        return IxdeRexAdapter(
            fragmentContext,
            presenter,
            host?.eventSink
        )
    }

    /**
     * Creates a view model scoped to this fragment and feeds it the host's event sink as its
     * topic-selection stream. A host with a non-null sink that is a BehaviorSubject is required,
     * or the !! or the cast throws.
     */
    override fun createViewModel(): PagingViewModel {
        val viewModel = viewModels<TopicSearchFeed>().value
        viewModel.selectTopics(host?.eventSink!! as BehaviorSubject<Any>)
        return viewModel
    }

    /**
     * Has no effect when there is no host.
     */
    fun refresh() {
        host?.refresh()
    }

    override val recyclerView: RecyclerView? get() = _binding?.recyclerView
    override fun getScreenName(): String? = host?.screenName

    /**
     * After this, getSwipeRefreshLayout and recyclerView return null until the view is created
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView(); _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the pending keyword after applying it. If the view model is not a TopicFeedBase,
        // the keyword is dropped.
        pendingKeyword?.let {
            (pagingViewModel as? TopicFeedBase)?.setKeyword(it)
            pendingKeyword = null
        }
    }

    companion object {
        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?) = CommunityFeedFragment().apply { arguments = bundle }
    }
}
