// Stands in for the payment gateway SDK's card model (co.solvilix.android.models.CardParam): the fields the card form
// hands in, and the field checks the SDK makes before it sends them.
package co.solvilix.android.models

import java.util.Calendar

data class CardParam(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String
) {
    /** The first field that is wrong, or null when all are fine. A two-digit year counts from 2000. */
    fun invalidField(): String? {
        val year = if (expirationYear < 100) 2000 + expirationYear else expirationYear
        val now = Calendar.getInstance()
        val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return when {
            name.isBlank() -> "name"
            !number.matches(Regex("\\d{12,19}")) || !luhn(number) -> "number"
            expirationMonth !in 1..12 || year * 12 + expirationMonth < thisMonth -> "expiration"
            !securityCode.matches(Regex("\\d{3,4}")) -> "security_code"
            else -> null
        }
    }

    private fun luhn(digits: String): Boolean =
        digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}
