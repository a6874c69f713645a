/*
 * Holds a stored card entry as a plain class with hand-written value equality: its id, its default
 * flag and a nested Card. equals and hashCode use the same fields in the same order, so equal
 * instances hash equal. Card's own equals makes the comparison deep.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.CardIssuer

class FundItemCardFragment(
  val id: String,
  val default: Boolean,
  val card: Card,
) : ContextStatus.ContextStatusKey {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FundItemCardFragment) return false
    if (id != other.id) return false
    if (default != other.default) return false
    if (card != other.card) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier fold. Swapping the positions of two fields would change the
   * resulting hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + default.hashCode()
    result = 31 * result + card.hashCode()
    return result
  }

  override fun toString(): String = "FundItemCardFragment(" +
      "id=$id, " +
      "default=$default, " +
      "card=$card" +
      ")"

  class Card(
    val issuer: CardIssuer,
    val last_digits: String,
    val expiration_month: Int?,
    val expiration_year: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Card) return false
      if (issuer != other.issuer) return false
      if (last_digits != other.last_digits) return false
      if (expiration_month != other.expiration_month) return false
      if (expiration_year != other.expiration_year) return false
      return true
    }

    override fun hashCode(): Int {
      var result = issuer.hashCode()
      result = 31 * result + last_digits.hashCode()
      // A null month folds in as 0, so a null month and a stored 0 hash the same. equals still
      // tells them apart.
      result = 31 * result + (expiration_month ?: 0)
      result = 31 * result + (expiration_year ?: 0)
      return result
    }

    override fun toString(): String = "Card(" +
        "issuer=$issuer, " +
        "last_digits=$last_digits, " +
        "expiration_month=$expiration_month, " +
        "expiration_year=$expiration_year" +
        ")"
  }
}
