package startcondition

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionBottomSheetDialogFragment

/**
 * Opens the boost start-condition sheet; the sheet reports the chosen start to the fragment (its
 * OnResultListener) under requestCode, as the end-condition launcher does for the end.
 */
class BoostStartConditionDialog {

  fun showBoostStartConditionDialog(
    requestCode: Int,
    activity: BaseActivity,
    fragment: Fragment?,
    data: Data
  ) {
    val dialogFragment = BoostStartConditionBottomSheetDialogFragment.newInstance(data.dialogData, Bundle())
    // A null fragment leaves the sheet without a target; it then reports to the activity.
    dialogFragment.setTargetFragment(fragment, requestCode)
    dialogFragment.show((fragment?.parentFragmentManager ?: activity.supportFragmentManager), BoostStartConditionBottomSheetDialogFragment::class.java.simpleName)
  }

  data class Data(
    val dialogData: BoostStartConditionBottomSheetDialogFragment.Data
  )
}
