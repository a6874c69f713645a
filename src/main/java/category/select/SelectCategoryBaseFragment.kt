/*
 * Shared list screen for category picking: a search field above a recycler view whose items come
 * from MenuAdapter, laid out by a flexbox layout manager. The content is driven by a
 * BaseSelectCategoryViewModel scoped to this fragment, and each edit of the search text becomes
 * that view model's keyword. View state changes go to c_2.a and then to onAction, which subclasses
 * may override.
 */
package category.select

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.binding.ComposerSelectCategoryBinding
import app.feature.list.BaseListFragment2
import category.handler.ActionHandler
import com.meltatra.longtunman.common.list.adapter.SafeFlexboxLayoutManager
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel
import menu.list.MenuAdapter

abstract class SelectCategoryBaseFragment :
    BaseListFragment2<ComposerSelectCategoryBinding>(ComposerSelectCategoryBinding::inflate),
    ActionHandler {

    override fun getRecyclerView(): RecyclerView? = binding.recyclerView
    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = null
    override fun createAdapter(): DaoListManager = MenuAdapter(
        appExecutors,
        this,
    )

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return SafeFlexboxLayoutManager(requireUnwrappedContext()).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }
    }

    /**
     * isSelectAnyCategoryEnabled is only ever false in this class, so item animation stays off;
     * the two flags below are fixed at true, giving top spacing and a refresh on resume.
     */
    override fun isItemAnimationEnabled(): Boolean = isSelectAnyCategoryEnabled
    override fun hasTopSpacing(): Boolean = hasSearchBar
    override fun shouldRefreshOnResume(): Boolean = hasList
    /**
     * The viewModels delegate is read at once, so each call creates or fetches the instance from
     * this fragment's store.
     */
    override fun createViewModel(): ListLoaderViewModel = viewModels<BaseSelectCategoryViewModel>().value
    override fun onViewStateChanged(event: ActionEvent) {
        c_2.a(event)
        // onAction always receives null here, so overrides cannot tell events apart by its
        // argument.
        onAction(null)
    }

    open fun onAction(action: ConstantsHolder?) {
    }


    private val hasSearchBar: Boolean = true
    private val hasList: Boolean = true
    private var isSelectAnyCategoryEnabled: Boolean = false

    override fun onListAction() {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            // Fires after every change with the whole current text, with no delay or
            // deduplication, so the view model sees each keystroke.
            override fun afterTextChanged(p0: Editable?) {
                (getViewModelSafely() as? BaseSelectCategoryViewModel)?.setKeyword(p0.toString())
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

        })
    }
}
