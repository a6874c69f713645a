/*
 * Shows a month picker for the time machine sheet and reports the chosen month to the parent
 * fragment when that parent is a DateSelectionListener. newInstance stores the recent and selected
 * times as millisecond arguments. onViewCreated reads them back, seeds the picker with the
 * selected month (or the current one) set to its first day at midnight, and shows a button for the
 * recent month only when one was given. Each pick goes through the selectedDate setter, which
 * enables Done only for months not after the current one. The binding exists only between
 * onCreateView and onDestroyView, and that setter reads it.
 */
package timeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.binding.TimeMachinePickerBinding
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import timeformat.formatMonthYear
import timemachine.DateSelectionListener
import java.util.Calendar

/**
 * The time machine sheet's content: a month picker, with a button for the recently chosen month when one is passed
 * in. The picked month goes to the parent sheet, a [DateSelectionListener].
 */
class TimeSelectionFragment : Fragment() {

    companion object {

        private const val KEY_RECENT_TIME = "TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME"
        private const val KEY_SELECTED_TIME = "TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME"

        /** -1 marks an absent time; it is left out of the arguments. */
        fun newInstance(recentLong: Long, selectedLong: Long): TimeSelectionFragment {
            return TimeSelectionFragment().apply {
                arguments = Bundle().apply {
                    // Any negative value is dropped, while 0 is stored as a real time.
                    if (recentLong > -1) putLong(KEY_RECENT_TIME, recentLong)
                    if (selectedLong > -1) putLong(KEY_SELECTED_TIME, selectedLong)
                }
            }
        }
    }

    /**
     * Throws between onDestroyView and the next onCreateView; bindingOrNull is cleared in
     * onDestroyView so the destroyed view is not kept.
     */
    private val binding get() = bindingOrNull!!
    private var bindingOrNull: TimeMachinePickerBinding? = null

    /**
     * A non-null value writes to binding, so it may only be set while the view exists; null leaves
     * Done as it was.
     */
    private var selectedDate: Calendar? = null
        set(value) {
            field = value
            if (value != null) {
                // Calendar.MONTH is zero-based. With the current month 5, a pick of month 6 in the
                // current year disables Done, month 5 enables it, and any month of an earlier year
                // enables it.
                val selectedDateMonth = value[Calendar.MONTH]
                val selectedDateYear = value[Calendar.YEAR]

                val today = Calendar.getInstance()
                val currentMonth = today[Calendar.MONTH]
                val currentYear = today[Calendar.YEAR]


                /* A past year allows any month.
                   In the current year only months up to the current month can be selected.
                */

                this.binding.btnDone.isEnabled =
                    (selectedDateYear < currentYear) ||
                            (selectedDateYear == currentYear && (selectedDateMonth <= currentMonth))
            }
        }

    private var recentDate: Calendar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = TimeMachinePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPicker()
    }

    private fun bindPicker() {
        // A missing arguments bundle and a missing key both give -1, read as no time.
        val recentTimeMillis =
            (arguments?.getLong(KEY_RECENT_TIME, -1L) ?: -1L)
        val selectedDateMillis =
            (arguments?.getLong(KEY_SELECTED_TIME, -1L) ?: -1L)

        // Restore the previously selected date when one was passed in
        if (selectedDateMillis > -1) {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.timeInMillis = selectedDateMillis
            selectedDate = selectedCalendar
        } else {
            selectedDate = Calendar.getInstance()
        }


        // This is the same Calendar object as the property, so moving it to the first of the month
        // also changes the stored selection; the Done check already ran and reads only month and
        // year, so it is unaffected.
        val selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate[Calendar.DAY_OF_MONTH] = 1
        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0

        val now = Calendar.getInstance()
        this.binding.datePicker.bindData(
            BditDatePicker.DatePickerData(
                null,
                now,
                selectedDate,
                false,
                false
            )
        )
        // Each pick replaces selectedDate through its setter, which checks Done again.
        this.binding.datePicker.setOnSelected {
            onDateSelected(it)
        }


        if (recentTimeMillis > -1) {
            val recentCalendar = Calendar.getInstance()
            recentCalendar.timeInMillis = recentTimeMillis
            recentDate = recentCalendar
            binding.btnRecentSelected.text = recentDate!!.formatMonthYear()
            binding.recentTimeLayout.visibility = View.VISIBLE
        } else {
            binding.recentTimeLayout.visibility = View.GONE
        }

        binding.btnRecentSelected.setDebouncedClickListener({ recentButtonText() }) {
            // Nothing is reported when there is no parent fragment or it is not a
            // DateSelectionListener.
            recentDate?.let { (parentFragment as? DateSelectionListener)?.onTimeSelected(it) }
        }
        binding.btnDone.setDebouncedClickListener({ doneButtonText() }) {
            this.selectedDate?.let { (parentFragment as? DateSelectionListener)?.onTimeSelected(it) }
        }
    }

    private fun onDateSelected(date: Calendar) {
        this.selectedDate = date
    }

    private fun recentButtonText(): String? {
        return null
    }

    private fun doneButtonText(): String? {
        return null
    }
}
