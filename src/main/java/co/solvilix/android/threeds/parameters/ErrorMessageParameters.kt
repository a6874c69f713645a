/*
 * Assembles the fields of an error message and marks its type as ERROR unless told otherwise. Both
 * secondary constructors fill the message version and the 3DS server, ACS and SDK transaction IDs
 * from a ChallengeInformation. They take the error code, description and detail from either an
 * ErrorMessage or an SDKProtocolException. They always set errorMessageType to CHALLENGE_RESPONSE
 * and errorComponent to THREE_DS_SDK, and leave dsTransID null.
 */
package co.solvilix.android.threeds.parameters

import co.solvilix.android.threeds.data.ThreeDSObject
import co.solvilix.android.threeds.data.ThreeDSParameters
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.models.ThreeDSComponent
import co.solvilix.android.threeds.errors.SDKProtocolException
import co.solvilix.android.threeds.events.ErrorMessage

/**
 * Only messageVersion must be supplied, and every other field falls back to its default:
 * messageType to ERROR, the rest to null. As a data class it offers copy, so a caller can change
 * one field, such as dsTransID, on a value built by either secondary constructor.
 */
data class ErrorMessageParameters(
    override val messageType: MessageType = MessageType.ERROR,
    override val messageVersion: String,
    val threeDSServerTransID: String? = null,
    val dsTransID: String? = null,
    val acsTransID: String? = null,
    val sdkTransID: String? = null,
    val errorCode: ErrorCode? = null,
    val errorMessageType: MessageType? = null,
    val errorComponent: ThreeDSComponent? = null,
    val errorDescription: String? = null,
    val errorDetail: String? = null,
) : ThreeDSObject, ThreeDSParameters {

    // Builds an SDK-side error for a challenge from an ErrorMessage
    constructor(
        challengeInfo: ChallengeInformation,
        error: ErrorMessage
    ) : this(
        messageVersion = challengeInfo.messageVersion,
        threeDSServerTransID = challengeInfo.threeDSServerTransactionID,
        acsTransID = challengeInfo.acsTransactionID,
        sdkTransID = challengeInfo.sdkTransID,
        errorCode = error.errorCode,
        errorMessageType = MessageType.CHALLENGE_RESPONSE,
        errorComponent = ThreeDSComponent.THREE_DS_SDK,
        errorDescription = error.errorDescription,
        errorDetail = error.errorDetail
    )

    // Builds an SDK-side error for a challenge from an SDKProtocolException
    constructor(
        challengeInfo: ChallengeInformation,
        exception: SDKProtocolException
    ) : this(
        messageVersion = challengeInfo.messageVersion,
        threeDSServerTransID = challengeInfo.threeDSServerTransactionID,
        acsTransID = challengeInfo.acsTransactionID,
        sdkTransID = challengeInfo.sdkTransID,
        errorCode = exception.errorCode,
        errorMessageType = MessageType.CHALLENGE_RESPONSE,
        errorComponent = ThreeDSComponent.THREE_DS_SDK,
        errorDescription = exception.errorDescription,
        errorDetail = exception.errorDetail
    )

}
