package co.solvilix.android.threeds.events

import co.solvilix.android.threeds.data.models.TransactionStatus

/**
 * CompletionEvent received through callback is to confirm
 * that transaction completion has happen and termination occurred successfully.
 *
 * @property sdkTransactionId ID of this transaction
 * @property transactionStatus Final status of this transaction
 */
data class CompletionEvent(val sdkTransactionId: String, val transactionStatus: TransactionStatus)
