package challenge

import android.view.View

/**
 * A step done outside the app, in the issuer's own app (ACS UI type OOB): the cardholder comes back
 * and continues.
 */
internal class OobChallengeFragment : BaseChallengeFragment() {
    override fun createInput(): View? = null

    override fun submitLabel(): String = challengeResponse.oobContinueLabel ?: "Continue"

    override fun submit(listener: ChallengeListener) {
        listener.onOOBChallengeContinue(null)
    }
}
