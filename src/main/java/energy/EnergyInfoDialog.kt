package energy

import android.app.Activity
import android.content.Intent
import app.binding.RemainingEnergyBottomSheetDialogBinding
import app.ui.sheet.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The remaining-energy sheet the stock screen opens from its toolbar item. It shows over the
 * listener's activity; when it closes, the listener gets the request code back with
 * RESULT_CANCELED and the data it was opened with.
 */
class EnergyInfoDialog {

    fun show(requestCode: Int, listener: DialogListener, data: Intent?) {
        val activity = listener as? Activity ?: return
        val binding = RemainingEnergyBottomSheetDialogBinding.inflate(activity.layoutInflater, null, false)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(binding.root)
        binding.vClose.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { listener.onDialogResult(requestCode, Activity.RESULT_CANCELED, data) }
        dialog.show()
    }
}
