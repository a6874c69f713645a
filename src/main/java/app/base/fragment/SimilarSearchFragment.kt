/*
 * Shows a pull-to-refresh list of questions backed by a search view model, and opens the question
 * detail screen when that view model publishes a result. Search text that arrives before the
 * fragment is resumed is kept in a field and handed to the view model in onResume. The view
 * binding exists only between inflateView and onDestroyView, so the nullable getters return null
 * outside that window.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.question.list.QuestionItemAdapter
import app.question.model.QuestionSource
import app.screen.startActivityWithAnimations
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import question.QuestionSearchPresenter
import question.QuestionSearchView

class SimilarSearchFragment : InjectedFragment<QuestionItemAdapter.ItemType, QuestionSource>() {
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout?
        = binding?.swipeRefreshLayout

    override val screenName: String = "question:similar_search"

    val refreshEnabled: Boolean = true

    private val searchEnabled: Boolean = true

    private var binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Throws if read before inflateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val requireBinding: FragmentBaseListPrimaryBinding
        get() = binding!!

    // Search text applied once the fragment is resumed.
    private var pendingSearchText: String? = null

    override fun createPresenter(): PagingViewModel {
        val presenter: QuestionSearchPresenter by viewModels()
        // viewLifecycleOwner throws when no view exists, so createPresenter must run after the
        // view is created.
        presenter.results.observe(viewLifecycleOwner) { openQuestionDetail(it) }
        return presenter
    }

    override fun createListAdapter(): DaoListManager {
        // If the presenter is not a QuestionSource, the adapter gets null.
        return QuestionItemAdapter(appExecutors, presenter as? QuestionSource)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun submitSearch(searchText: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            (presenter as? QuestionSearchView)?.setSearchText(searchText)
        } else {
            // Only the latest text survives: two calls while paused leave just the second one to
            // apply on resume.
            pendingSearchText = searchText
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when nothing is pending.
        val pending = pendingSearchText ?: return
        (presenter as? QuestionSearchView)?.setSearchText(pending)
        pendingSearchText = null
    }

    private fun openQuestionDetail(result: QuestionSearchView.QuestionDetailViewState?) {
        // LiveData re-delivers its last value to a new observer, so the flag stops one result from
        // opening the detail screen twice.
        if (result == null || result.isHandle) return
        result.isHandle = true
        // The result is already marked handled, so it is dropped if there is no context.
        unwrapContext()?.let { it.startActivityWithAnimations(QuestionDetailActivity.createIntent(it, result.questionId)) }
    }

    companion object {
        fun newInstance(): SimilarSearchFragment {
            return SimilarSearchFragment()
        }
    }
}
