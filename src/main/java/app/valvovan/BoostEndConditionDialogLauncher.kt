/*
 * Opens the boost end condition bottom sheet from the dialog data held in Data, with an empty
 * argument bundle, and shows it tagged with the dialog class's simple name.
 */
package app.valvovan

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionBottomSheetDialogFragment

class BoostEndConditionDialogLauncher {

  fun showBoostEndConditionDialog(
    requestCode: Int,
    activity: BaseActivity,
    fragment: Fragment?,
    data: Data
  ) {
    val args = Bundle()
    val dialogFragment = BoostEndConditionBottomSheetDialogFragment.newInstance(data.dialogData, args)
    // Ties the request code to the calling fragment as the target; when the fragment is null, no
    // target is set.
    dialogFragment.setTargetFragment(fragment, requestCode)
    // Without a hosting fragment, fall back to the activity's fragment manager
    dialogFragment.show((fragment?.parentFragmentManager ?: activity.supportFragmentManager), BoostEndConditionBottomSheetDialogFragment::class.java.simpleName)
  }

  data class Data(
    val dialogData: BoostEndConditionBottomSheetDialogFragment.Data
  )

}
