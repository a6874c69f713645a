/*
 * Shows the composer's category choice in one of two modes, both picked by the arguments that
 * newInstance writes. In show-only mode it fetches the category list on the io scheduler. It then
 * finds the entry whose id matches the selected id and binds that entry into the menu view. In
 * list mode it hides that view and places a CategoryMenuSelectionFragment in the container,
 * handing it the same arguments bundle. The view binding exists only between onCreateView and
 * onDestroyView, and each fetch subscription is added to the disposables from getDisposables().
 */
package app.composer.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.api.AccountInfo
import app.auth.flow.ErrorDispatcher
import app.error.toErrorInfo
import app.feed12.ArticleCategoryFragment
import app.paging.RangeResult
import app.repository.CachedItemRepository
import app.screen2.ScreenNamed
import app.ui.binding.ItemInfo
import app.binding.DravaVikCategoryMenuListBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class CategoryMenuContainerFragment : InjectableScreenFragment(), ScreenNamed, ItemInfo, AccountInfo {

  companion object Factory {
    /**
     * Values go into the arguments Bundle so the getters below can read them back after the
     * fragment is recreated. A null id is stored as null and later makes loadCategoryMenu do
     * nothing.
     */
    fun newInstance(
      selectedCategoryMenuId: String?,
      mode: CategoryMenuListFragment.Mode,
      showOnlySelectedCategory: Boolean
    ): CategoryMenuContainerFragment {

      val fragment = CategoryMenuContainerFragment()
      val bundle = Bundle()
      bundle.putString(SELECTED_CATEGORY_MENU_ID, selectedCategoryMenuId)
      bundle.putParcelable(SELECTED_CATEGORY_MODE, mode)
      bundle.putBoolean(SHOW_ONLY_SELECTED_CATEGORY, showOnlySelectedCategory)
      fragment.arguments = bundle
      return fragment
    }

    const val SELECTED_CATEGORY_MENU_ID = "SELECTED_CATEGORY_MENU_ID"
    const val SELECTED_CATEGORY_MODE = "SELECTED_CATEGORY_MODE"
    const val SHOW_ONLY_SELECTED_CATEGORY = "SHOW_ONLY_SELECTED_CATEGORY"
  }

  @Inject
  lateinit var categoryManager: CachedItemRepository

  @Inject
  lateinit var bditErrorDialog: ErrorDispatcher

  override val screenName: String? = null
  private var binding: DravaVikCategoryMenuListBinding? = null
  private var viewTag = ViewTag()
  /**
   * Throws if read before onCreateView or after onDestroyView, because binding is null outside
   * that span.
   */
  private val requireBinding
    get() = binding!!

  private val selectedMenuId: String?
    get() = arguments?.getString(SELECTED_CATEGORY_MENU_ID)

  /**
   * Falls back to false when there are no arguments, so a fragment made without newInstance runs
   * in list mode.
   */
  private val showOnlySelected: Boolean
    get() = arguments?.getBoolean(SHOW_ONLY_SELECTED_CATEGORY) ?: false

  private fun loadCategoryMenu() {
    // Nothing is fetched when no id was passed, so the menu view keeps whatever it last showed.
    selectedMenuId?.let { id ->
      val disposable = categoryManager.fetchItems()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ bindSelectedCategory(id, it) }, { showErrorDialog(it) })

      getDisposables().add(disposable)
    }
  }

  private fun bindSelectedCategory(categoryId: String, data: RangeResult<ArticleCategoryFragment>) {
    // Example: if the result holds ids "a" and "b" and categoryId is "b", the "b" entry is bound.
    // If no id matches, nothing is bound.
    data.result.find { it.id == categoryId }?.let {
      val menuId = it.id
      val menuIcon = it.icon
      val menuName = it.name
      val menuData = MenuViewData.NotSupportLocalizationData(
        menuId,
        menuName,
        menuIcon,
        null,
        true,
        true,
        false,
        "::NoStatTarget::"
      )
      requireBinding.menuView.bindData(it.id, menuData)
    }
  }

  private fun showErrorDialog(throwable: Throwable) {
    // Errors reach the dispatcher only while the fragment is attached to an activity; otherwise
    // they are dropped.
    activity?.let {
      bditErrorDialog.handleError(it, throwable.toErrorInfo())
    }
  }

  private fun setupChildFragment() {
    // Example: show-only true with a null id hides both the container and the menu view. Show-only
    // false shows the container and hides the menu view.
    requireBinding.fragmentContainer.visibility = if (showOnlySelected) View.GONE else View.VISIBLE
    requireBinding.menuView.visibility =
      if (showOnlySelected && selectedMenuId != null) View.VISIBLE else View.GONE

    if (showOnlySelected) {
      loadCategoryMenu()
    } else {
      val transaction = childFragmentManager.beginTransaction()
      // The child gets this fragment's own arguments bundle, so it sees the same selected id, mode
      // and show-only flag.
      transaction.replace(requireBinding.fragmentContainer.id, CategoryMenuSelectionFragment.newInstance(arguments))
      transaction.commit()
    }
  }

  override fun getUrl(): String? {
    // Null in list mode, so only show-only mode supplies this string.
    return if (showOnlySelected) unwrapContext()?.getString(R.string.all__next) else null
  }

  override fun getIconUrl(): String {
    return getString(R.string.create_post__category_title)
  }

  override fun getTitle4(): String? {
    return "nav:next"
  }

  override fun getTitle(): String? = getTitle4()

  // Fetches the selected category again; the full list reloads with its own child fragment.
  override fun refresh() {
    if (showOnlySelected) loadCategoryMenu()
  }

  override fun getSubtitle(): String? {
    return null
  }

  override fun isEnabled(): Boolean {
    // Enabled exactly when in show-only mode, matching the mode that refresh reloads.
    return showOnlySelected
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DravaVikCategoryMenuListBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // After recreation the child FragmentManager restores the child fragment itself, so the
    // replace runs only on first creation. Show-only mode adds no child and is set up every time.
    if (savedInstanceState == null || showOnlySelected) {
      setupChildFragment()
    }
  }

  /**
   * Holds two fixed tag strings, both given as default values.
   */
  data class ViewTag(
    val adFaqs: String = "post_create_category:ad:ad_faqs",
    val adToggle: String = "post_create_category:ad:toggle"
  )
}
