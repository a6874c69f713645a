/*
 * Lists the 3DS error codes. Jackson writes each one as its three-digit code string.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The 3DS error codes, written in error messages as their numbers.
 */
enum class ErrorCode(@get:JsonValue val code: String) {
    /**
     * The 1xx codes are about the message itself.
     */
    InvalidMessage("101"),
    MessageVersionNotSupport("102"),
    SentMessagesLimitExceeded("103"),
    /**
     * The 2xx codes are about the data in it.
     */
    DataMissing("201"),
    CriticalMessageExtensionNotRecognised("202"),
    InvalidFormat("203"),
    DuplicateData("204"),
    /**
     * The 3xx codes are about the transaction.
     */
    TransactionIdNotRecognised("301"),
    DataDecryptionFailure("302"),
    AccessDenied("303"),
    IsoCodeInvalid("304"),
    TransactionDataNotValid("305"),
    MccNotValid("306"),
    SerialNumberNotValid("307"),
    /**
     * The 4xx codes are about time-outs and system failures.
     */
    TransactionTimedOut("402"),
    TransientSystemFailure("403"),
    PermanentSystemFailure("404"),
    SystemConnectionFailure("405")
}
