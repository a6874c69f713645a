/*
 * Lets the user choose a month and a year on two number wheels and reports both together on any
 * change. The constructor sets up the wheels, bindData narrows the year range and loads the first
 * value, and setValue moves the wheels later. The listener pairs the changed wheel's new value
 * with the other wheel's current one.
 */
package com.meltatra.longtunman.common.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MonthAndYearPickerBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class BditMonthAndYearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    data class Data(
        val minDate: Calendar?,
        val maxDate: Calendar?,
        val value: Calendar,
    )

    private val binding = MonthAndYearPickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        /**
         * Wheel values start at 0 like Calendar.MONTH, so they map straight to that field; the
         * names are English whatever the device locale.
         */
        val monthNames = DateFormatSymbols(Locale.ENGLISH).shortMonths
        binding.monthPicker.apply {
            minValue = 0
            maxValue = monthNames.size - 1
            displayedValues = monthNames
            wrapSelectorWheel = true
        }
        /**
         * The year wheel does not wrap, and it has no real upper limit unless bindData gets a
         * maxDate.
         */
        binding.yearPicker.apply {
            minValue = 0
            maxValue = Int.MAX_VALUE
            wrapSelectorWheel = false
        }
    }

    /**
     * Only the year range is limited, so months outside the bounds stay selectable for
     * BditDatePicker to clamp. The limits are set before the value.
     */
    fun bindData(data: Data) {
        data.minDate
            ?.get(Calendar.YEAR)
            ?.let { binding.yearPicker.minValue = it }
        data.maxDate
            ?.get(Calendar.YEAR)
            ?.let { binding.yearPicker.maxValue = it }
        val month = data.value[Calendar.MONTH]
        val year = data.value[Calendar.YEAR]

        binding.monthPicker.value = month
        binding.yearPicker.value = year
    }

    fun getMonth(): Int {
        return binding.monthPicker.value
    }

    fun getYear(): Int {
        return binding.yearPicker.value
    }

    fun setOnValueChangedListener(onValueChangeListener: (month: Int, year: Int) -> Unit) {
        binding.monthPicker.setOnValueChangedListener { _, _, newValue ->
            onValueChangeListener(newValue, binding.yearPicker.value)
        }
        binding.yearPicker.setOnValueChangedListener { _, _, newValue ->
            onValueChangeListener(binding.monthPicker.value, newValue)
        }
    }

    fun setValue(value: Calendar) {
        val month = value[Calendar.MONTH]
        val year = value[Calendar.YEAR]

        binding.monthPicker.value = month
        binding.yearPicker.value = year
    }
}
