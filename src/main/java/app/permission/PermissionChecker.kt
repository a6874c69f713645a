package app.permission

import android.content.Context
import compat.PermissionUtil

class PermissionChecker {
    /**
     * Passes the result of PermissionUtil.checkPermission through unchanged.
     */
    fun checkPermission(context : Context, permissionName : String) : Int{
        return  PermissionUtil.checkPermission(context, permissionName)
    }
}
