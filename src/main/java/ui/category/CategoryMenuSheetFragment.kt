/*
 * A bottom sheet that hosts a CategoryMenuListFragment, configured entirely from the three
 * arguments written by newInstance and read back on demand. When an item is picked, the list
 * fragment calls this sheet's onItemSelected, which passes it on to the MenuSelectListener given
 * through setMenuListener and then dismisses the sheet. The view binding exists only between
 * onCreateView and onDestroyView. menuListener is a plain field, so a recreated sheet starts with
 * it null until setMenuListener is called again.
 */
package ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import util.getParcelableCompat
import app.sheet.handleListLoaded
import app.binding.CategoryMenuBottomSheetDialogBinding
import app.di.InjectedSheet as AccountFieldsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment

class CategoryMenuSheetFragment : AccountFieldsAdapter(), CategoryMenuListFragment.Listener {
    companion object {
        /**
         * Stores the selected id (may be null), the mode and the full-screen flag under fixed
         * keys. createInitialFragment and updateHeaderVisibility both force-unwrap the mode, so a
         * sheet without these arguments crashes there.
         */
        fun newInstance(listSelectedId: String?, mode: CategoryMenuListFragment.Mode, isFullScreen: Boolean = true): CategoryMenuSheetFragment =
                CategoryMenuSheetFragment().apply {
                    arguments = Bundle().apply {
                        putString("SELECTED_CATEGORY_MENU_ID", listSelectedId)
                        putParcelable("SELECTED_CATEGORY_MODE", mode)
                        putBoolean("IN_EX_IS_FULL_SCREEN", isFullScreen)
                    }
                }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding: CategoryMenuBottomSheetDialogBinding get() = _binding!!
    private var _binding: CategoryMenuBottomSheetDialogBinding? = null

    private var menuListener: MenuSelectListener? = null

    /**
     * Falls back to true only when there are no arguments. Otherwise the stored flag is used,
     * which defaults to true in newInstance.
     */
    private val isFullScreen: Boolean get() = arguments?.getBoolean("IN_EX_IS_FULL_SCREEN") ?: true

    override fun createInitialFragment(): Fragment {
        return CategoryMenuListFragment.newInstance(
                selectedCategoryMenuId = arguments?.getString("SELECTED_CATEGORY_MENU_ID"),
                listener = this@CategoryMenuSheetFragment,
                mode = arguments?.getParcelableCompat("SELECTED_CATEGORY_MODE", CategoryMenuListFragment.Mode::class.java)!!
        )
    }

    override fun shouldExpandFully() = isFullScreen

    /**
     * For example, newInstance(id, mode, false) opens collapsed and is not fully expanded.
     */
    override fun getDefaultState(): Int = if (isFullScreen) BottomSheetBehavior.STATE_EXPANDED
    else BottomSheetBehavior.STATE_COLLAPSED


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CategoryMenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        // When the parent view is found, the sheet is made hideable so it can be hidden instead of
        // stopping at its collapsed height.
        getParentView()?.let { sheetView ->
            val behavior = BottomSheetBehavior.from(sheetView)
            behavior.setHideable(true)
        }
        if (savedInstanceState != null) {
            // Reattach this sheet as listener of the restored list fragment
            (childFragmentManager.findFragmentById(R.id.fragment) as? CategoryMenuListFragment)?.apply {
                setListener(this@CategoryMenuSheetFragment)
            }
        }
        updateHeaderVisibility()
    }

    private fun updateHeaderVisibility() = with(binding) {
        // The when covers every Mode without an else, so adding a Mode value forces a decision
        // here. Only HOME_CATEGORY_SUGGEST hides the header.
        vCategoryHeader.visibility = when (arguments?.getParcelableCompat("SELECTED_CATEGORY_MODE", CategoryMenuListFragment.Mode::class.java)!!) {
            CategoryMenuListFragment.Mode.EXPLORE,
            CategoryMenuListFragment.Mode.COMPOSER,
            CategoryMenuListFragment.Mode.COMPOSER_QUESTION,
            CategoryMenuListFragment.Mode.QUESTION -> View.VISIBLE
            CategoryMenuListFragment.Mode.HOME_CATEGORY_SUGGEST -> View.GONE
        }
    }

    private fun setupCloseButton() {
        // Closing passes no stat target and simply dismisses the sheet.
        binding.tvClose.setDebouncedClickListener({ null }) { dismiss() }
    }

    override fun onListLoaded() {
        handleListLoaded(this)
    }

    fun setMenuListener(listener: MenuSelectListener) {
        menuListener = listener
    }

    /**
     * With no listener set, a selection only closes the sheet.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        menuListener?.onItemSelected(menuId, menuName, statTarget)
        dismiss()
    }

    /**
     * Implementers get the same callback contract as the list fragment's listener, but this sheet
     * forwards only onItemSelected to them.
     */
    interface MenuSelectListener : CategoryMenuListFragment.Listener
}
