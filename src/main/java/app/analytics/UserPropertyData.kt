/*
 * Holds the device-level and user-level values that setUserProperties sends.
 */
package app.analytics

/**
 * Either part may be null, and setUserProperties then leaves that part's properties as they were.
 */
data class UserPropertyData(
    val deviceBasedData: DeviceBasedData?,
    val userBasedData: UserBasedData?,
) {
    data class DeviceBasedData(
        val theme: AnalyticsLogger.Theme,
        val language: String,
        val fontSize: Float
    )

    data class UserBasedData(
        val userId: String,
        val followingCount: Int,
        val experiments: List<Experiment>,
    )
}
