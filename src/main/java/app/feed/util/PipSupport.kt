/*
 * Reports whether picture-in-picture can be used. hasPipFeature checks whether the device declares
 * the feature, and isPipPermissionGranted checks whether the app-ops setting for this app allows
 * it.
 */
package app.feed.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

abstract class PipSupport {
    companion object {
        @Suppress("DEPRECATION")
        fun isPipPermissionGranted(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val androidOSVersion = Build.VERSION.SDK_INT
            // Below API 26 the permission check always gives false. From 29 the
            // unsafeCheckOpNoThrow call is used, and below that the deprecated checkOpNoThrow,
            // which the Suppress annotation covers. A missing AppOpsManager, or any mode other
            // than MODE_ALLOWED, counts as not granted.
            if (androidOSVersion >= Build.VERSION_CODES.O) {
                if (androidOSVersion >= 29) {
                    return appOps != null && (
                        appOps.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            android.os.Process.myUid(),
                            context.packageName
                        ) == AppOpsManager.MODE_ALLOWED
                        )
                } else {
                    if (appOps != null && appOps.checkOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            android.os.Process.myUid(),
                            context.packageName
                        ) == AppOpsManager.MODE_ALLOWED
                    ) return true
                }
            }

            return false
        }

        /**
         * The feature is queried only from API 24, and older devices report false.
         */
        fun hasPipFeature(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        } else {
            false
        }
    }
}
