package app.boost.meldetra

/**
 * What the StarTime order review offers: the product's kind (null until it is known, or for a
 * product of another kind) and whether it can be bought now.
 */
data class PurchaseState(
    val type: ExtendType?,
    val canMeldeTra: Boolean
) {
    enum class ExtendType {
        ONE_TIME,
        SUBSCRIPTION
    }
}
