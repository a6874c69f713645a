/*
 * Shows a searchable list of feed items for picking a location, and passes the chosen location to
 * the parent fragment. Text typed in the search field is sanitized and, after a pause in typing,
 * sent to the SearchViewModel behind the list. The adapter gets a presenter that is built lazily.
 * The parent must implement Listener before attach, and the view binding exists only between
 * onCreateView and onDestroyView.
 */
package feature.search.location

import app.di.InjectedListFragment as BaseListFragment
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics5.ClickTracker
import app.appstore.presenter.AppStorePresenter
import app.appstore.presenter.ScreenTemplateView
import app.base.BaseListViewModel
import app.base2.BaseActivity as BditActivityBase
import app.binding.SearchLocationBinding2
import app.feed.dao.FeedItem
import app.lifecycle.LifecycleChecks
import app.location.ui.LocationSearchView
import app.search3.SearchViewModel
import app.ui.adapter.SearchResultAdapter
import app.ui.form.TextSanitizer
import app.ui.grouped.GroupedContainerViewHolder
import com.google.common.base.Preconditions

class SearchLocationFragment : BaseListFragment<FeedItem, RecyclerView.ViewHolder>() {

    interface Listener : LocationSearchView.LocationListener

    companion object {
        fun newInstance(): SearchLocationFragment {
            return SearchLocationFragment()
        }
    }

    private var binding: SearchLocationBinding2? = null
    private var listener: Listener? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built on first use. Both suppliers re-check the lifecycle on each call, so the presenter
     * gets null instead of a detached fragment or a destroyed activity.
     */
    private val lazyComponent = lazy<ScreenTemplateView> {
        AppStorePresenter(
            appStoreInteractor,
            { if (!LifecycleChecks.isFragmentDetached(this)) this else null },
            {
                val currentActivity = activity
                if (currentActivity != null && !LifecycleChecks.isActivityDestroyed(currentActivity)) {
                    activity as BditActivityBase
                } else {
                    null
                }
            },
        )
    }
    var loadingInProgress = false
    override val screenName: String = "user_setting:profile:location_search"
    val pagingEnabled: Boolean = true

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun createAdapter(): ListAdapter<FeedItem, RecyclerView.ViewHolder> {
        return SearchResultAdapter(appExecutors, getLazyComponent())
    }

    override fun createPresenter(): BaseListViewModel {
        return viewModels<SearchViewModel>().value
    }

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * Yields null when the container from createPresenter is not a SearchViewModel, which makes
     * the debounced search do nothing.
     */
    private fun getActiveViewModel(): SearchViewModel? = getContainer() as? SearchViewModel

    override fun onAttach(context: Context) {
        // Checked before super.onAttach, so a parent that lacks Listener fails at attach time
        // rather than on the first selection.
        Preconditions.checkArgument(parentFragment is Listener, "ParentFragment must implement Listener")
        super.onAttach(context)
        listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchLocationBinding2.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending debounced search so it cannot fire after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * listener is set in onAttach, so a selection made before then is silently dropped.
     */
    fun onLocationSelected(locationId: String, state: String, country: String) {
        listener?.onLocationSelected(locationId, state, country)
    }

    private fun setupClickListeners() {
        ClickTracker.setDebouncedClickListener(requireBinding().btnClear, { null }) {
            requireBinding().edtSearch.clearText()
        }
        requireBinding().edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is hidden while the text is empty or only whitespace.
                requireBinding().btnClear.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE

                // Debounce the search so it only runs once typing pauses
                mainHandler.removeCallbacksAndMessages(null)
                // Typing "abc" quickly posts three delayed searches, but each keystroke clears the
                // one before it. Only one search, with "abc", runs 500 ms after the last key.
                mainHandler.postDelayed({
                    getActiveViewModel()?.search(
                        s?.toString()?.let { TextSanitizer.sanitize(it) }
                    )
                }, 500)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun requireBinding(): SearchLocationBinding2 = binding!!

    private fun getLazyComponent(): ScreenTemplateView {
        return lazyComponent.value
    }
}
