/*
 * Maps raw ad event names to an enum; CUSTOM_APP_EVENTS becomes CUSTOM and any unknown name
 * becomes OTHER.
 */
package app.tracking

enum class AdEventType() {

    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {

        fun fromRawValue(rawValue: String): AdEventType {
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
