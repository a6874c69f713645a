/*
 * Lets the user pick categories for an existing page by loading the available topics into a
 * flexbox list. Each time a category is added or removed, it saves the whole selection to the
 * page. The starting selection and the page id come from the arguments set by create(). Loads and
 * saves run on the io scheduler, deliver on the main thread and register their disposables, which
 * are disposed in onDestroy. A progress bar shows while either request runs and hides on success
 * or error, and errors go to the error dispatcher when an activity is attached.
 */
package app.page.transfer

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltatra.longtunman.common.list.adapter.SafeFlexboxLayoutManager
import app.repository.AccountRepository
import app.categoryui.CategoryAdapter
import app.analytics5.setDebouncedClickListener
import app.binding.CreatePageCategoryBinding
import app.auth.flow.ErrorDispatcher
import app.error.ErrorMapper
import app.feed12.PageFragment
import app.business.data.PageRepository
import app.paging.RangeResult
import app.screen2.ScreenNamed
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class PageCategoryFragment : HiltInjectedFragment(), ScreenNamed, CategoryAdapter.CategoryListener {

    companion object Factory {
        private const val ARG_PAGE_ID = "PAGE_ID"
        private const val ARG_SELECTED_CATEGORY_LIST = "SELECTED_CATEGORY_LIST"

        fun create(pageId: String, selectedCategories: Array<String>?): PageCategoryFragment {
            return PageCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PAGE_ID, pageId)
                    putStringArray(ARG_SELECTED_CATEGORY_LIST, selectedCategories)
                }
            }
        }
    }

    private var binding: CreatePageCategoryBinding? = null
    /**
     * The same list object is returned by getSelectedCategoryIds, so callers see later adds and
     * removes.
     */
    private var categoryIds: MutableList<String> = mutableListOf()

    @Inject
    lateinit var userManager: AccountRepository

    @Inject
    lateinit var pageUtil: PageRepository

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    override val screenName: String get() = "page_setting:profile:category"

    private lateinit var categoryAdapter: CategoryAdapter

    override fun addCategory(categoryId: String) {
        // Has no duplicate check, so adding an id already present stores it twice, and
        // removeCategory then drops only the first copy.
        categoryIds.add(categoryId)
        updateCategories(categoryIds)
    }

    override fun getSelectedCategoryIds(): List<String> = categoryIds

    override fun removeCategory(categoryId: String) {
        categoryIds.remove(categoryId)
        updateCategories(categoryIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedCategories = arguments?.getStringArray(ARG_SELECTED_CATEGORY_LIST)
        selectedCategories?.let {
            // Replaced from the arguments on every onCreate. If no array was passed, the list
            // stays empty.
            categoryIds = it.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreatePageCategoryBinding.inflate(inflater, container, false)
        return WrappedBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView, so a result can arrive after the view
        // is gone. For this reason showProgress tolerates a null binding.
        getDisposables().dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupProgressBar()
        setupRecyclerView()
        loadCategories()
    }

    private fun loadCategories() {
        showProgress(true)

        val disposable = userManager.fetchTopics(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCategoriesLoaded(it) }, { onLoadError(it) })
        getDisposables().add(disposable)
    }

    private fun onCategoriesLoaded(data: RangeResult<*>) {
        val list = ArrayList<app.feed12.PageCategoryFragment>()
        // Each item must be an app.feed12.PageCategoryFragment, a different type from this
        // fragment despite the shared name, or the cast throws.
        for (item in data.result) list.add(item as app.feed12.PageCategoryFragment)
        categoryAdapter.setCategories(list)
        showProgress(false)
    }

    private fun onLoadError(e: Throwable) {
        showProgress(false)
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(e))
        }
    }

    private fun setupRecyclerView() {
        // categoryAdapter is assigned only when a context is available here, and
        // onCategoriesLoaded relies on it having been set.
        unwrapContext()?.let { context ->
            val layoutManager: FlexboxLayoutManager = SafeFlexboxLayoutManager(context).apply {
                setFlexDirection(0)
                setJustifyContent(2)
            }
            WrappedBinding.recyclerView.layoutManager = layoutManager
            categoryAdapter = CategoryAdapter(this, mutableListOf(), context)
            WrappedBinding.recyclerView.adapter = categoryAdapter
        }
    }

    private fun setupProgressBar() {
        WrappedBinding.progress.appProgressBar.setDebouncedClickListener({ progressBarMessage() }) {}
    }

    private fun progressBarMessage(): String? {
        return null
    }

    private fun showProgress(show: Boolean) {
        // Uses the nullable binding rather than WrappedBinding because request callbacks can land
        // after onDestroyView.
        binding?.let { it.progress.appProgressBar.isVisible = show }
    }

    // Saves the given category ids as the page's categories.
    private fun updateCategories(idList: List<String>) {
        showProgress(true)

        // Sends the full current list rather than a change, so the page's categories become
        // exactly idList. The returned page is used only to hide the progress bar.
        val disposable = pageUtil.updatePageCategories(pageId, idList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdated(it) }, { onUpdateError(it) })
        getDisposables().add(disposable)
    }

    private fun onUpdated(result: PageFragment?) {
        showProgress(false)
    }

    private fun onUpdateError(e: Throwable) {
        showProgress(false)
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(e))
        }
    }

    /**
     * Read from the arguments on every access, and throws if no page id was stored, though
     * create() always stores one.
     */
    private val pageId: String get() = arguments?.getString(ARG_PAGE_ID)!!
    private val WrappedBinding: CreatePageCategoryBinding get() = binding!!
}
