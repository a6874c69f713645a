/*
 * Shows a page's article teasers so the user can pick one to boost. newArguments builds the
 * arguments: page id, business id and the ordinal of the boost type. createPresenter gives
 * SeriesArticlesPresenter the page id and forwards each picked article to the hosting activity's
 * Callback. After the view is created, the filter button opens a time-machine sheet whose chosen
 * date goes to the presenter. The business is fetched first and then the page, off the main
 * thread, and the result fills the account header. binding is usable only between inflateView and
 * onDestroyView.
 */
package app.hilt.enumfragment

import app.feature.list.BaseListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.analytics5.ClickTracker
import app.base.PagingViewModel
import app.business.data.BusinessRepository
import app.business.data.PageRepository
import app.config3.SeriesArticlesPresenter
import app.feed12.BusinessShortFragment
import app.feed12.PageOnAccount
import photos.toPhoto
import app.sponsor.boost3.SolviZa
import timemachine.TimeMachineBottomSheet
import app.timemachine2.TimeMachineListener
import article.teaser.ui.ArticleTeaserAdapter
import app.binding.FragmentBoostPostMenuBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.config3.SeriesArticlesPresenter as ArticleTeaserPresenter
import java.util.Calendar

class BoostCreateFragment :
    EnumFragmentBase<ArticleTeaserAdapter.ViewType, ArticleTeaserPresenter>(),
    TimeMachineListener {

    /**
     * Must be assigned before onViewCreated, because loadPageRecommends reads it; otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageUtil: PageRepository

    lateinit var businessUtil: BusinessRepository

    /**
     * The boost type travels as an enum ordinal, so reordering SolviZa entries changes what
     * stored arguments mean. With no arguments this falls back to BOOST_IMPRESSION. With arguments
     * but no key, getInt returns 0.
     */
    private val schedule: SolviZa
        get() = arguments?.let { SolviZa.entries[it.getInt("IN_EX_BOOST_TYPE")] }
            ?: SolviZa.BOOST_IMPRESSION

    /**
     * Holds a value only between inflateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentBoostPostMenuBinding? = null

    private fun requireBinding(): FragmentBoostPostMenuBinding {
        return binding!!
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefresh

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override val screenName: String = "boost_create:post_selection"

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoostPostMenuBinding.inflate(inflater, parent, false)
        return requireBinding().root
    }

    /**
     * Loading is left to resume, so the list refreshes each time the fragment resumes, the first
     * time included.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    override fun createListAdapter(): DaoListManager {
        // The safe cast hands the adapter null if the presenter is not an ArticleTeaserPresenter.
        return ArticleTeaserAdapter(appExecutors, presenter as? ArticleTeaserPresenter)
    }

    override fun createPresenter(): PagingViewModel {
        val seriesPresenter: SeriesArticlesPresenter by viewModels()
        val pageId = arguments?.getString("IN_EX_PAGE_ID")
        // Throws if the arguments lack IN_EX_PAGE_ID.
        seriesPresenter.pageId = pageId!!
        // Each result is forwarded to the activity only once
        seriesPresenter.resultLiveData2.observe(viewLifecycleOwner) { state ->
            if (state != null && !state.isHandle) {
                // The state is flagged before forwarding, so a state delivered again to a new
                // observer, for example after the view is recreated, is not forwarded twice.
                state.isHandle = true
                arguments?.let { args ->
                    val boostType = SolviZa.entries[args.getInt("IN_EX_BOOST_TYPE")]
                    (activity as? Callback)?.onBoostSelected(state.articleId, boostType)
                }
            }
        }
        return seriesPresenter
    }

    override fun onTimeMachineSelected(selectedTime: Calendar) {
        forwardDate(selectedTime)
        // The button's selected state shows whether a date filter is active.
        requireBinding().btnFilter.isSelected = true
    }

    override fun onTimeMachineReset() {
        forwardDate(null)
        requireBinding().btnFilter.isSelected = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the swipe and recycler getters return null and requireBinding throws.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? Callback)?.setTitle(getString(R.string.sponsor__boost_create_title))
        setupFilter()
        loadPageRecommends()
    }

    companion object {
        fun newInstance(bundle: Bundle?): BoostCreateFragment {
            return BoostCreateFragment().apply {
                arguments = bundle
            }
        }

        fun newArguments(
            pageId: String,
            businessId: String,
            boostType: SolviZa
        ): Bundle {
            return Bundle().apply {
                putString("IN_EX_PAGE_ID", pageId)
                putString("IN_EX_BUSINESS_ID", businessId)
                // The ordinal is stored so it can be read back with SolviZa.entries.
                putInt("IN_EX_BOOST_TYPE", boostType.ordinal)
            }
        }
    }

    interface Callback {
        fun setTitle(title: String)

        fun onBoostSelected(articleId: String, boostType: SolviZa)
    }

    data class PageAndBusinessHeaderResult(
        val business: BusinessShortFragment,
        val page: PageOnAccount
    )

    private val currentPresenter: SeriesArticlesPresenter?
        get() = presenter as? SeriesArticlesPresenter

    /**
     * Null when no date is chosen or the presenter is not a SeriesArticlesPresenter.
     */
    val selectedDate: Calendar?
        get() = currentPresenter?.date

    private fun forwardDate(date: Calendar?) {
        currentPresenter?.date = date
    }

    private fun setupFilter() {
        val btn = requireBinding().btnFilter
        ClickTracker.setDebouncedClickListener(btn, { null }, {
            // The second argument is the current filter date in milliseconds, or null when there
            // is none.
            val sheet = TimeMachineBottomSheet.Factory.newInstance(
                null,
                selectedDate?.getTimeInMillis()
            )
            sheet.show(childFragmentManager, sheet.javaClass.simpleName)
        })
    }

    private fun loadPageRecommends() {
        val pageId = arguments?.getString("IN_EX_PAGE_ID")
        val businessId = arguments?.getString("IN_EX_BUSINESS_ID")
        // Without both ids the header is not loaded.
        if (pageId == null || businessId == null) return
        val disposable = businessUtil.fetchBusinessWithWallet(
            businessId,
            currentUserProvider.getBusinessIdFor(businessId)!!,
            false,
            false
        ).flatMap<PageAndBusinessHeaderResult> { businessResult ->
            pageUtil.fetchPage(pageId).map<PageAndBusinessHeaderResult> { pageResult ->
                PageAndBusinessHeaderResult(businessResult!!.businessFragment.businessShortFragment, pageResult!!)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val business = result.business
                val page = result.page
                val headerData = RenriNexAccountHeaderView.Data(
                    RenriNexAccountHeaderView.BusinessAccount(
                        business.id,
                        business.name ?: ""
                    ),
                    RenriNexAccountHeaderView.Page(
                        page.id,
                        page.name ?: "",
                        page.toPhoto(),
                        page.official_account?.type,
                        page.verified_time
                    ),
                    false,
                    false,
                    schedule,
                    "::NoStatTarget::"
                )
                requireBinding().accountHeader.bindData("RenriNexAccountHeaderView", headerData)
            }) { _ -> }
        // The subscription is added to getDisposables().
        getDisposables().add(disposable)
    }
}
