package co.solvilix.android.threeds.events

/**
 * ProtocolErrorEvent identify that protocol errors have happened to recommend
 * the termination of this transaction ends as error.
 *
 * @property transactionId ID of this transaction
 * @property errorMessage ErrorMessage object containing error data.
 */
data class ProtocolErrorEvent(val transactionId: String, val errorMessage: ErrorMessage) :
    Exception()
