/*
 * Hosts a category-picking screen in a dismissible sheet and hands the chosen items back to its
 * caller. newInstance packs the preselected items, the mode ordinal and a full-screen flag into
 * the arguments. createInitialFragment unpacks the items into a ComposerSelectCategoryFragment
 * child, while the mode sets the title and the flag sets the sheet behavior. On save, the items
 * read from that child go to a SelectionListener found in onViewCreated and the dialog dismisses;
 * close only dismisses.
 */
package category.select

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SelectMultipleCategoryMenuBottomSheetDialogBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel

class CategoryFilterDialog : HiltBaseActivity() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is held only until onDestroyView clears it, so requireBinding throws if it
        // is used outside that window.
        binding = SelectMultipleCategoryMenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        bindTitle()
        // A parent fragment wins over the activity; if neither implements SelectionListener,
        // listener stays null and saving only dismisses.
        listener = parentFragment as? SelectionListener ?: activity as? SelectionListener
    }

    /**
     * The arguments store Mode.ordinal; missing arguments give 0, which is INTEREST, the only
     * entry.
     */
    private val mode: Mode by lazy {
        Mode.entries[arguments?.getInt(IN_EX_MODE) ?: 0]
    }

    private fun bindTitle() {
        val title = when (mode) {
            Mode.INTEREST -> {
                resources.getString(R.string.sponsor__boost_audience_custom_interest)
            }
        }
        requireBinding.tvTitle.text = title

    }

    private fun bindButtons() {
        // closeAction and saveAction both return null and are passed as the first argument of each
        // debounced listener.
        requireBinding.tvClose.setDebouncedClickListener(::closeAction, ::dismissOnClose)
        requireBinding.tvSave.setDebouncedClickListener(::saveAction, ::saveSelection)
    }

    private fun closeAction(): String? = null

    private fun dismissOnClose(view: View) {
        dismiss()
    }

    private fun saveAction(): String? = null

    private fun saveSelection(view: View) {
        listener?.run {
            // Reads the selection from the first child, as created by createInitialFragment; a
            // child of a different type or a null result gives an empty list.
            val selectedItems =
                ((getFirstChildFragment() as? ComposerSelectCategoryFragment)?.getSelectedItems()) ?: emptyList()
            onCategoriesSelected(selectedItems)
        }
        dismiss()
    }

    private var binding: SelectMultipleCategoryMenuBottomSheetDialogBinding? = null
    private val requireBinding: SelectMultipleCategoryMenuBottomSheetDialogBinding get() = binding!!

    /**
     * Defaults to true when the arguments or the flag are absent.
     */
    private fun isFullScreen(): Boolean {
        return arguments?.getBoolean(
            IN_EX_IS_FULL_SCREEN
        ) ?: true
    }

    companion object {
        const val IN_EX_IS_FULL_SCREEN: String = "IN_EX_IS_FULL_SCREEN"
        const val IN_EX_MODE: String = "IN_EX_MODE"

        fun newInstance(
            selectedCategory: List<BaseSelectCategoryViewModel.Category.Item>,
            mode: Mode,
            isFullScreen: Boolean,
        ): CategoryFilterDialog {
            val fragment = CategoryFilterDialog()
            fragment.arguments = Bundle().apply {
                putParcelableArray("IN_EX_SELECTED_CATEGORY", selectedCategory.toTypedArray())
                putBoolean(IN_EX_IS_FULL_SCREEN, isFullScreen)
                putInt(
                    IN_EX_MODE,
                    mode.ordinal,
                )
            }
            return fragment
        }

        enum class Mode {
            INTEREST,
        }
    }

    override fun createInitialFragment(): Fragment {
        // API 33 and up use the typed overload; older versions fetch the raw array and drop
        // elements that are not Item. No arguments or no array hands the child an empty array.
        val selectedCategory: Array<BaseSelectCategoryViewModel.Category.Item>? = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelableArray(
                    "IN_EX_SELECTED_CATEGORY",
                    BaseSelectCategoryViewModel.Category.Item::class.java,
                )
            } else {
                arguments.getParcelableArray("IN_EX_SELECTED_CATEGORY")
                    ?.mapNotNull { it as? BaseSelectCategoryViewModel.Category.Item }
                    ?.toTypedArray()
            }
        }
        return ComposerSelectCategoryFragment.newInstance(
            selectedCategory ?: emptyArray()
        )
    }

    override fun shouldExpandFully(): Boolean = isFullScreen()

    fun shouldSkipCollapsed(): Boolean = isFullScreen()

    /**
     * For example, a full-screen sheet starts in state 3 and any other sheet in state 4, both
     * following isFullScreen.
     */
    override fun getDefaultState(): Int = if (isFullScreen()) 3 else 4

    private var listener: SelectionListener? = null

    fun interface SelectionListener {
        fun onCategoriesSelected(categories: List<BaseSelectCategoryViewModel.Category.Item>)
    }
}
