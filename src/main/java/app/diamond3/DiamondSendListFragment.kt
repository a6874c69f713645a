/*
 * Shows a recycler list of feed items for one article. The list is backed by DiamondFeedViewModel,
 * which is told to load the article whose id came in through newInstance's arguments. The view
 * model's profile-open state launches a user profile screen once per state. Each diamond balance
 * it emits goes to the parent fragment if that fragment implements OnDiamondSentListener, and
 * otherwise to the hosting activity. The binding exists only between onCreateView and
 * onDestroyView, so getRecyclerView returns null outside that window.
 */
package app.diamond3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.binding.DiamondSendListBinding
import app.content.list.ContentListAdapter
import app.content.listener.ViewListener as ContentListPresenter
import app.diamond4.DiamondFeedViewModel
import app.diamond4.OpenProfileViewState
import app.feed.dao.FeedItem
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity

class DiamondSendListFragment : RecyclerFragmentBase<FeedItem, RecyclerView.ViewHolder>() {

    /**
     * Callback a parent fragment or activity implements to receive the balance, which is null
     * whenever the view model emits null.
     */
    interface OnDiamondSentListener {
        fun onDiamondSent(balance: Long?)
    }

    override val screenName = "post:insight:diamond"
    val useDiamondHeader = true

    private var binding: DiamondSendListBinding? = null

    override fun createAdapter(): ListAdapter<FeedItem, RecyclerView.ViewHolder> {
        // The presenter is cast safely, so a view model that does not implement
        // ContentListPresenter gives the adapter a null listener instead of throwing.
        return ContentListAdapter(appExecutors, requirePresenter() as? ContentListPresenter)
    }

    override fun createPresenter(): BaseListViewModel {
        val viewModel by viewModels<DiamondFeedViewModel>()
        // The !! requires the fragment to be built through newInstance, or otherwise given this
        // argument; without it this throws NullPointerException.
        val articleId = arguments?.getString(DIAMOND_SEND_LIST_ARTICLE_ID)!!
        viewModel.loadArticle(articleId)
        // Both observers use viewLifecycleOwner, which throws unless the view exists, so this
        // method must run after onCreateView; the observers stop when the view is destroyed.
        viewModel.openProfileState.observe(viewLifecycleOwner) { handleOpenProfileState(it) }
        viewModel.diamondBalance.observe(viewLifecycleOwner) { notifySendDiamond(it) }
        return viewModel
    }

    private fun handleOpenProfileState(state: OpenProfileViewState?) {
        // A delivered state is marked handled before acting, so a LiveData value delivered again
        // to a new observer does not open the profile a second time.
        if (state == null || state.isHandle) return
        state.isHandle = true
        // If unwrapContext returns null, no activity is started, but the state stays marked as
        // handled.
        unwrapContext()?.let {
            startActivity(BaseUserProfileActivity.createIntent(it, state.accountId, state.accountType))
        }
    }

    private fun notifySendDiamond(balance: Long?) {
        // The parent fragment takes priority; the activity is tried only when the parent is not a
        // listener, and if neither is one the balance is dropped.
        val fragment = parentFragment as? OnDiamondSentListener
        if (fragment != null) {
            fragment.onDiamondSent(balance)
            return
        }

        val activity = activity as? OnDiamondSentListener
        activity?.onDiamondSent(balance)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        // There is no pull-to-refresh layout for this list.
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiamondSendListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Throws if it is called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    companion object Factory {

        /**
         * The same key is written by newInstance and read back in createPresenter.
         */
        private const val DIAMOND_SEND_LIST_ARTICLE_ID =
            "DIAMOND_SEND_LIST_ARTICLE_ID"

        fun newInstance(
            articleId: String
        ) = DiamondSendListFragment().apply {
            arguments = Bundle().apply {
                putString(DIAMOND_SEND_LIST_ARTICLE_ID, articleId)
            }
        }

    }
}
