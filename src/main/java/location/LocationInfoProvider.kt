package location

/**
 * What the app knows of the user's location permission, which the request headers and the stats
 * carry.
 */
interface LocationInfoProvider {

    enum class PermissionResultType(val id: String) {
        AUTHORIZED("authorized"),
        NOT_DETERMINED("not_determined"),
        RESTRICTED("restricted"),
    }

    /**
     * Null until the permission is known.
     */
    val locationPermission: PermissionResultType?

    fun updatePermissionResult(permissionResultType: PermissionResultType)

    fun setAccessResult(permissionResultType: PermissionResultType) = updatePermissionResult(permissionResultType)
}
