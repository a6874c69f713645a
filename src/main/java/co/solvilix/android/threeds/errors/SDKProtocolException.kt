/*
 * Represents protocol-level failures as an exception that carries an ErrorCode, a short
 * description and a longer detail text. Callers build instances through the companion factories,
 * and each factory fixes the code and both texts, so a given failure always yields the same
 * strings. Some factories take a property name that replaces the generic detail text, and a few
 * accept a cause. The message defaults to the cause's message when there is one, otherwise to the
 * description.
 */
package co.solvilix.android.threeds.errors

import co.solvilix.android.threeds.data.models.ErrorCode

/**
 * The message default reads cause, so message must stay declared after cause, since Kotlin
 * defaults can only use earlier parameters; a cause whose own message is null still falls back to
 * errorDescription, e.g. dataDecryptionFailure(IOException()) gets the description as its message.
 */
data class SDKProtocolException(
    val errorCode: ErrorCode,
    val errorDescription: String,
    val errorDetail: String,
    override val cause: Throwable? = null,
    override val message: String? = cause?.message ?: errorDescription,
) : Exception() {

    /**
     * Factories without a cause leave it null, so their message equals errorDescription, and as a
     * data class two such instances with the same code compare equal.
     */
    companion object {
        /**
         * Description and detail are the same text here, so message and errorDetail read
         * identically.
         */
        fun accessDenied() = SDKProtocolException(
            errorCode = ErrorCode.AccessDenied,
            errorDescription = "Access denied, invalid endpoint.",
            errorDetail = "Access denied, invalid endpoint."
        )

        fun criticalMessageExtensionNotRecognised() =
            SDKProtocolException(
                errorCode = ErrorCode.CriticalMessageExtensionNotRecognised,
                errorDescription = "Critical message extension not recognised.",
                errorDetail = "ID of critical Message Extension was not recognised."
            )

        /**
         * A given cause replaces the description as the message, while errorDescription and
         * errorDetail stay fixed, and it stays reachable through the cause chain.
         */
        fun dataDecryptionFailure(cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.DataDecryptionFailure,
            errorDescription = "Data could not be decrypted by the receiving system due to technical or other reason.",
            errorDetail = "Data could not be decrypted.",
            cause = cause
        )

        fun dataMissing(property: String? = null, cause: Throwable? = null): SDKProtocolException {
            // The safe call skips plus when property is null, so the elvis picks the generic
            // sentence; e.g. "messageType" gives "messageType is missing.".
            val errorDetail = property?.plus(" is missing.") ?: "A required element is missing."
            return SDKProtocolException(
                errorCode = ErrorCode.DataMissing,
                errorDescription = "A required element is missing from the message.",
                errorDetail = errorDetail,
                cause = cause
            )
        }

        fun duplicateData() = SDKProtocolException(
            errorCode = ErrorCode.DuplicateData,
            errorDescription = "Valid data element presents more than once in the message.",
            errorDetail = "Duplicate data element."
        )

        fun invalidFormat(property: String? = null, cause: Throwable? = null): SDKProtocolException {
            // Same pattern as dataMissing: "messageType" gives "messageType invalid data element
            // is detected.", while null gives "Invalid formatted message.".
            val errorDetail = property?.plus(" invalid data element is detected.") ?: "Invalid formatted message."
            return SDKProtocolException(
                errorCode = ErrorCode.InvalidFormat,
                errorDescription = "Data element not in the required format or value is invalid.",
                errorDetail = errorDetail,
                cause = cause
            )
        }

        fun invalidMessage(property: String? = null, cause: Throwable? = null): SDKProtocolException {
            // Uses a template inside let rather than plus, so "messageType" yields "Invalid
            // messageType." and null yields the generic text.
            val errorDetail = property?.let { "Invalid $property." } ?: "Invalid Message for the receiving component."
            return SDKProtocolException(
                errorCode = ErrorCode.InvalidMessage,
                errorDescription = "Message not recognised.",
                errorDetail = errorDetail,
                cause = cause
            )
        }

        fun isoCodeInvalid() = SDKProtocolException(
            errorCode = ErrorCode.IsoCodeInvalid,
            errorDescription = "ISO code not valid.",
            errorDetail = "ISO code not valid."
        )

        /**
         * The detail names the AReq message whatever the context in which this factory is called.
         */
        fun mccNotValid() = SDKProtocolException(
            errorCode = ErrorCode.MccNotValid,
            errorDescription = "Merchant Category Code (MCC) not valid for Payment System.",
            errorDetail = "Invalid MCC received in the AReq message."
        )

        fun messageVersionNotSupport() = SDKProtocolException(
            errorCode = ErrorCode.MessageVersionNotSupport,
            errorDescription = "Message Version Number received is not valid for the receiving component.",
            errorDetail = "Message Version is not supported."
        )

        fun permanentSystemFailure() = SDKProtocolException(
            errorCode = ErrorCode.PermanentSystemFailure,
            errorDescription = "Permanent system failure.",
            errorDetail = "Permanent system failure."
        )

        fun sentMessagesLimitExceeded() =
            SDKProtocolException(
                errorCode = ErrorCode.SentMessagesLimitExceeded,
                errorDescription = "Exceeded maximum number of PReq messages sent to the DS.",
                errorDetail = "Sent messages limit exceeded."
            )

        fun serialNumberNotValid() = SDKProtocolException(
            errorCode = ErrorCode.SerialNumberNotValid,
            errorDescription = "Serial Number not valid.",
            errorDetail = "Invalid Serial number."
        )

        fun systemConnectionFailure() =
            SDKProtocolException(
                errorCode = ErrorCode.SystemConnectionFailure,
                errorDescription = "System connection failure.",
                errorDetail = "System connection failure."
            )

        fun transactionDataNotValid() = SDKProtocolException(
            errorCode = ErrorCode.TransactionDataNotValid,
            errorDescription = "Transaction data not valid.",
            errorDetail = "Transaction data not valid."
        )

        fun transactionIdNotRecognised() = SDKProtocolException(
            errorCode = ErrorCode.TransactionIdNotRecognised,
            errorDescription = "Transaction ID received is not valid for the receiving component.",
            errorDetail = "The Transaction ID received was invalid."
        )

        /**
         * Like dataDecryptionFailure, this forwards an optional cause, so a timeout can keep the
         * underlying exception and its message.
         */
        fun transactionTimedOut(cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.TransactionTimedOut,
            errorDescription = "Transaction timed-out.",
            errorDetail = "Timeout expiry reached for the transaction.",
            cause = cause
        )

        /**
         * Transient and permanent failures share the same text pattern, so only errorCode tells
         * them apart.
         */
        fun transientSystemFailure() =
            SDKProtocolException(
                errorCode = ErrorCode.TransientSystemFailure,
                errorDescription = "Transient system failure.",
                errorDetail = "Transient system failure."
            )
    }
}
