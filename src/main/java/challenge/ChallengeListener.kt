package challenge

import co.solvilix.android.threeds.data.models.WhitelistingDataEntry

/** What a challenge fragment asks of its screen (ChallengeActivity): each answer is a request to the ACS. */
internal interface ChallengeListener {
    fun onDataEntrySubmitted(dataEntry: String?, whitelistingDataEntry: WhitelistingDataEntry?)

    fun onHtmlDataEntrySubmitted(htmlDataEntry: String?)

    fun onResendChallengeInfo(whitelistingDataEntry: WhitelistingDataEntry?)

    fun onOOBChallengeContinue(whitelistingDataEntry: WhitelistingDataEntry?)

    fun onProcessingScreenShow()

    fun onProcessingScreenDismiss()
}
