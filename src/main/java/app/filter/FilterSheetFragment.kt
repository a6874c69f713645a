/*
 * Hosts FilterListFragment as its first child and relays the chosen filter to whoever opened the
 * sheet. newInstance writes the filter's ordinal to the arguments, and createInitialFragment reads
 * it back and passes it on to the child list. The child calls onFilterSelected here, which
 * forwards the choice to the SheetListener found in onViewCreated and then dismisses the sheet.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentBaseBottomSheetDialogBinding
import app.profile3.FeedInvestFragment

class FilterSheetFragment : HiltFragmentBaseFour(), FilterListFragment.FilterListener {

    private var binding: FragmentBaseBottomSheetDialogBinding? = null

    private var listener: SheetListener? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, because the binding is null
     * then.
     */
    private fun requireBinding() = binding!!

    override fun createInitialFragment(): Fragment {
        val selectedFilterId = requireArguments().getInt("SELECTED_FILTER_ID")
        val selectedFilter = FeedInvestFragment.FilterType.entries[selectedFilterId]
        return FilterListFragment.newInstance(selectedFilter)
    }

    override fun onFilterSelected(filterTpe: FeedInvestFragment.FilterType) {
        listener?.onFilterSelected(filterTpe)
        // The listener is called before dismissing, and the sheet is dismissed even when no
        // listener was found.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseBottomSheetDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not kept after the view is destroyed while the fragment
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment is preferred; otherwise the hosting context is used, if it listens.
        listener = when (val parent = parentFragment) {
            is SheetListener -> parent
            else -> {
                val parent = getUnwrappedContext()
                // If the context does not implement SheetListener, listener stays null and a
                // selection only closes the sheet.
                parent as? SheetListener
            }
        }
    }

    interface SheetListener {

        fun onFilterSelected(filterType: FeedInvestFragment.FilterType)
    }

    companion object {

        fun newInstance(selectedFilter: FeedInvestFragment.FilterType): FilterSheetFragment {
            val fragment = FilterSheetFragment()
            val args = Bundle()
            args.putInt("SELECTED_FILTER_ID", selectedFilter.ordinal)
            fragment.setArguments(args)
            return fragment
        }
    }
}
