/*
 * Lets the user choose how a boost ends: continuously, at a spending limit or on an end date,
 * showing a check mark and a detail panel for the chosen option. A parcelable Data in the
 * arguments supplies the initial condition, the default limit, the delivered amount, the minimum
 * and the currency locale. onViewCreated picks the condition from saved state or arguments, then
 * applyDefaults fills the views and bindListeners wires the clicks, stepper and amount field.
 * Every limit change except typing goes through updateSpendingLimit, which clamps the value and
 * refreshes the usage text, and a parent reads the outcome through selectedCondition,
 * getEndDateResult and getSpendingLimitAmount.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment

import app.analytics5.ClickTracker
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseFragment
import app.sponsor.boost3.BoostContract.EndCondition
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.StepperView
import util.getParcelableCompat
import app.binding.BoostEndConditionBinding
import format.formatCurrency
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData

class BoostEndConditionFragment : BaseFragment(), StepperView.StepperListener {

    /**
     * Resolved from the parent fragment in onAttach; stays null when the parent does not implement
     * EditFocusListener, and then focus changes are not forwarded.
     */
    private var listener: EditFocusListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: BoostEndConditionBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier, including from onSaveInstanceState, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCondition: EndCondition

    companion object Factory {
        private const val EX_DATA = "EX_DATA"
        private const val EX_SAVE_STATE_CONDITION = "EX_SAVE_STATE_CONDITION"

        /**
         * Stores data in the arguments bundle so the fragment can read it again after the system
         * recreates it.
         */
        fun create(data: Data): BoostEndConditionFragment {
            return BoostEndConditionFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(EX_DATA, data)
                }
            }
        }
    }

    /** Arguments passed to the fragment. */
    data class Data(
        val condition: EndCondition,
        val endDate: Calendar?,
        val defaultSpendingLimit: Double,
        val deliveredAmount: Double,
        val sponsorPurchaseSpendingLimitMin: Double,
        val currencyLocale: Locale,
        override val statTarget: String
    ) : ViewData, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in ParcelCreator; the condition is stored by enum
         * name, and the Calendar and Locale use Java serialization.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(condition.name)
                writeSerializable(endDate)
                writeDouble(defaultSpendingLimit)
                writeDouble(deliveredAmount)
                writeDouble(sponsorPurchaseSpendingLimitMin)
                writeSerializable(currencyLocale)
                writeString(statTarget)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads fields in the same order they were written; a null condition name or
                // statTarget makes the !! throw.
                return Data(
                    condition = EndCondition.valueOf(source.readString()!!),
                    endDate = source.readSerializable() as Calendar?,
                    defaultSpendingLimit = source.readDouble(),
                    deliveredAmount = source.readDouble(),
                    sponsorPurchaseSpendingLimitMin = source.readDouble(),
                    currencyLocale = source.readSerializable() as Locale,
                    statTarget = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /**
     * Shows the selected condition first, then seeds the amount field with the default limit and
     * passes it through updateSpendingLimit, which may raise it to the minimum.
     */
    private fun applyDefaults() {
        showCondition(selectedCondition)

        getExtraData()?.let {

            requireBinding().spendingLimitEdit.amount = it.defaultSpendingLimit
            requireBinding().spendingLimitEdit.setStyleEqualHint(false)
            requireBinding().spendingLimitEdit.setEditable(true)
            updateSpendingLimit(it.defaultSpendingLimit)

            // The picker gets today as its first value, and the third value is endDate if one was
            // given or today otherwise.
            val today = Calendar.getInstance()
            if (null != it.endDate) {
                requireBinding().datePicker.bindData(
                    BditDatePicker.DatePickerData(today, null, it.endDate)
                )
            } else {
                requireBinding().datePicker.bindData(
                    BditDatePicker.DatePickerData(today, null, today)
                )
            }
        }
    }

    private fun requireBinding(): BoostEndConditionBinding {
        return binding!!
    }

    private fun getExtraData(): Data? {
        return arguments?.getParcelableCompat(EX_DATA, Data::class.java)
    }

    /**
     * Clamps the value to at least deliveredAmount plus sponsorPurchaseSpendingLimitMin, e.g.
     * delivered 1200 and minimum 300 give 1500, so 1000 becomes 1500 while 2000 is kept, then
     * writes the amount back and rebuilds the usage text.
     */
    private fun updateSpendingLimit(value: Double) {
        getExtraData()?.let {
            val limit = it.deliveredAmount + it.sponsorPurchaseSpendingLimitMin
            val actualValue = if (value < limit) limit else value

            requireBinding().spendingLimitEdit.amount = actualValue
            val currency: Currency = Currency.getInstance(it.currencyLocale)
            val symbol: String = ThailandCurrencies.getCurrencySymbol(currency)

            requireBinding().spendingLimitDeliveredAmount.apply {
                text = getString(
                    R.string.sponsor__boost_spending_limit_usage,
                    it.deliveredAmount.formatCurrency(),
                    actualValue.formatCurrency(),
                    symbol
                )
            }
        }
    }

    /**
     * Every indicator is tied to one enum value, so at most one check mark and one detail panel is
     * visible at a time; CONTINUOUSLY has no detail panel.
     */
    private fun showCondition(condition: EndCondition) {
        this.selectedCondition = condition

        requireBinding().ivCheckContinuously.isVisible = (condition == EndCondition.CONTINUOUSLY)
        requireBinding().ivCheckSpendingLimit.isVisible = (condition == EndCondition.SPENDING_LIMIT)
        requireBinding().ivCheckEndDate.isVisible = (condition == EndCondition.END_DATE)
        requireBinding().vSpendingLimitDetail.isVisible =
            (condition == EndCondition.SPENDING_LIMIT)
        requireBinding().vEndDateDetail.isVisible = (condition == EndCondition.END_DATE)
    }

    /**
     * The three option rows only switch the visible condition; the amount field and the stepper
     * feed the spending-limit logic.
     */
    private fun bindListeners() {
        ClickTracker.setDebouncedClickListener(
            requireBinding().vContinuously,
            { null },
            { showCondition(EndCondition.CONTINUOUSLY) }
        )
        ClickTracker.setDebouncedClickListener(
            requireBinding().vSpendingLimit,
            { null },
            { showCondition(EndCondition.SPENDING_LIMIT) }
        )
        ClickTracker.setDebouncedClickListener(
            requireBinding().vEndDate,
            { null },
            { showCondition(EndCondition.END_DATE) }
        )

        requireBinding().spendingLimitEdit.setOnAmountChange(::onAmountChanged)
        requireBinding().spendingLimitEdit.setOnEditTextFocusChanged(::onAmountFocusChanged)
        requireBinding().stepper.setupViewListener(this)
    }

    /**
     * Focus is cleared before stepping so the field stops editing and the new amount is not
     * overwritten by typed text; each step is 500.
     */
    override fun onIncrease() {
        requireBinding().spendingLimitEdit.clearEditFocus()
        updateSpendingLimit(requireBinding().spendingLimitEdit.amount + 500)
    }

    /**
     * A decrement below the minimum snaps back, e.g. from 1500 with a minimum of 1500, 1000
     * becomes 1500 again.
     */
    override fun onDecrease() {
        requireBinding().spendingLimitEdit.clearEditFocus()
        updateSpendingLimit(requireBinding().spendingLimitEdit.amount - 500)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = this.parentFragment as? EditFocusListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BoostEndConditionBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Saved as an ordinal and restored by indexing EndCondition.entries, so the enum order must
     * stay stable between save and restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EX_SAVE_STATE_CONDITION, selectedCondition.ordinal)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes precedence over the arguments so the user's choice survives
        // recreation; the !! throws when no Data argument is present.
        if (savedInstanceState != null) {
            selectedCondition =
                EndCondition.entries[savedInstanceState.getInt(EX_SAVE_STATE_CONDITION)]
        } else {
            selectedCondition = getExtraData()?.condition!!
        }

        applyDefaults()
        bindListeners()
    }

    /**
     * Gets the end date chosen by the user.
     */
    fun getEndDateResult(): Calendar? {
        return requireBinding().datePicker.result
    }

    /**
     * Returns the value shown in the field, which may still be below the minimum if the user typed
     * it and the field has not lost focus.
     */
    fun getSpendingLimitAmount(): Double {
        return requireBinding().spendingLimitEdit.amount
    }

    /**
     * Unlike updateSpendingLimit, this handler does not clamp, so a typed value below the minimum
     * stays until the focus changes.
     */
    private fun onAmountChanged(amount: Double) {
        getExtraData()?.let { data ->
            requireBinding().spendingLimitEdit.amount = amount

            val currency = Currency.getInstance(data.currencyLocale)
            val symbol = ThailandCurrencies.getCurrencySymbol(currency)

            requireBinding().spendingLimitDeliveredAmount.apply {
                text = getString(
                    R.string.sponsor__boost_spending_limit_usage,
                    data.deliveredAmount.formatCurrency(),
                    amount.formatCurrency(),
                    symbol
                )
            }
        }
    }

    /**
     * The current amount is clamped on every focus change, gaining or losing, before the parent is
     * notified.
     */
    private fun onAmountFocusChanged(hasFocus: Boolean) {
        updateSpendingLimit(requireBinding().spendingLimitEdit.amount)
        listener?.onAmountFocusChanged(!hasFocus)
    }

    interface EditFocusListener {
        fun onAmountFocusChanged(isFocused: Boolean)
    }
}
