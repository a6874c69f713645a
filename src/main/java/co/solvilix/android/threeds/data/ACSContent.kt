package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.parameters.EphemPubKey

/**
 * The content data structure for request to ACS.
 */
data class ACSContent(
    val sdkEphemPubKey: EphemPubKey,
    val acsEphemPubKey: EphemPubKey,
    val acsURL: String
)
