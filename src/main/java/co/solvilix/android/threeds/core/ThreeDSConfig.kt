/*
 * Holds the SDK's UI customization and maximum timeout, set directly or through Builder, along
 * with fixed internal timing and version values. initialize replaces the shared default instance.
 */
package co.solvilix.android.threeds.core

import co.solvilix.android.threeds.customization.UiCustomization

class ThreeDSConfig(
    val uiCustomization: UiCustomization? = null,
    val sdkMaximumTimeoutMins: Int = defaultSdkMaximumTimeoutMins
) {

    class Builder {

        private var uiCustomization: UiCustomization? = null

        private var timeout: Int = defaultSdkMaximumTimeoutMins

        fun build(): ThreeDSConfig =
            ThreeDSConfig(uiCustomization, timeout)

        fun uiCustomization(uiCustomization: UiCustomization): Builder {
            this.uiCustomization = uiCustomization
            return this
        }

        fun timeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }
    }

    /**
     * Converts minutes to milliseconds as a Long, so the default of 5 gives 300_000.
     */
    internal val sdkMaximumTimeoutMillis = sdkMaximumTimeoutMins * 60_000L

    internal val requestMaximumTimeoutMillis = 10_000L

    internal val challengeProcessingScreenMinimumTime = 2000L

    internal val sdkVersion = "1.0.0"

    companion object {
        private const val defaultSdkMaximumTimeoutMins: Int = 5

        /**
         * Starts with no customization and a 5-minute timeout. Only initialize can replace it.
         */
        var default: ThreeDSConfig = ThreeDSConfig()
            private set

        fun initialize(threeDSConfig: ThreeDSConfig) {
            default = threeDSConfig
        }
    }
}
