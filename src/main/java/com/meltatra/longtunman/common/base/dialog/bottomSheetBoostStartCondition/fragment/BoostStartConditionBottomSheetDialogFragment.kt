/*
 * Shows a bottom sheet that hosts a BoostStartConditionFragment and passes the chosen start
 * condition back to the screen that opened it. The sheet's arguments hold a Data under "EX_DATA",
 * and its switchDateData seeds the child fragment. On save, the sheet reads the child's selected
 * condition, plus its date only for START_DATE, and calls OnResultListener on the target fragment,
 * or on the activity if the target fragment is not one. Cancel just dismisses the sheet.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.sheet.BaseBottomSheetDialogFragment
import app.sponsor.boost3.BoostContract.StartCondition
import app.binding.BoostStartConditionBottomSheetBinding
import util.getParcelableCompat
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import java.util.Calendar

class BoostStartConditionBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    override fun isHideable() = true
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: BoostStartConditionBottomSheetBinding? = null
    private val binding get() = _binding!!

    /**
     * Parcel layout: the nested child Data is written first and statTarget last, and DataCreator
     * reads them back in the same order.
     */
    data class Data(
        val switchDateData: BoostStartConditionFragment.Data,
        override val statTarget: String,
    ) : ViewData, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Delegates to the child Data's own writer so that its fields sit inline in the same
            // parcel.
            switchDateData.writeToParcel(dest, flags)
            dest.writeString(statTarget)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        private class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) =
                Data(
                    BoostStartConditionFragment.Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
        }
    }

    /**
     * Null when the fragment has no arguments or no "EX_DATA" entry.
     */
    private val argumentData: Data? get() =
        arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    /**
     * Receives the saved result; startDate is null unless the condition is START_DATE.
     */
    fun interface OnResultListener {
        fun onResult(
            requestCode: Int,
            intent: Intent,
            condition: StartCondition,
            startDate: Calendar?,
        )
    }

    private fun BoostStartConditionBottomSheetBinding.bindButtons() {
        cancelButton.setDebouncedClickListener({ null }, listener = ::onCancelClicked)
        saveButton.setDebouncedClickListener({ null }, listener = ::onSaveClicked)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClicked(view: View) {
        val intent = Intent()
        // Copies every original argument, including "EX_DATA", into the result intent so the
        // receiver can read back what it passed in.
        arguments?.let { args ->
            intent.putExtras(args)
        }
        // Expects the initial child from createInitialFragment; if it is missing or another type,
        // the non-null assertions on the condition below throw.
        val startConditionFragment = getFirstChildFragment() as? BoostStartConditionFragment
        // For example, with IMMEDIATELY selected the picker's date is dropped and null is sent,
        // even if a date was picked earlier.
        val startDate =
            startConditionFragment
                ?.takeIf { it.selectedCondition == StartCondition.START_DATE }
                ?.selectedStartDate
        val targetFragment = targetFragment
        if (targetFragment is OnResultListener) {
            targetFragment.onResult(
                requestCode = targetRequestCode,
                intent = intent,
                startDate = startDate,
                condition = startConditionFragment?.selectedCondition!!,
            )
        } else {
            val listener = activity as? OnResultListener
            if (listener != null) {
                listener.onResult(
                    requestCode = targetRequestCode,
                    intent = intent,
                    startDate = startDate,
                    condition = startConditionFragment?.selectedCondition!!,
                )
            }
        }
        // Closes the sheet even if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun createInitialFragment(): Fragment {
        // Requires arguments built by newInstance; without "EX_DATA" this throws.
        val argumentData = argumentData!!
        return BoostStartConditionFragment.newInstance(argumentData.switchDateData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BoostStartConditionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindButtons()
    }

    companion object {
        fun newInstance(
            data: Data,
            args: Bundle,
        ): BoostStartConditionBottomSheetDialogFragment {
            val fragment = BoostStartConditionBottomSheetDialogFragment()
            // Writes into the caller's own Bundle, so the caller's extras and the data travel
            // together and come back in the result intent.
            args.putParcelable("EX_DATA", data)
            fragment.arguments = args
            return fragment
        }
    }
}
