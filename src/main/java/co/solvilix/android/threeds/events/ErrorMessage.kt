package co.solvilix.android.threeds.events

import co.solvilix.android.threeds.data.ThreeDSObject
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.models.ThreeDSComponent

/**
 * ErrorMessage describing an error that occurred during the 3DS flow.
 *
 * @property messageType Flow message type
 * @property messageVersion 3DS protocol version
 * @property threeDSServerTransID 3DS Server Transaction ID
 * @property acsTransID ACS Transaction ID released by the ACS to uniquely identify
 * the transaction
 * @property dsTransID ID is released by the DS to uniquely identify a transaction
 * @property sdkTransID SDK Transaction ID received from the 3DS SDK
 * @property errorCode Identifying the type of error that occurred
 * @property errorMessageType Message type in which the error was detected
 * @property errorComponent Identifying the subcomponent that detected or identified the error
 * @property errorDescription Return message text providing additional information
 * about the error message
 * @property errorDetail Detail describes where the error occurred.
 */
data class ErrorMessage(
    override val messageType: MessageType = MessageType.ERROR,
    override val messageVersion: String,
    val threeDSServerTransID: String? = null,
    val acsTransID: String? = null,
    val dsTransID: String? = null,
    val sdkTransID: String? = null,
    val errorCode: ErrorCode? = null,
    val errorMessageType: MessageType? = null,
    val errorComponent: ThreeDSComponent? = null,
    val errorDescription: String? = null,
    val errorDetail: String? = null
) : Exception(), ThreeDSObject
