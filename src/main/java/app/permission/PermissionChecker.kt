package app.permission

import android.content.Context
import androidx.core.content.ContextCompat

class PermissionChecker {
    /**
     * Passes the result of ContextCompat.checkSelfPermission through unchanged.
     */
    fun checkPermission(context : Context, permissionName : String) : Int{
        return  ContextCompat.checkSelfPermission(context, permissionName)
    }
}
