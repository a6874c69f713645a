/*
 * Hosts the question feed: a menu bar whose tabs come from fetched categories, above a child
 * FeedFragment. onCreateView inflates the binding, onViewCreated wires the bar to this fragment
 * and adds the feed on a fresh start, and onResume fetches categories until the bar reports it is
 * initialized. Categories arrive on the main thread and are turned into one menu entry per
 * QuestionFeedTab, with the CATEGORY tab grouping them. Choices from the bar or the category sheet
 * reach the feed through notifyMenuSelected, which passes them to the feed fragment's presenter.
 */
package app.injection

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.flow.ErrorDispatcher
import app.binding.FeedQuestionMenuBinding
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.executor2.AppExecutors
import app.feed6.FeedFragment
import app.navigation.NavigationScreenProvider
import app.paging.RangeResult
import app.repository.CachedItemRepository
import app.screen.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl
import com.meltatra.longtunman.feature.feed.screen.Question
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ui.category.CategoryMenuSheetFragment
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper
import app.feed12.ArticleCategoryFragment

@AndroidEntryPoint
class FeedQuestionFragment : HiltBaseFragment(), MenuActionListener,
    NavigationScreenProvider,
    CategoryMenuSheetFragment.MenuSelectListener {

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    @Inject
    lateinit var categoryManager: CachedItemRepository

    @Inject
    lateinit var appExecutors: AppExecutors

    private var filtered = false

    override val navigationScreenName: String = Question.navigationScreenName

    private var selectedMenuId: String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding and every caller of it throw
     * while it is null.
     */
    private var binding: FeedQuestionMenuBinding? = null

    /**
     * Handed to FeedFragment.newInstance, so setInitialMenuId must run before onViewCreated adds
     * the feed for the id to reach it.
     */
    private var currentScreenId: String? = null

    override fun getPrefixViewTag(): String
        = "feed_question:button:offset:"

    /**
     * The single tag the child feed is stored under; findFeedFragment looks only for this tag.
     */
    private val fragmentTag =
        FeedQuestionFragment::class.java.simpleName + FeedFragment::class.java.simpleName

    override fun setInitialMenuId(x: String?) {
        currentScreenId = x
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancels a category load still in flight, so its result never arrives while the fragment
        // is paused.
        getDisposables().dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume until the menu bar reports that it is initialized, so a load
        // disposed in onPause is retried, keeping a menu id a link asked for before the bar bound.
        if (!getMenuBar().isInitialized()) {
            loadMenuData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().vMenuBar.appExecutors = appExecutors
        getBinding().vMenuBar.setupViewListener(this)
        // On restore the child fragment manager brings the feed back itself, so the feed is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            addFeedFragment()
        }
    }

    /**
     * Uses the second destination, falling back to the first, and then to the TOP tab id when the
     * list is empty; for ["a", "b"] it selects "b", and for ["a"] it selects "a".
     */
    override fun onDestinationsReady(destinationList: List<String>, originalUri: Uri) {
        onMenuSelected(
            destinationList.getOrNull(1) ?: destinationList.getOrNull(0)
            ?: FeedQuestionViewModelImpl.QuestionFeedTab.TOP.id
        )
    }

    /**
     * Only scrolls the existing list to the top; it does not fetch again and does nothing when no
     * feed is attached.
     */
    fun reloadFeed() {
        findFeedFragment()?.scrollToTop()
    }

    /**
     * Opens the category sheet in QUESTION mode with this fragment as its listener, so a pick in
     * the sheet comes back through the MenuSelectListener callbacks.
     */
    override fun showCategoryMenu(menuId: String) {
        val fragment = CategoryMenuSheetFragment.newInstance(
            menuId,
            CategoryMenuListFragment.Mode.QUESTION,
        )
        fragment.setMenuListener(this)
        fragment.show(
            childFragmentManager,
            CategoryMenuSheetFragment::class.java.simpleName
        )
    }

    override fun onMenuItemClicked(id: String) {
    }

    override fun isFilterEnabled() = filtered

    /**
     * Has no effect when the feed is missing or its presenter is not a FeedQuestionViewModelImpl;
     * the activity argument is null when the host is not a BaseActivity.
     */
    override fun notifyMenuSelected(menuId: String) {
        (findFeedFragment()?.presenter as? FeedQuestionViewModelImpl)?.selectMenuItem(
            activity as? BaseActivity,
            menuId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedQuestionMenuBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun setSelectedMenuId(id: String?) {
        selectedMenuId = id
    }

    override fun getInitialMenuId() = currentScreenId

    override fun getSelectedMenuId() = selectedMenuId

    override fun onMenuOpened(menuId: String) {
    }

    /**
     * Returns early when the fragment is detached, because the dialog needs an activity and
     * getString needs a context.
     */
    override fun showMenuNotFound(menuId: String) {
        val activity = activity ?: return
        errorDialog.handleError(
            activity,
            ErrorInfo(
                getString(R.string.feed__error_not_found_message),
                getString(R.string.feed__error_not_found_title)
            )
        )
    }

    private fun getBinding(): FeedQuestionMenuBinding = binding!!

    /**
     * The qualified super call selects MenuActionListener's default body as the implementation.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) =
        super<MenuActionListener>.onItemSelected(menuId, menuName, statTarget)

    /** The category sheet's list has loaded; the menu bar needs nothing from it. */
    override fun onListLoaded() {
    }

    override fun getMenuBar(): MenuBarView
        = getBinding().vMenuBar

    /**
     * Reports true when no feed is attached, otherwise whether its list sits at the top.
     */
    val isFeedReady: Boolean
        get() = findFeedFragment()?.isListAtTop() ?: true

    private fun findFeedFragment(): FeedFragment? {
        return childFragmentManager.findFragmentByTag(fragmentTag) as? FeedFragment
    }

    /**
     * The fetch runs on the IO scheduler and delivers on the main thread, since binding menus
     * touches views; the subscription joins the disposables that onPause clears.
     */
    private fun loadMenuData() {
        getDisposables().add(
            categoryManager.fetchItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { menuItems -> applyMenuData(menuItems) },
                    { error -> showErrorDialog(error) }
                )
        )
    }

    /**
     * Binds the complete tab list in one call, so the bar never shows a partial set of tabs.
     */
    private fun applyMenuData(menuItems: RangeResult<ArticleCategoryFragment>) {
        val menuDataList = mutableListOf<BaseMenuData>()
        menuDataList.addAll(generateMenuData(menuItems))
        MenuBarHelper.bindMenus(this, menuDataList, null)
        // The feed shows the menu the bar holds as selected (the first one unless one was picked).
        selectedMenuId?.let { notifyMenuSelected(it) }
    }

    /**
     * Keeps the enum's declaration order; only CATEGORY becomes a group. For example, three
     * fetched categories give that group three children, while an empty result still shows the
     * group, just with no children.
     */
    private fun generateMenuData(menuItems: RangeResult<ArticleCategoryFragment>): List<BaseMenuData> {
        return FeedQuestionViewModelImpl.QuestionFeedTab.entries.map {
            if (it == FeedQuestionViewModelImpl.QuestionFeedTab.CATEGORY) {
                BaseMenuData.GroupMenuData(
                    generateChildrenMenuItems(menuItems),
                    MenuViewData.SupportLocalizationData(it.id, it.title, iconRes = it.icon)
                )
            } else {
                BaseMenuData.SingleMenuData(
                    MenuViewData.SupportLocalizationData(it.id, it.title, iconRes = it.icon)
                )
            }
        }
    }

    /**
     * Category names go in as NotSupportLocalizationData and are shown as fetched, unlike the tab
     * titles above.
     */
    private fun generateChildrenMenuItems(menuItems: RangeResult<ArticleCategoryFragment>): List<MenuViewData> {
        return menuItems.result.map {
            MenuViewData.NotSupportLocalizationData(
                it.id,
                it.name,
                it.icon
            )
        }
    }

    /**
     * Maps the throwable to ErrorInfo; nothing is shown if the fragment has already been detached.
     */
    private fun showErrorDialog(error: Throwable) {
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(error))
        }
    }

    /**
     * Reuses a feed already under fragmentTag, so replace only swaps in a new one when none
     * exists; commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    private fun addFeedFragment() {
        val feedFragment = findFeedFragment() ?: FeedFragment.newInstance(
            currentScreenId
        )
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                feedFragment,
                fragmentTag
            ).commitAllowingStateLoss()
    }

    companion object Factory {
        fun newInstance(): FeedQuestionFragment {
            return FeedQuestionFragment()
        }
    }
}
