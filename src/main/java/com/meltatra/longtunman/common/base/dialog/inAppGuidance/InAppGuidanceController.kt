/*
 * Decides whether the in-app guidance dialog is still due and, if so, shows it pointing at a
 * view's center. shouldShow compares the stored version string with the constant. show records the
 * constant before doing anything else, so later shouldShow calls return false until the constant
 * changes. It then passes the view's on-screen center to the dialog fragment, using the fragment's
 * manager when a fragment is given and the activity's otherwise.
 */
package com.meltatra.longtunman.common.base.dialog.inAppGuidance

import android.view.View
import androidx.fragment.app.Fragment
import app.screen.BaseActivity
import app.prefs.AppPreferences

class InAppGuidanceController(
    private val sharedPrefUtil: AppPreferences
) {

    fun shouldShow(): Boolean {
        return IN_APP_GUIDANCE_VERSION != sharedPrefUtil.getPreviousInAppGuidanceVersion()
    }

    // Marks the guidance as shown and opens the dialog pointing at the center of the given view.
    fun show(
        view: View,
        requestCode: Int,
        activity: BaseActivity,
        fragment: Fragment?
    ) {
        sharedPrefUtil.setPreviousInAppGuidanceVersion(IN_APP_GUIDANCE_VERSION)

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0].toFloat()
        // Half the width uses integer division before it is added, so a view at x 100 with width
        // 51 gives centerX 125.
        val centerX = x + (view.width / 2)
        val y = location[1].toFloat()
        val centerY = y + (view.height / 2)
        val dialogFragment =
            InAppGuidanceDialogFragment.newInstance(BaseInAppGuidanceDialogFragment.Data(centerX, centerY))
        dialogFragment.setTargetFragment(fragment, requestCode)
        val fragmentManager = fragment?.parentFragmentManager ?: activity.supportFragmentManager
        // A manager that has already saved its state cannot take a plain show, so nothing is
        // shown.
        if (!fragmentManager.isStateSaved) {
            dialogFragment.show(
                fragmentManager,
                InAppGuidanceDialogFragment::class.java.simpleName
            )
        }
    }

    companion object {
        private const val IN_APP_GUIDANCE_VERSION = "v35"
    }
}
