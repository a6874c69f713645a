/*
 * Bottom-sheet host for the time filter: it shows TimeMachinePickerFragment as its initial child
 * and relays that picker's callbacks to its own FilterSheetListener. The current filter travels as
 * an enum ordinal in the arguments. The Reset button is enabled only while the selection is not
 * Any, set first in onViewCreated and then on each picker scroll.
 */
package app.timemachine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.binding.TimeFilterBottomSheetBinding
import app.timemachine.TimeMachinePickerFragment.TimeFilter

class FilterSheetFragment : ComponentFragmentLegacy(), TimeMachinePickerFragment.FilterPickerListener {

    private var listener: FilterSheetListener? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws through !! if read outside
     * that window.
     */
    private var _binding: TimeFilterBottomSheetBinding? = null

    private val binding: TimeFilterBottomSheetBinding
        get() = _binding!!

    private val selectedFilter: TimeFilter
        get() = TimeFilter.entries[arguments?.getInt(ARG_SELECTED_FILTER, 0) ?: 0]

    private fun setListener(listener: FilterSheetListener) {
        this.listener = listener
    }

    private fun bindButtons() {
        binding.btnCancel.setDebouncedClickListener({ null }) {
            popChildFragmentOrDismiss()
        }
        binding.btnReset.setDebouncedClickListener({ null }) {
            // Reset reports Any to the listener before closing, whatever the picker currently
            // shows.
            listener?.onFilterSelected(TimeFilter.Any)
            popChildFragmentOrDismiss()
        }
    }

    interface FilterSheetListener {
        fun onFilterSelected(selectedFilter: TimeFilter)
    }

    override fun onFilterSelected(selectedFilter: TimeFilter) {
        listener?.onFilterSelected(selectedFilter)
        popChildFragmentOrDismiss()
    }

    override fun createInitialFragment(): Fragment = TimeMachinePickerFragment.newInstance(selectedFilter, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TimeFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        onSelectionChanged(selectedFilter)
    }

    override fun onSelectionChanged(selectedFilter: TimeFilter) {
        // Called with the initial filter from onViewCreated and later by the child picker on each
        // wheel change, so Reset is disabled while Any is shown.
        binding.btnReset.isEnabled = (selectedFilter != TimeFilter.Any)
    }

    companion object {

        private const val ARG_SELECTED_FILTER = "SELECTED_FILTER"

        /**
         * Only the ordinal goes into the bundle; the listener is kept in a plain field set right
         * after construction.
         */
        fun newInstance(selectedFilter: TimeFilter, listener: FilterSheetListener) =
            FilterSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SELECTED_FILTER, selectedFilter.ordinal)
                }
                setListener(listener)
            }
    }
}
