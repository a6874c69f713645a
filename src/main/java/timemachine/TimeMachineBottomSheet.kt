package timemachine

import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.room.BditRoomDatabase
import app.binding.TimeMachineBinding
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import timeformat.formatMonthYear
import timeselection.TimeSelectionFragment
import java.util.Calendar

class TimeMachineBottomSheet : BaseBottomSheet(), DateSelectionListener {

    companion object Factory {

        private const val KEY_RECENT_TIME = "TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME"
        private const val KEY_SELECTED_TIME = "TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME"

        fun newInstance(recentLong: Long?, selectedLong: Long?): TimeMachineBottomSheet {
            return TimeMachineBottomSheet().apply {
                arguments = Bundle().apply {
                    // Null values are omitted from the bundle, so createContent reads them back as
                    // -1.
                    recentLong?.let { putLong(KEY_RECENT_TIME, it) }
                    selectedLong?.let { putLong(KEY_SELECTED_TIME, it) }
                }
            }
        }
    }

    lateinit var database: BditRoomDatabase

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = bindingOrNull!!
    private var bindingOrNull: TimeMachineBinding? = null

    private var listener: TimeMachineListener? = null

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

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val parentFragment = parentFragment

        // A parent fragment implementing TimeMachineListener takes precedence over the activity.
        // If neither implements it, the current listener is kept.
        when {
            parentFragment != null && parentFragment is TimeMachineListener -> listener = parentFragment
            activity is TimeMachineListener -> listener = activity as? TimeMachineListener
        }
    }

    override fun createContent(): Fragment {
        // -1 marks an absent time, whether the key or the whole arguments bundle is missing.
        val recentValue = arguments?.getLong(KEY_RECENT_TIME, -1L) ?: -1L
        val selectedValue = arguments?.getLong(KEY_SELECTED_TIME, -1L) ?: -1L
        val instance = TimeSelectionFragment.newInstance(recentValue, selectedValue)
        return instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        bindingOrNull = TimeMachineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept reachable after the view goes away.
        bindingOrNull = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        bindPicker()
    }

    private fun bindPicker() {
        // A missing key yields -1, so any negative millis, meaning before 1970, counts as absent,
        // while 0 is accepted.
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
        binding.btnRecentSelected.setDebouncedClickListener({ recentButtonText() }) {
            recentDate?.let { onTimeSelected(it) }
        }
        binding.btnDone.setDebouncedClickListener({ doneButtonText() }) {
            selectedDate?.let { onTimeSelected(it) }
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

    private fun bindButtons() {
        binding.tvCancel.setDebouncedClickListener({ cancelLabel() }, { dismissOnCancel(it) })
        binding.tvReset.setDebouncedClickListener({ resetLabel() }, { dismissOnReset(it) })
    }

    override fun onTimeSelected(selectedTime: Calendar) {
        // Dismisses first, then passes the chosen time to the listener if one is set.
        this.dismiss()
        this.listener?.onTimeMachineSelected(selectedTime)
    }

    fun setListener(listener: TimeMachineListener) {
        this.listener = listener
    }

    override fun onChildFragmentAdded(fragment: Fragment) {
    }

    private fun cancelLabel(): String? = null

    /**
     * Cancel only dismisses. Unlike reset, it sends no callback.
     */
    private fun dismissOnCancel(view: android.view.View) {
        dismiss()
    }

    private fun resetLabel(): String? = null

    /**
     * Reset dismisses and then tells the listener to clear its selected time.
     */
    private fun dismissOnReset(view: android.view.View) {
        this.dismiss()
        this.listener?.onTimeMachineReset()
    }
}
