/*
 * Concrete guidance dialog that supplies its own layout, anchor data and button handling to the
 * base dialog fragment. newInstance stores the anchor Data in the arguments, and guidanceData
 * reads it back under the same key, so the two keys must stay equal. onStubInflated wires the
 * confirm button to close the dialog.
 */
package com.meltatra.longtunman.common.base.dialog.inAppGuidance

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import util.getParcelableCompat
import app.analytics5.setDebouncedClickListener

class InAppGuidanceDialogFragment : BaseInAppGuidanceDialogFragment() {

    companion object {

        fun newInstance(data: BaseInAppGuidanceDialogFragment.Data): InAppGuidanceDialogFragment {
            return InAppGuidanceDialogFragment().apply {
                arguments = bundleOf(
                    "IN_EX_DATA" to data,
                )
            }
        }
    }

    override val stubLayoutRes: Int get() = R.layout.view_in_app_guidance

    override val guidanceData: BaseInAppGuidanceDialogFragment.Data? get() =
        arguments?.getParcelableCompat("IN_EX_DATA", BaseInAppGuidanceDialogFragment.Data::class.java)

    override fun onStubInflated(view: View) {
        val btnGotIt = view.requireViewById<MaterialButton>(R.id.btnGotIt)

        btnGotIt.setDebouncedClickListener(
            viewTag = {
                null
            },
            listener = {
                dismiss()
            },
        )
    }

}
