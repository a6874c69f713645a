/*
 * Shows a paged topic list for the topics the host activity has selected, and lets the user untag
 * them. The fragment builds a TopicListViewModel and observes two of its event streams. An
 * add-more event calls the host's onAllSelected. A remove event opens a confirm dialog, and
 * confirming it drops the topic from the host's selection. The host's
 * TopicSelection.topicSelectedList is the shared state: it is pushed into the view model on
 * resume, whenever an InfoSheetFragment detaches from the parent fragment manager, and after each
 * untag. The view binding is valid only from createContentView until onDestroyView.
 */
package app.community.summary

import app.community.BaseTopicFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.api.AccountInfo
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.topic.action.TopicActionListener as CommunitySummaryViewModel
import app.topic.adapter.TopicMenuAdapter
import app.topic.list.TopicListView
import app.topic.list.TopicListViewModel
import app.topic.selection.TopicSelection
import app.ui.binding.ItemInfo
import com.meltatra.longtunman.R
import sheet.InfoSheetFragment

class CommunitySummaryFragment : BaseTopicFragment<TopicMenuAdapter.ViewType, CommunitySummaryViewModel>(),
    ItemInfo, AccountInfo {

    /**
     * Read only by getUrl; this class never assigns it.
     */
    private var pageId: String? = null

    /**
     * Returned by isEnabled; nothing here sets it to true.
     */
    private var paginated = false

    /**
     * Backs both title getters; this class never assigns it.
     */
    private var screenTag: String? = null

    private val supportsRefresh = true

    private var hasToolbar = false

    private var binding: FragmentBaseListPrimaryBinding? = null

    private var detachCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Throws a NullPointerException if called before createContentView or after onDestroyView.
     */
    private fun getBinding(): FragmentBaseListPrimaryBinding = binding!!

    /**
     * Null when detached or when the activity does not implement Host, and then every
     * host-dependent step silently does nothing.
     */
    private fun findHost(): Host? = activity as? Host

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override val recyclerView: RecyclerView? get() = binding?.recyclerView

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    fun shouldShowToolbar(): Boolean = hasToolbar

    override fun isEnabled(): Boolean = paginated

    override val isRefreshEnabled: Boolean get() = supportsRefresh

    override fun createFeedAdapter(): DaoListManager = TopicMenuAdapter(fragmentContext, getViewModel() as? CommunitySummaryViewModel)

    /**
     * Observes with viewLifecycleOwner, so this must run after the view exists. The observers are
     * removed with the view, not the fragment.
     */
    override fun createViewModel(): PagingViewModel? = viewModels<TopicListViewModel>().value
        .apply {
            showAddTopicItem()

            topicsLiveData.observe(viewLifecycleOwner) {
                onSelectAction(it)
            }
            topicEventLiveData.observe(viewLifecycleOwner) {
                onUntagRequested(it)
            }
        }

    override fun getScreenName(): String? = findHost()?.getHostScreenName()

    override fun getTitle4(): String? = screenTag

    override fun getTitle(): String? = screenTag

    /** The composer asks its screen to reload when it comes back: the list loads again. */
    override fun refresh() {
        getViewModel()?.refresh()
    }

    override fun getSubtitle(): String? = null

    override fun getUrl(): String? = pageId

    override fun getIconUrl(): String? = getString(R.string.community_summary__title)

    /**
     * Callbacks are unregistered first, and the binding is cleared only after super, so base
     * teardown can still reach the recycler and refresh layout.
     */
    override fun onDestroyView() {
        detachCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        detachCallbacks = null
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        pushTopicSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered non-recursively, so only fragments managed directly by the parent manager
        // trigger it.
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Pushes the topic selection again when this callback fires for an info sheet
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if (f is InfoSheetFragment) {
                    pushTopicSelection()
                }
            }
        }
        // Kept so onDestroyView can unregister it; each onViewCreated registers a fresh instance.
        detachCallbacks = callbacks
        parentFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
    }

    private fun pushTopicSelection() {
        // Does nothing if the host, its selection or its list is null, or if the view model is not
        // a TopicListView.
        findHost()?.getSelection()?.topicSelectedList?.also { list ->
            getViewModel()
                ?.let { it as? TopicListView }
                ?.showTopics(list)
        }
    }

    private fun onSelectAction(event: TopicListView.AddMoreTagViewState) {
        // LiveData redelivers its last value to new observers, for example after the view is
        // recreated. The isHandle flag makes each event act only once.
        val state = event.takeIf { !it.isHandle }
        state?.also {
            it.isHandle = true

            findHost()?.onAllSelected()
        }
    }

    private fun onUntagRequested(event: TopicListView.RemoveTopicViewState) {
        val state = event.takeIf { !it.isHandle }
        state?.also {
            it.isHandle = true

            // The dialog is shown only while an activity is attached. Confirming passes the
            // original event on to onUntagConfirmed.
            activity?.also {
                alertFactory.decisionDialog(
                    activity = it,
                    dialogKey = "untag",
                    title = getString(R.string.community_summary__untag_dialog_title),
                    message = getString(R.string.community_summary__untag_dialog_description),
                    positiveButton = getString(R.string.community_summary__untag_button),
                    onClickCancel = getString(R.string.all__cancel)
                )
                    .onConfirm {
                        onUntagConfirmed(event)
                    }
                    .show()
            }
        }
    }

    private fun onUntagConfirmed(event: TopicListView.RemoveTopicViewState) {
        // Works on a copy, then writes it back to the host and pushes it to the list. For example,
        // [A(id 5), B(id 7), C(id 5)] with event id 5 becomes [B]: every matching topic is
        // removed, not just the first.
        findHost()?.getSelection()
            ?.topicSelectedList
                ?.toMutableList()
                ?.also {
                    it.removeAll { topic ->
                        topic.topicId == event.topicId
                    }
                    findHost()?.getSelection()?.topicSelectedList = it
                    pushTopicSelection()
                }
    }

    /**
     * The activity must implement this for the screen name, selection and add-more handling to
     * work.
     */
    interface Host {
        fun getHostScreenName(): String?

        fun getSelection(): TopicSelection?

        fun onAllSelected()
    }

    companion object {

        fun newInstance(): CommunitySummaryFragment {
            // No arguments bundle is set, so pageId and screenTag stay null.
            return CommunitySummaryFragment()
        }
    }
}
