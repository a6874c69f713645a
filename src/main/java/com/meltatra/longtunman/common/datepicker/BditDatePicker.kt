/*
 * Combines a calendar date picker, a month-and-year picker and a 24-hour time picker into one
 * control whose selection is kept between optional minimum and maximum moments. bindData must be
 * called first: it builds the bounds, shows one of the two date views and installs listeners that
 * capture those bounds and the bound data. Each listener goes through a handle method into
 * applySelection, which clamps the combined date and time, reports it to the callback from
 * setOnSelected and writes it back into the pickers.
 */
package com.meltatra.longtunman.common.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.BditDatePickerBinding
import com.meltatra.longtunman.R
import java.util.Calendar

/**
 * Shows a full date picker or a month and year picker depending on canChangeDate,
 * plus a time picker when canChangeTime is set.
 */
class BditDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Input for bindData: value is the initial selection, the bounds are optional, and the two
     * flags choose which pickers are shown.
     */
    data class DatePickerData(
        val minDate: Calendar?,
        val maxDate: Calendar?,
        val value: Calendar,
        val canChangeDate: Boolean = true,
        val canChangeTime: Boolean = true,
    )

    private var data: DatePickerData? = null

    /**
     * Receives each clamped selection; while it is null, selections still update the views but are
     * reported to no one.
     */
    private var onSelected: ((Calendar) -> Unit)? = null

    /**
     * Inflated at construction, so the pickers exist before bindData runs.
     */
    private val binding = BditDatePickerBinding.inflate(LayoutInflater.from(context), this, true).apply {
        vDateTimePicker.setIs24HourView(true)
    }

    /**
     * Builds a Calendar from the fields with seconds and milliseconds zeroed, then clamps it,
     * returning the bound instance itself rather than a copy. For example, with a minimum of 10
     * March 09:30, a pick of 10 March 08:00 returns the minimum. The minimum is checked first, so
     * it wins if the bounds are crossed.
     */
    private fun createGuardedCalendar(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int,
        guardMinDate: Calendar?,
        guardMaxDate: Calendar?,
    ): Calendar {
        val result = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Clamp the selection into the allowed range
        return if (guardMinDate != null && guardMinDate.after(result)) {
            guardMinDate
        } else if (guardMaxDate != null && guardMaxDate.before(result)) {
            guardMaxDate
        } else {
            result
        }
    }

    /**
     * Keeps the hour and minute currently shown in the time picker.
     */
    private fun handleDateChanged(
        minDate: Calendar?,
        maxDate: Calendar?,
        data: DatePickerData,
        year: Int,
        month: Int,
        day: Int,
    ) {
        applySelection(
            year = year,
            monthOfYear = month,
            dayOfMonth = day,
            hourOfDay = binding.vDateTimePicker.hour,
            minute = binding.vDateTimePicker.minute,
            guardMinDate = minDate,
            guardMaxDate = maxDate,
            canChangeTime = data.canChangeTime,
        )
    }

    /**
     * The day is pinned to 1, so choosing March with a minimum of 15 March 10:00 gives 1 March,
     * which the clamp raises to the minimum.
     */
    private fun handleMonthYearChanged(
        minDate: Calendar?,
        maxDate: Calendar?,
        data: DatePickerData,
        month: Int,
        year: Int,
    ) {
        applySelection(
            year = year,
            monthOfYear = month,
            dayOfMonth = 1,
            hourOfDay = binding.vDateTimePicker.hour,
            minute = binding.vDateTimePicker.minute,
            guardMinDate = minDate,
            guardMaxDate = maxDate,
            canChangeTime = data.canChangeTime,
        )
    }

    /**
     * Takes the date from the full date picker even in month-and-year mode, where it is hidden;
     * updateViews moves that picker after every selection.
     */
    private fun handleTimeChanged(
        minDate: Calendar?,
        maxDate: Calendar?,
        data: DatePickerData,
        hour: Int,
        minute: Int,
    ) {
        applySelection(
            year = binding.vDatePicker.year,
            monthOfYear = binding.vDatePicker.month,
            dayOfMonth = binding.vDatePicker.dayOfMonth,
            hourOfDay = hour,
            minute = minute,
            guardMinDate = minDate,
            guardMaxDate = maxDate,
            canChangeTime = data.canChangeTime,
        )
    }

    /**
     * Common end of every change: the callback gets the clamped value before the pickers are moved
     * to it.
     */
    private fun applySelection(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int,
        guardMinDate: Calendar?,
        guardMaxDate: Calendar?,
        canChangeTime: Boolean,
    ) {
        val selected = createGuardedCalendar(
            year = year,
            monthOfYear = monthOfYear,
            dayOfMonth = dayOfMonth,
            hourOfDay = hourOfDay,
            minute = minute,
            guardMinDate = guardMinDate,
            guardMaxDate = guardMaxDate,
        )

        onSelected?.invoke(selected)
        updateViews(selected, canChangeTime)
    }

    /**
     * Both date views get the clamped value so either one shows it. The time picker is moved only
     * when canChangeTime is set; otherwise it keeps its earlier hour and minute.
     */
    private fun updateViews(selected: Calendar, canChangeTime: Boolean) {
        binding.vDatePicker.updateDate(
            selected.get(Calendar.YEAR),
            selected.get(Calendar.MONTH),
            selected.get(Calendar.DAY_OF_MONTH)
        )

        binding.vMonthAndYearPicker.setValue(selected)

        if (canChangeTime) {
            binding.vDateTimePicker.hour = selected.get(Calendar.HOUR_OF_DAY)
            binding.vDateTimePicker.minute = selected.get(Calendar.MINUTE)
        }
    }

    /**
     * The bounds are copied into new Calendars with seconds and milliseconds cleared, so clamping
     * compares to the minute. Their millisecond times also become the full date picker's own
     * limits.
     */
    fun bindData(data: DatePickerData) {
        this.data = data

        val minCalendar = data.minDate?.let {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, it[Calendar.YEAR])
                set(Calendar.MONTH, it[Calendar.MONTH])
                set(Calendar.DAY_OF_MONTH, it[Calendar.DAY_OF_MONTH])
                set(Calendar.HOUR_OF_DAY, it[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, it[Calendar.MINUTE])
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.also { binding.vDatePicker.minDate = it.timeInMillis }
        }

        val maxCalendar = data.maxDate?.let {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, it[Calendar.YEAR])
                set(Calendar.MONTH, it[Calendar.MONTH])
                set(Calendar.DAY_OF_MONTH, it[Calendar.DAY_OF_MONTH])
                set(Calendar.HOUR_OF_DAY, it[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, it[Calendar.MINUTE])
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.also { binding.vDatePicker.maxDate = it.timeInMillis }
        }

        binding.vMonthAndYearPicker.bindData(
            BditMonthAndYearPicker.Data(
                minDate = minCalendar,
                maxDate = maxCalendar,
                value = data.value,
            )
        )

        // Only one date view is visible; here init sets the start date and the change listener in
        // one call.
        if (data.canChangeDate) {
            binding.vDatePicker.visibility = View.VISIBLE
            binding.vMonthAndYearPicker.visibility = View.GONE

            binding.vDatePicker.init(
                data.value[Calendar.YEAR],
                data.value[Calendar.MONTH],
                data.value[Calendar.DAY_OF_MONTH],
            ) { _, year, month, day ->
                handleDateChanged(minCalendar, maxCalendar, data, year, month, day)
            }
        } else {
            binding.vDatePicker.visibility = View.GONE
            binding.vMonthAndYearPicker.visibility = View.VISIBLE

            binding.vMonthAndYearPicker.setOnValueChangedListener { month, year ->
                handleMonthYearChanged(minCalendar, maxCalendar, data, month, year)
            }
        }

        // The time picker is loaded and listened to even when canChangeTime hides it.
        binding.vDateTimePicker.hour = data.value[Calendar.HOUR_OF_DAY]
        binding.vDateTimePicker.minute = data.value[Calendar.MINUTE]
        binding.vDateTimePicker.setOnTimeChangedListener { _, hour, minute ->
            handleTimeChanged(minCalendar, maxCalendar, data, hour, minute)
        }

        binding.datePickerLabel.text = if (data.canChangeDate) {
            context.getString(R.string.date_picker__date_title)
        } else {
            context.getString(R.string.date_picker__month_year_title)
        }
        binding.tvDateTimePicker.visibility = if (data.canChangeTime) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.vDateTimePicker.visibility = if (data.canChangeTime) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Read from the pickers at call time rather than from the last clamped selection. The date
     * comes from the full date picker in both modes, and seconds and milliseconds are not cleared,
     * so they keep the clock's values at that moment.
     */
    val result: Calendar
        get() {
            return Calendar.getInstance().apply {
                set(Calendar.YEAR, binding.vDatePicker.year)
                set(Calendar.MONTH, binding.vDatePicker.month)
                set(Calendar.DAY_OF_MONTH, binding.vDatePicker.dayOfMonth)

                set(Calendar.HOUR_OF_DAY, binding.vDateTimePicker.hour)
                set(Calendar.MINUTE, binding.vDateTimePicker.minute)
            }
        }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun setOnSelected(onSelected: (Calendar) -> Unit) {
        this.onSelected = onSelected
    }
}
