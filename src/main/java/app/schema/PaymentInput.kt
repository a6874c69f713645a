package app.schema

/**
 * `for` is backtick-quoted because it is a Kotlin keyword; both fields are required.
 */
data class PaymentInput(
    val `for`: PaymentFor,
    val id: String
)
