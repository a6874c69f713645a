/*
 * Shows a paged, refreshable list of recently engaged items and opens the reader when one is
 * chosen. The fragment inflates a shared list layout and hands its swipe-refresh layout and
 * recycler view to the base class. It builds a CategoryListAdapter whose row callbacks go to the
 * IxviVoFeed view model. It also listens for that model's open-article events and starts
 * FeedReadingActivity for each event not yet handled.
 */
package app.question.engaged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.bookmark.preview.ArticlePreviewCallback
import app.feed.list.CategoryListAdapter
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import app.draretec.OpenArticleViewState
import app.draretec.IxviVoFeed

class IxviVoFragment : Hilt_IxviVoFragment() {

    /**
     * Set in onCreateViewInternal and cleared in onDestroyView, so the getters below return null
     * outside that span and no destroyed views are kept.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null
    override val screenName: String = "recently_engaged"
    override val isRefreshEnabled: Boolean = true
    override val isPagingEnabled: Boolean = true

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun createViewData(): DaoListManager {
        // The view model is IxviVoFeed, the rows' ArticlePreviewCallback.
        return CategoryListAdapter(getFeedContext(), getViewModel() as ArticlePreviewCallback)
    }

    override fun createViewModel(): PagingViewModel {
        val viewModel = viewModels<IxviVoFeed>().value
        // Observing with viewLifecycleOwner requires the fragment's view to exist, since it throws
        // before onCreateView; createViewModel must therefore run after onCreateViewInternal.
        viewModel.getOpenArticleEvents().observe(viewLifecycleOwner, this::markEngagementSeen)
        return viewModel
    }

    private fun markEngagementSeen(openArticleViewState: OpenArticleViewState?) {
        // The isHandle flag makes each event start the reader at most once, even when the same
        // state is delivered again to a new observer after the view is re-created.
        if (openArticleViewState != null && !openArticleViewState.isHandle) {
            openArticleViewState.isHandle = true
            // The reader opens the article as the article menus open it (ActionsViewModel.openReading).
            requireContext().startActivity(FeedReadingActivity.newIntentWithOptions(
                requireContext(),
                openArticleViewState.articleId,
                false,
                false,
                null,
                null
            ))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Throws NullPointerException if called before onCreateViewInternal or after onDestroyView.
     */
    private fun requireBinding(): FragmentBaseListPrimaryBinding =
        binding!!

    companion object {
        fun create(): IxviVoFragment {
            return IxviVoFragment()
        }
    }
}
