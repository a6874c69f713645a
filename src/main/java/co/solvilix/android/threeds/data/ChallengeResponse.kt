package co.solvilix.android.threeds.data

import android.os.Parcelable
import co.solvilix.android.threeds.data.conditional.ChallengeResponseConditional
import co.solvilix.android.threeds.data.conditional.Conditional
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.MessageExtension
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.models.TransactionStatus
import kotlinx.parcelize.Parcelize

/**
 * The challenge response (CRes) of the ACS: what the next challenge screen shows, or the final
 * status once the challenge is completed.
 */
@Parcelize
@Conditional(using = ChallengeResponseConditional::class)
internal data class ChallengeResponse(
    override val messageType: MessageType = MessageType.CHALLENGE_RESPONSE,
    override val messageVersion: String,
    val challengeCompletionInd: ChallengeCompletionIndicator,
    val transStatus: TransactionStatus? = null,
    val acsUiType: ACSUiType? = null,
    val acsHTML: String? = null,
    val challengeInfoHeader: String? = null,
    val challengeInfoText: String? = null,
    val challengeInfoLabel: String? = null,
    val challengeSelectInfoList: List<ChallengeSelectInfo>? = null,
    val oobContinueLabel: String? = null,
    val resendInformationLabel: String? = null,
    val submitAuthenticationLabel: String? = null,
    val messageExtension: List<MessageExtension>? = null
) : ThreeDSObject, Parcelable
