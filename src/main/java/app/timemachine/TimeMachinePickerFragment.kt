/*
 * Time filter picker: a wheel over the TimeFilter entries whose index equals the enum ordinal.
 * Scrolling reports each new entry through onSelectionChanged, and Done reports the entry under
 * the wheel through onFilterSelected. The starting position comes from the ordinal that
 * newInstance stores in the arguments.
 */
package app.timemachine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.analytics5.setDebouncedClickListener
import app.binding.TimeFilterBinding
import com.meltatra.longtunman.R

class TimeMachinePickerFragment : ComponentFragmentV2() {

    private var listener: FilterPickerListener? = null

    private var _binding: TimeFilterBinding? = null

    private val binding: TimeFilterBinding
        get() = _binding!!

    /**
     * Ordinals are stored in arguments and used as wheel indexes, so reordering these entries
     * changes which filter a stored ordinal selects.
     */
    enum class TimeFilter(@StringRes val textRes: Int) {
        Any(R.string.time_machine__anytime),
        Day(R.string.time_machine__24_hours),
        Week(R.string.time_machine__7_days),
        Month(R.string.time_machine__1_month),
        Year(R.string.time_machine__1_year);
    }

    private fun setListener(listener: FilterPickerListener?) {
        this.listener = listener
    }

    interface FilterPickerListener {
        fun onFilterSelected(selectedFilter: TimeFilter)
        fun onSelectionChanged(selectedFilter: TimeFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TimeFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        setupPicker()
    }

    private fun setupPicker() {
        binding.timePicker.apply {
            minValue = FIRST_PICKER_VALUE
            // With five entries the range is 0 to 4, and wrapSelectorWheel false stops the wheel
            // at Any and Year instead of wrapping around.
            maxValue = TimeFilter.entries.size - 1
            wrapSelectorWheel = false
            // Labels are resolved in entry order, so position i shows the text of
            // TimeFilter.entries[i].
            displayedValues = TimeFilter.entries
                .mapNotNull { unwrapContext()?.getString(it.textRes) }
                .toTypedArray()
            setOnValueChangedListener { picker, oldVal, newVal ->
                listener?.onSelectionChanged(TimeFilter.entries[newVal])
            }
            // Missing arguments select index 0, which is Any.
            value = arguments?.getInt(ARG_SELECTED_FILTER, 0) ?: 0
        }
    }

    private fun setupButtons() {
        binding.btnDone.setDebouncedClickListener({ null }) {
            // The wheel value indexes the entries directly; a value of 3 yields Month.
            val selectedFilter = TimeFilter.entries[binding.timePicker.value]
            listener?.onFilterSelected(selectedFilter)
        }
    }

    companion object {

        private const val FIRST_PICKER_VALUE = 0

        private const val ARG_SELECTED_FILTER = "SELECTED_FILTER"

        fun newInstance(selectedFilter: TimeFilter, listener: FilterPickerListener?) =
            TimeMachinePickerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SELECTED_FILTER, selectedFilter.ordinal)
                }
                setListener(listener)
            }
    }
}
