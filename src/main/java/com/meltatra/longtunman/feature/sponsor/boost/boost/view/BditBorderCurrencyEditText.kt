package com.meltatra.longtunman.feature.sponsor.boost.boost.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * The amount field of a boost's budget and spending limit: a decimal number the user types, reported on each change
 * and on each change of focus.
 */
class BditBorderCurrencyEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

	// BudgetView sets these as properties, BoostEndConditionFragment through the set functions below.
	@set:JvmName("assignOnAmountChange")
	var onAmountChange: ((Double) -> Unit)? = null

	private var onEditTextFocusChanged: ((Boolean) -> Unit)? = null

	private val defaultTextColors: ColorStateList = textColors

	// Set while the amount is written from code, so that only typed amounts are reported.
	private var settingAmount = false

	var amount: Double
		get() = text?.toString()?.replace(",", "")?.toDoubleOrNull() ?: 0.0
		set(value) {
			if (value == amount && !text.isNullOrEmpty()) return
			settingAmount = true
			setText(if (value % 1.0 == 0.0) value.toLong().toString() else value.toString())
			setSelection(length())
			settingAmount = false
		}

	// The amount is drawn in the hint's colour while it only repeats the suggested value.
	@set:JvmName("assignStyleEqualHint")
	var styleEqualHint: Boolean = false
		set(value) {
			field = value
			setTextColor(if (value) hintTextColors else defaultTextColors)
		}

	var isEnableEditText: Boolean
		get() = isEnabled
		set(value) {
			isEnabled = value
		}

	init {
		inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
		doAfterTextChanged { if (!settingAmount) onAmountChange?.invoke(amount) }
		setOnFocusChangeListener { _, hasFocus -> onEditTextFocusChanged?.invoke(hasFocus) }
	}

	fun setOnAmountChange(listener: (Double) -> Unit) {
		onAmountChange = listener
	}

	fun setOnEditTextFocusChanged(listener: (Boolean) -> Unit) {
		onEditTextFocusChanged = listener
	}

	fun setStyleEqualHint(equalHint: Boolean) {
		styleEqualHint = equalHint
	}

	fun setEditable(editable: Boolean) {
		isEnableEditText = editable
	}

	fun clearInputFocus() = clearFocus()

	fun clearEditFocus() = clearFocus()
}
