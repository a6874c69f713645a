/*
 * Builds one reaction tab's list for a single item, with the item id, content type and tab all
 * read from the arguments that newInstance stores. createPresenter picks the list model by content
 * type and points it at that id and the tab's reaction. It also forwards each live data value to a
 * ReactionChangeListener. Rows are bound through AccountListAdapter with a follow presenter
 * wrapped around the same list model. Loading waits for the first onResume, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package app.reactions.ui

import app.di.InjectedListFragment as BaseListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.account.list.AccountListAdapter
import app.base.BaseListViewModel
import content.ContentType
import app.binding.FragmentBaseListSecondaryBinding
import app.feed.dao.FeedItem
import app.account.follow.AccountFollowPresenter
import app.account.follow.FollowContract
import app.ui.grouped.GroupedContainerViewHolder
import likes.LikedSeriesListModel
import likes.LikedUsersListModel
import likes.LikesListModel
import app.pager.TabbedPagerFragment
import app.screen2.ScreenNamed

class ReactionListFragment : BaseListFragment<FeedItem, RecyclerView.ViewHolder>(),
    TabbedPagerFragment.PagerFragmentProtocol,
    ScreenNamed {

    private var _binding: FragmentBaseListSecondaryBinding? = null

    /** The list loads when its tab is first shown, not when the pager creates it. */
    private var firstLoad = true
    private val binding: FragmentBaseListSecondaryBinding
        get() = checkNotNull(_binding)

    /**
     * Lazy, so the presenter wraps whatever getListViewModel returns the first time createAdapter
     * asks for it.
     */
    private val viewModel: FollowContract by lazy { AccountFollowPresenter(getListViewModel()) }

    val reactionList: ReactionTabsFragment.ReactionTab
        get() {
            // The stored value is an enum ordinal from newInstance; without arguments the non-null
            // assertion throws.
            val reactionMode = arguments?.getInt("IN_EX_REACTION_LIST_MODE")!!
            return ReactionTabsFragment.ReactionTab.entries[reactionMode]
        }

    val reactionMode: ContentType
        get() {
            val reactionMode = arguments?.getInt("IN_EX_REACTION_MODE")!!
            return ContentType.entries[reactionMode]
        }

    fun paginationEnabled(): Boolean = true

    fun enableRefreshing() {}

    override fun createAdapter() =
        AccountListAdapter(appExecutors, viewModel)

    /**
     * For example, SERIES yields LikedSeriesListModel, targeted at the IN_EX_ID string and the
     * tab's reaction.
     */
    override fun createPresenter(): BaseListViewModel =
        when (reactionMode) {
            ContentType.ARTICLE -> viewModels<LikedUsersListModel>().value
            ContentType.COMMENT -> viewModels<LikesListModel>().value
            ContentType.SERIES -> viewModels<LikedSeriesListModel>().value
        }.apply {
            val articleId = arguments?.getString("IN_EX_ID")!!
            setTarget(articleId, reactionList.reaction)
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
            // a value goes nowhere if neither the parent fragment nor the activity is a listener.
            liveData.observe(viewLifecycleOwner) {
                // Report to the parent fragment, or else to the hosting activity
                ((parentFragment as? ReactionChangeListener)
                    ?: (activity as? ReactionChangeListener))
                    ?.onReactionChanged(it)
            }
        }

    override fun getRecyclerView(): RecyclerView? =
        _binding?.recyclerView

    override val screenName: String?
        get() = when (reactionMode) {
            ContentType.ARTICLE -> "post:insight:like"
            ContentType.COMMENT -> "comment:reaction:detail"
            ContentType.SERIES -> "series:insight:like"
        }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
        null

    /**
     * Throws when called while no view binding exists.
     */
    fun listRecyclerView(): RecyclerView = getRecyclerView()!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseListSecondaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getRecyclerView returns null and the binding getter throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the fragment instance, so a recreated view does not trigger a second
        // initial load.
        if (firstLoad) {
            firstLoad = false
            requirePresenter()?.startLoading()
        }
    }

    companion object {
        fun newInstance(
            id: String,
            reactionMode: ContentType,
            reactionListMode: ReactionTabsFragment.ReactionTab,
        ) = ReactionListFragment().apply {
            arguments = Bundle().apply {
                putString("IN_EX_ID", id)
                // Ordinals are stored, so the getters above depend on enum entry order matching at
                // read time.
                putInt("IN_EX_REACTION_MODE", reactionMode.ordinal)
                putInt("IN_EX_REACTION_LIST_MODE", reactionListMode.ordinal)
            }
        }
    }

    /** A reselected reaction tab keeps its list where it is. */
    override fun onFragmentReselected() = Unit

    interface ReactionChangeListener {
        fun onReactionChanged(reactionId: Long?)
    }
}
