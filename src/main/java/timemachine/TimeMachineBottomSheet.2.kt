package timemachine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.ClickTracker
import app.timemachine2.DateSelectionListener
import app.binding.TimeMachinePickerBinding
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import timeformat.formatMonthYear
import java.util.Calendar

/**
 * Date picker sheet that reports the chosen month through the parent fragment's
 * DateSelectionListener, if the parent implements one.
 */
class TimeMachineBottomSheet : BaseBottomSheet() {
    private var listener: DateSelectionListener? = null

    private var selectedDate: Calendar? = null
        set(value) {
            field = value
            if (value != null) {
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

    private var _binding: TimeMachinePickerBinding? = null

    private fun bindButtons() {
        ClickTracker.setDebouncedClickListener(this.binding.btnRecentSelected,
            ::recentButtonText) {
            recentDate?.let {
                listener?.onDateChosen(it)
            }
        }

        ClickTracker.setDebouncedClickListener(this.binding.btnDone, ::doneButtonText) {
            selectedDate?.let {
                listener?.onDateChosen(it)
            }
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent does not implement DateSelectionListener; both buttons then do
        // nothing.
        listener = parentFragment as? DateSelectionListener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TimeMachinePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key yields -1, so any negative millis, meaning before 1970, counts as absent,
        // while 0 is accepted.
        val recentTimeMillis =
            (arguments?.getLong(TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME, -1L) ?: -1L)
        val selectedDateMillis =
            (arguments?.getLong(TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME, -1L) ?: -1L)

        // Restore the previously selected date when one was passed in
        if (selectedDateMillis > -1) {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.timeInMillis = selectedDateMillis
            selectedDate = selectedCalendar
        } else {
            selectedDate = Calendar.getInstance()
        }


        // This local is the same Calendar instance as the field, so the field is also reset to the
        // first of the month at midnight.
        val selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate[Calendar.DAY_OF_MONTH] = 1
        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0

        val now = Calendar.getInstance()
        // The picker gets the current time as its upper bound and the normalized date as its
        // initial selection.
        this.binding.datePicker.bindData(
            BditDatePicker.DatePickerData(
                null,
                now,
                selectedDate,
                false,
                false
            )
        )
        this.binding.datePicker.setOnSelected {
            onDateSelected(it)
        }


        // The recent-date row shows only when a recent time was passed; otherwise it is removed
        // from layout.
        if (recentTimeMillis > -1) {
            val recentCalendar = Calendar.getInstance()
            recentCalendar.timeInMillis = recentTimeMillis
            recentDate = recentCalendar
            binding.btnRecentSelected.text = recentDate!!.formatMonthYear()
            binding.recentTimeLayout.visibility = View.VISIBLE
        } else {
            binding.recentTimeLayout.visibility = View.GONE
        }

        // Bound last, after selectedDate and recentDate have been set from the arguments.
        bindButtons()
    }

    protected val binding: TimeMachinePickerBinding
        get() = _binding!!

    companion object {
        /**
         * A null argument leaves its key out of the bundle, which onViewCreated reads as -1.
         */
        fun newInstance(
            recentDate: Long?,
            selectedDate: Long?
        ): TimeMachineBottomSheet {
            val fragment = TimeMachineBottomSheet()
            val bundle = Bundle()
            if (recentDate != null) {
                bundle.putLong(TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME, recentDate)
            }
            if (selectedDate != null) {
                bundle.putLong(TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME, selectedDate)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME = "TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME"
        const val TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME = "TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME"
    }
}
