package co.solvilix.android.threeds.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The transaction a challenge belongs to: the protocol version and the IDs that each challenge
 * message and error message repeats.
 */
@Parcelize
data class ChallengeInformation(
    val messageVersion: String,
    val threeDSServerTransactionID: String,
    val acsTransactionID: String,
    val sdkTransID: String
) : Parcelable
