package co.solvilix.android.threeds.errors

/**
 * [DataParameterUnavailability] is a SDK specific error used when parameter(s)
 * could not be retrieved due to various reasons.
 *
 * @property code The respective error code for this error type.
 */
sealed class DataParameterUnavailability(val code: String) {

    /**
     * Market-specific or regional mandate restricted the collection of data
     * parameter.
     */
    object MarketOrRegionalRestriction : DataParameterUnavailability("RE01")

    /**
     * Not collected because SDK is on an older, unsupported or deprecated platform
     * version.
     */
    object PlatformVersionNotSupportedOrDeprecated : DataParameterUnavailability("RE02")

    /**
     * Collection requires user permission that was refused.
     */
    object PermissionRequired : DataParameterUnavailability("RE03")

    /**
     * Returned value is null (blank).
     */
    object NullOrBlankValue : DataParameterUnavailability("RE04")
}
