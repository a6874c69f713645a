/*
 * Requests a fixed set of runtime permissions for an activity or fragment and reports each one as
 * granted, denied or never-ask-again. Either constructor registers a RequestMultiplePermissions
 * launcher with this object as its result callback. Because of that, it must be built while the
 * host may still register, as the Activity Result API requires. requestPermissions then launches
 * the request. The system's grant map passes through handleResult, which uses the rationale check
 * to split plain denials from permanent ones. It then forwards the translated map to the caller's
 * callback.
 */
package app.permission3

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

class PermissionRequester : ActivityResultCallback<Map<String, Boolean>> {
    enum class PermissionState { GRANTED, DENIED, NEVER_ASK_AGAIN }

    private val callback: ActivityResultCallback<Map<String, PermissionState>>
    private val activity: ComponentActivity?
    private val fragment: Fragment?

    private val permissions: Array<String>
    private val launcher: ActivityResultLauncher<Array<String>>

    constructor(
        activity: ComponentActivity,
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, PermissionState>>
    ) {
        this.permissions = permissions
        this.activity = activity
        this.fragment = null
        this.callback = callback
        this.launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this
        )
    }

    constructor(
        fragment: Fragment,
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, PermissionState>>
    ) {
        this.permissions = permissions
        this.activity = null
        this.fragment = fragment
        this.callback = callback
        this.launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this
        )
    }

    /**
     * 檢查權限是否永久被拒絕
     * 
     * @param permission 權限字串
     * @return true 如果權限永久被拒絕
     */
    private fun isPermanentlyDenied(permission: String): Boolean {
        // A fragment detached from its activity gives null here, so a denial is then reported as
        // DENIED, not NEVER_ASK_AGAIN.
        val activityInstance = activity ?: (fragment?.activity)
        if (activityInstance != null) {
            // This is reached only for denied entries, so no rationale to show is taken as a
            // permanent denial.
            return !ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, permission)
        }
        return false
    }

    /**
     * 處理權限請求結果
     * 
     * @param permissionResult 權限結果映射
     */
    override fun onActivityResult(permissionResult: Map<String, Boolean>) {
        handleResult(permissionResult)
    }

    /**
     * Handle the result of permission request.
     * 
     * @param result The permission result map
     */
    fun handleResult(result: Map<String, Boolean>) {
        // LinkedHashMap keeps the incoming order for the callback. An empty result still delivers
        // an empty map.
        val stateMap = LinkedHashMap<String, PermissionState>()

        for (entry in result.entries) {
            val state = when {
                entry.value -> PermissionState.GRANTED
                // For example, {CAMERA=false} with no rationale becomes {CAMERA=NEVER_ASK_AGAIN}.
                isPermanentlyDenied(entry.key) -> PermissionState.NEVER_ASK_AGAIN
                else -> PermissionState.DENIED
            }
            stateMap[entry.key] = state
        }

        callback.onActivityResult(stateMap)
    }

    /**
     * 執行權限請求
     */
    fun requestPermissions() {
        launcher.launch(permissions)
    }
}
