package co.solvilix.android.threeds.parameters

import co.solvilix.android.threeds.data.models.ChallengeCancelSource
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ResendChallenge
import co.solvilix.android.threeds.data.models.WhitelistingDataEntry

/**
 * One challenge request (CReq) of the transaction in challengeInfo: the cardholder's entry, or a
 * resend, out-of-band continue or cancel. noEntry is set until the cardholder enters something.
 */
data class ChallengeParameters(
    val challengeInfo: ChallengeInformation,
    val dataEntry: String? = null,
    val htmlDataEntry: String? = null,
    val noEntry: Boolean? = true,
    val oobContinue: Boolean? = null,
    val resendChallenge: ResendChallenge? = null,
    val cancelSource: ChallengeCancelSource? = null,
    val whitelistingDataEntry: WhitelistingDataEntry? = null
)
