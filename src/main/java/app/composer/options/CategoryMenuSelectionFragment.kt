/*
 * Lists categories through the inherited category menu fragment. When one is picked, it writes the
 * picked id and name into the target the hosting activity provides, then asks that activity to
 * finish selection. It registers itself as the list's listener in onViewCreated, so picks reach it
 * only once its view exists. Its ItemInfo answers are fixed: no url, title or subtitle, and
 * disabled.
 */
package app.composer.options

import android.os.Bundle
import android.view.View
import app.account.api.AccountInfo
import app.ui.binding.ItemInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment

class CategoryMenuSelectionFragment : InjectableCategoryMenuFragment(), ItemInfo, CategoryMenuListFragment.Listener, AccountInfo {

  companion object Factory {
    fun newInstance(arguments: Bundle?): CategoryMenuSelectionFragment {
      val fragment = CategoryMenuSelectionFragment()
      fragment.arguments = arguments
      return fragment
    }
  }

  private val callbackHost
    get() = activity as? CategoryHost

  override fun getUrl(): String? {
    return null
  }

  override fun getIconUrl(): String {
    return getString(R.string.create_post__category_title)
  }

  override fun getTitle4(): String? {
    return null
  }

  override fun getTitle(): String? = getTitle4()

  // The list loads when its view is created; there is nothing to fetch again here.
  override fun refresh() {
  }

  override fun getSubtitle(): String? {
    return null
  }

  override fun isEnabled(): Boolean {
    return false
  }

  override fun dispatchMenuSelected(menuId: String, menuName: String, statTarget: String) {
    // The target is fetched again for each write. If the host returns a null target, id and name
    // are skipped but finishSelection still runs.
    callbackHost?.getCategoryTarget()?.categoryId = menuId
    callbackHost?.getCategoryTarget()?.categoryName = menuName
    callbackHost?.finishSelection()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListener(this)
  }

  interface CategoryHost {

    fun getCategoryTarget(): CategoryTarget?

    fun finishSelection()
  }

  interface CategoryTarget {

    var categoryId: String?

    var categoryName: String?
  }
}
