package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The final status of a transaction, written as its one-letter code.
 */
enum class TransactionStatus(@get:JsonValue val code: String) {
    AUTHENTICATED("Y"),
    NOT_AUTHENTICATED("N"),
    UNAVAILABLE("U"),
    ATTEMPTED("A"),
    REJECTED("R")
}
