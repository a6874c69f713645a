package app.permission2

/**
 * A runtime permission the app asks for, answering whether it was granted.
 */
interface PermissionRequest {

    data class Result(val granted: Boolean)

    fun requestPermissions()
}
