// Stands in for the payment gateway SDK's card brands (co.solvilix.android.models.CardBrand): which brand a card
// number, or its first digits as typed, belongs to.
package co.solvilix.android.models

enum class CardBrand(private val prefix: Regex) {
    VISA(Regex("4\\d*")),
    MASTERCARD(Regex("(5[1-5]|2[2-7])\\d*")),
    JCB(Regex("35\\d*"));

    fun match(digits: String): Boolean = digits.isNotEmpty() && prefix.matches(digits)

    companion object {
        val ALL: List<CardBrand> = values().toList()
    }
}
