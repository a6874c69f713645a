package co.solvilix.android.threeds.data.conditional

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.errors.SDKProtocolException

/**
 * ChallengeResponseConditional executes conditional validations
 *
 * @property data challenge response to validate
 */
@Suppress("ComplexMethod")
internal class ChallengeResponseConditional(override val data: ChallengeResponse) : Conditionable<ChallengeResponse> {
    private fun validateAcsHtmlConditions() {
        /* If the ACS UI Type is HTML, then the acsHTML field needs to be present for the SDK to render the HTML */
        if (data.acsUiType == ACSUiType.HTML) {
            // A blank string is rejected here as well as null.
            if (data.acsHTML == null || data.acsHTML.isNullOrBlank()) throw SDKProtocolException.dataMissing(ChallengeResponse::acsHTML.name)
        }
    }

    private fun validateAcsUiTypeConditions() {
        /* If the challenge is not completed, then the ACS UI Type field needs to be present
         */
        if (data.challengeCompletionInd == ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED &&
            data.acsUiType == null
        ) {
            // Only CHALLENGE_NOT_COMPLETED requires acsUiType. Any other indicator lets a null
            // type through, and then none of the type-based checks below apply.
            throw SDKProtocolException.dataMissing(ChallengeResponse::acsUiType.name)
        }
    }

    private fun validateChallengeInfoConditions() {
        /* If ACS UI Type is TEXT, SINGLE_SELECT, MULTI_SELECT or OOB, then
        challengeInfoHeader and challengeInfoText must not be blank
         */
        listOf(
            ChallengeResponse::challengeInfoHeader,
            ChallengeResponse::challengeInfoText
        ).forEach { prop ->
            if (data.acsUiType in listOf(
                    ACSUiType.TEXT,
                    ACSUiType.SINGLE_SELECT,
                    ACSUiType.MULTI_SELECT,
                    ACSUiType.OOB
                )
            ) {
                // The header is checked before the text, so a response missing both reports the
                // header.
                val value = prop.get(data)
                if (value == null || value.isBlank()) throw SDKProtocolException.dataMissing(
                    prop.name
                )
            }
        }
    }

    private fun validateChallengeInfoLabelConditions() {
        /* If ACS UI Type is TEXT, SINGLE_SELECT or MULTI_SELECT, then
        the challengeInfoLabel field must not be empty */
        if (data.acsUiType in listOf(
                ACSUiType.TEXT,
                ACSUiType.SINGLE_SELECT,
                ACSUiType.MULTI_SELECT
            )
        ) {
            // Unlike the other label checks, this one uses isEmpty, so a label of only whitespace
            // passes.
            if (data.challengeInfoLabel == null || data.challengeInfoLabel.isEmpty()
            ) {
                throw SDKProtocolException.dataMissing(ChallengeResponse::challengeInfoLabel.name)
            }
        }
    }

    private fun validateChallengeSelectInfoListConditions() {
        /* If ACS UI Type is SINGLE_SELECT or MULTI_SELECT, then
        the challengeSelectInfoList field must not be empty */
        if (data.acsUiType in listOf(
                ACSUiType.SINGLE_SELECT,
                ACSUiType.MULTI_SELECT
            )
        ) {
            if (data.challengeSelectInfoList == null || data.challengeSelectInfoList.isEmpty()) {
                throw SDKProtocolException.dataMissing(ChallengeResponse::challengeSelectInfoList.name)
            }
        }
    }

    private fun validateOobContinueLabelConditions() {
        /* If ACS UI Type is OOB, then the oobContinueLabel field must not be blank
         */
        if (data.acsUiType == ACSUiType.OOB) {
            if (data.oobContinueLabel == null || data.oobContinueLabel.isBlank()) {
                throw SDKProtocolException.dataMissing(ChallengeResponse::oobContinueLabel.name)
            }
        }
    }

    /**
     * A null acsUiType also runs this check, since null is not HTML.
     */
    private fun validateResendInformationLabelConditions() {
        /* If ACS UI Type is any value other than HTML, the resendInformationLabel field
        may be null but must not be blank when present
         */
        if (data.acsUiType != ACSUiType.HTML &&
            (data.resendInformationLabel != null && data.resendInformationLabel.isBlank())
        ) {
            // The field is present but blank, so this is reported as a format error rather than
            // missing data.
            throw SDKProtocolException.invalidFormat(ChallengeResponse::resendInformationLabel.name)
        }
    }

    private fun validateSubmitAuthenticationLabelConditions() {
        /* If ACS UI Type is TEXT, SINGLE_SELECT or MULTI_SELECT, then
        the submitAuthenticationLabel field must not be blank
         */
        if (data.acsUiType in listOf(
                ACSUiType.TEXT,
                ACSUiType.SINGLE_SELECT,
                ACSUiType.MULTI_SELECT
            )
        ) {
            if (data.submitAuthenticationLabel == null || data.submitAuthenticationLabel.isBlank()) {
                throw SDKProtocolException.dataMissing(ChallengeResponse::submitAuthenticationLabel.name)
            }
        }
    }

    private fun validateTransactionStatusConditions() {
        /* If the challenge is completed, then the transStatus field needs to be present
         */
        if (data.challengeCompletionInd == ChallengeCompletionIndicator.CHALLENGE_COMPLETED &&
            data.transStatus == null
        ) {
            // Only CHALLENGE_COMPLETED requires transStatus.
            throw SDKProtocolException.dataMissing(ChallengeResponse::transStatus.name)
        }
    }

    /**
     * Each check throws on its first failure, so this order decides which field is reported when
     * several are wrong. For example, a not-completed challenge with no acsUiType reports
     * acsUiType, never a missing label.
     */
    override operator fun invoke() {
        validateAcsUiTypeConditions()
        validateResendInformationLabelConditions()
        validateTransactionStatusConditions()
        validateOobContinueLabelConditions()
        validateAcsHtmlConditions()
        validateSubmitAuthenticationLabelConditions()
        validateChallengeInfoConditions()
        validateChallengeSelectInfoListConditions()
        validateChallengeInfoLabelConditions()
    }
}
