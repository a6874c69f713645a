/*
 * Lets the user choose whether a boost starts immediately or on a chosen date, and exposes that
 * choice to the enclosing bottom sheet. The initial condition and date arrive as a Data under
 * "EX_DATA". The choice lives in selectedCondition, which is set in onViewCreated from saved state
 * or the arguments and is updated by the two click targets. Only the condition's ordinal is saved
 * across recreation, while the date picker is always rebound from the argument date.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.sponsor.boost3.BoostContract.StartCondition
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import app.binding.BoostStartConditionBinding
import util.getParcelableCompat
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import java.util.Calendar

class BoostStartConditionFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCondition: StartCondition
    private var _binding: BoostStartConditionBinding? = null
    private val binding get() = _binding!!

    data class Data(
        val condition: StartCondition,
        val startDate: Calendar?,
        override val statTarget: String,
    ) : ViewData, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The enum is stored by name and restored with valueOf, so renaming a constant breaks
            // parcels that were already written.
            dest.writeString(condition.name)
            // The Calendar may be null, which round-trips as a null serializable.
            dest.writeSerializable(startDate)
            dest.writeString(statTarget)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        private class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) =
                Data(
                    StartCondition.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Calendar?,
                    parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
        }
    }

    private val argumentData: Data? get() =
        arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    /**
     * For example, START_DATE hides the immediate check mark and shows both the start-date check
     * mark and the date detail area.
     */
    private fun updateConditionViews(condition: StartCondition) {
        selectedCondition = condition
        binding.ivCheckImmediately.visibility = if (condition == StartCondition.IMMEDIATELY) View.VISIBLE else View.GONE
        binding.ivCheckStartDate.visibility = if (condition == StartCondition.START_DATE) View.VISIBLE else View.GONE
        binding.vEndDateDetail.visibility = if (condition == StartCondition.START_DATE) View.VISIBLE else View.GONE
    }

    private fun bindClicks() {
        binding.vImmediately.setDebouncedClickListener({ null }, listener = ::onImmediateClicked)
        binding.vStartDate.setDebouncedClickListener({ null }, listener = ::onStartDateClicked)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImmediateClicked(view: View) {
        updateConditionViews(StartCondition.IMMEDIATELY)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStartDateClicked(view: View) {
        updateConditionViews(StartCondition.START_DATE)
    }

    private fun setupDatePicker() {
        updateConditionViews(selectedCondition)
        // With no argument data the picker is left unbound. Otherwise it gets the current time as
        // its first value and, as the preselected date, the argument start date, or the current
        // time when that is null.
        argumentData?.also { it ->
            val curDate = Calendar.getInstance()
            it.startDate?.let { selectDate ->
                binding.datePicker.bindData(BditDatePicker.DatePickerData(curDate, null, selectDate))
            } ?: run {
                binding.datePicker.bindData(BditDatePicker.DatePickerData(curDate, null, curDate))
            }
        }
    }

    /**
     * Returns the picker's result whatever the condition is; the parent sheet drops it unless
     * START_DATE is selected. The view must exist.
     */
    val selectedStartDate
        get() = binding.datePicker.result

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BoostStartConditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved as an ordinal, so reordering StartCondition entries changes which condition is
        // restored.
        outState.putInt("EX_SAVE_STATE_CONDITION", selectedCondition.ordinal)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        selectedCondition = if (savedInstanceState != null) {
            // The restored ordinal indexes StartCondition.entries, which matches the order written
            // in onSaveInstanceState.
            StartCondition.entries[savedInstanceState.getInt("EX_SAVE_STATE_CONDITION")]
        } else {
            // Throws if the fragment was created without "EX_DATA"; newInstance always supplies
            // it.
            argumentData?.condition!!
        }
        // Must run after selectedCondition is set, because setupDatePicker reads it to set which
        // views are visible.
        setupDatePicker()
        bindClicks()
    }

    companion object {
        fun newInstance(data: Data): BoostStartConditionFragment {
            val fragment = BoostStartConditionFragment()
            val args = Bundle()
            args.putParcelable("EX_DATA", data)
            fragment.arguments = args
            return fragment
        }
    }
}
