package co.solvilix.android.threeds.data

import android.os.Parcelable
import co.solvilix.android.threeds.data.serialization.ChallengeSelectInfoDeserializer
import co.solvilix.android.threeds.data.serialization.ChallengeSelectInfoSerializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import kotlinx.android.parcel.Parcelize

/**
 * Represents challenge options in [CRes] that is populated from [CReq]
 * that customer may choose to obtain receiving of challenge data.
 *
 * @property label text label to be shown to the user.
 * @property value value to be used as part of challenge data set when choosing from these options (SC).
 */
@Parcelize
@JsonDeserialize(using = ChallengeSelectInfoDeserializer::class)
@JsonSerialize(using = ChallengeSelectInfoSerializer::class)
internal data class ChallengeSelectInfo(val label: String, val value: String) : Parcelable
