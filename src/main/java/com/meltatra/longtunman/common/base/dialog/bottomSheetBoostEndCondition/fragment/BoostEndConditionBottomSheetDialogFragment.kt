/*
 * Shows a bottom sheet that hosts a BoostEndConditionFragment built from the Data parcel in the
 * arguments, and returns the chosen end condition to the caller. On Save, it reads the selected
 * condition from the child and keeps only the matching end date or spending limit. It sends these,
 * with an Intent carrying the arguments, to the target fragment or the activity, whichever
 * implements ResultCallback. The child reports focus changes through EditFocusListener, and these
 * enable or disable Save.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment

import app.analytics5.ClickTracker
import app.analytics5.setDebouncedClickListener
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.sheet.BaseBottomSheetDialogFragment
import app.sponsor.boost3.BoostContract
import app.binding.FragmentBoostEndConditionBottomSheetDialogBinding
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import util.getParcelableCompat
import app.brarenix.ViewData

/**
 * Bottom sheet dialog to set the boost end condition.
 */
class BoostEndConditionBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), BoostEndConditionFragment.EditFocusListener {
    interface ResultCallback {
        /**
         * endDate is non-null only for END_DATE, and spendingLimit only for SPENDING_LIMIT.
         */
        fun deliverResult(requestCode: Int, intent: Intent, endCondition: BoostContract.EndCondition, endDate: Calendar?, spendingLimit: Double?)
    }

    @Parcelize
    data class Data(
        val switchDateData: BoostEndConditionFragment.Data,
        override val statTarget: String
    ) : ViewData, Parcelable

    companion object {
        fun newInstance(data: Data, bundle: Bundle) = BoostEndConditionBottomSheetDialogFragment().apply {
            // The caller's bundle becomes the arguments, so any extras it already holds come back
            // in the result Intent.
            bundle.putParcelable(EX_DATA, data)
            arguments = bundle
        }

        private fun BoostEndConditionBottomSheetDialogFragment.onSaveClicked(view: View) {
            val intent = Intent()
            arguments?.let { intent.putExtras(it) }
            // The activity is tried only when the target fragment is not a ResultCallback, because
            // deliverResult returns Unit and the elvis branch runs only when the cast yields null.
            val condition = getFirstChildFragment() as? BoostEndConditionFragment
            // Each value is taken only when its condition is selected, so at most one of endDate
            // and spendingLimit is non-null.
            val endDate = if (condition?.selectedCondition == BoostContract.EndCondition.END_DATE) condition?.getEndDateResult() else null
            val spendingLimit = if (condition?.selectedCondition == BoostContract.EndCondition.SPENDING_LIMIT) condition?.getSpendingLimitAmount() else null
            (targetFragment as? ResultCallback)?.deliverResult(
                targetRequestCode,
                intent,
                condition?.selectedCondition!!,
                endDate,
                spendingLimit
            ) ?: (activity as? ResultCallback)?.deliverResult(
                targetRequestCode,
                intent,
                condition?.selectedCondition!!,
                endDate,
                spendingLimit
            )

            dismissAllowingStateLoss()
        }

        private fun BoostEndConditionBottomSheetDialogFragment.onCancelClicked(view: View) {
            dismiss()
        }

        private const val EX_DATA = "EX_DATA"
    }

    private val allowDismiss: Boolean = true

    private var _binding: FragmentBoostEndConditionBottomSheetDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Re-read from the arguments on each access, and null when the arguments hold no Data under
     * EX_DATA.
     */
    private val data get() = arguments?.getParcelableCompat(EX_DATA, Data::class.java)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupButtons()
    }

    private fun setupButtons() {
        ClickTracker.run {
            // The lambdas call the companion extension functions with this fragment as receiver.
            binding.btnCancel.setDebouncedClickListener(viewTag = { null }) { onCancelClicked(it) }
            binding.btnSave.setDebouncedClickListener(viewTag = { null }) { onSaveClicked(it) }
        }
    }

    override fun onAmountFocusChanged(isEnable: Boolean) {
        // Save's enabled state follows the flag the child reports.
        binding.btnSave.isEnabled = isEnable
    }

    /**
     * Needs the arguments set through newInstance, because data!! throws when they are missing.
     */
    override fun createInitialFragment(): Fragment = BoostEndConditionFragment.create(data!!.switchDateData)

    /**
     * allowDismiss is always true, so the sheet keeps its default height.
     */
    override fun shouldExpandFully() = !allowDismiss

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?) =
        FragmentBoostEndConditionBottomSheetDialogBinding.inflateWithParent(inflater, viewGroup, false).let {
            _binding = it
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold the destroyed view hierarchy.
        _binding = null
    }
}
