// Stands in for the 3-D Secure SDK's link to the card issuer's access control server (ACS), which can't be had here:
// each challenge request (CReq) of the transaction is refused as the ACS being unreachable, so no challenge step is
// shown and no payment passes (the challenge screen reports the failure to its receiver and closes).
package repository

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ChallengeEventType
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.parameters.ChallengeParameters
import io.reactivex.rxjava3.core.Single
import java.net.ConnectException

internal class ChallengeRepository(private val challengeInfo: ChallengeInformation) {

    /** The ACS's answer (CRes) to one request of the transaction. */
    fun submit(type: ChallengeEventType, parameters: ChallengeParameters): Single<ChallengeResponse> =
        Single.error(ConnectException("The issuer's access control server can't be reached (transaction ${challengeInfo.acsTransactionID})"))
}
