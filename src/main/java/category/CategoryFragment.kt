/*
 * Shows a category list in a RecyclerView with swipe-to-refresh, backed by a
 * CategorySearchViewModel and a StatusAdapter that reports picks through CategoryListener.
 * applyKeyword passes search text to the view model. Picking a category hands its id and name back
 * to the host activity as RESULT_OK and finishes that activity.
 */
package category

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DiffListAdapter
import app.base.ActionEvent
import app.base.ConstantsHolder as ListAction
import app.base.ListLoaderViewModel
import app.category.CategoryListener
import app.category.CategorySearchViewModel
import status.list.StatusAdapter
import app.binding.FragmentBaseListPrimaryBinding

class CategoryFragment : HiltBaseFragment<FragmentBaseListPrimaryBinding>(
    FragmentBaseListPrimaryBinding::inflate
), CategoryListener {

    override val screenName: String
        get() = requireArguments().getString("IN_EX_PREFIX_SCREEN_NAME") + ":category"

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
    }

    fun getUseListLayout(): Boolean = true

    override fun onRetry() {
    }

    /**
     * The delegate's value is read at once, so the view model is created when this is called.
     */
    override fun createViewModel(): ListLoaderViewModel = viewModels<CategorySearchViewModel>().value

    override fun createAdapter(): DiffListAdapter =
        StatusAdapter(appExecutors, this)

    override fun onViewStateChanged(viewState: ActionEvent) {
        // The cast is unchecked: any ActionEvent that is not a ListAction throws
        // ClassCastException.
        onActionSelected(viewState as ListAction)
    }

    fun onActionSelected(action: ListAction) {
    }

    fun applyKeyword(keyword: String) {
        (getViewModelSafely() as? CategorySearchViewModel)?.updateKeyword(keyword)
    }

    override fun onCategorySelected(id: String, name: String) {
        val i = Intent()
        i.putExtra("CATEGORY_ID", id)
        i.putExtra("CATEGORY_NAME", name)
        // The result is set before finish so the caller receives it; both calls are skipped when
        // the fragment is detached.
        activity?.setResult(Activity.RESULT_OK, i)
        activity?.finish()
    }

    companion object CategoryFactory {
        fun newInstance(screenName: String): CategoryFragment {
            val categoryFragment = CategoryFragment()
            categoryFragment.arguments = bundleOf(
                "IN_EX_PREFIX_SCREEN_NAME" to screenName
            )
            return categoryFragment
        }
    }
}
