/*
 * Value holder for a product's id, integer meldeTra and nested Pricing, implementing
 * ContextStatus.ContextStatusKey. Its equals and hashCode compare all three by content.
 */
package app.feed12

import app.coroutine.context.ContextStatus

/**
 * 续费品
 */
class IapProductFragment2(
  val id: String,
  val meldeTra: Int,
  val pricing: Pricing
): ContextStatus.ContextStatusKey {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IapProductFragment2) return false
    if (id != other.id) return false
    if (meldeTra != other.meldeTra) return false
    if (pricing != other.pricing) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // meldeTra is mixed in as its raw Int value.
    result = 31 * result + meldeTra
    result = 31 * result + pricing.hashCode()
    return result
  }

  override fun toString(): String =
      "IapProductMeldeTraSubscriptionFragment(id=$id, qualify_extend=$meldeTra, pricing=$pricing)"

  class Pricing(val price: Double) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Pricing) return false
      // Double.compareTo makes NaN equal to NaN and 0.0 unequal to -0.0. This agrees with
      // price.hashCode(), so equal Pricing values always hash alike.
      if (price.compareTo(other.price) != 0) return false
      return true
    }

    override fun hashCode(): Int = price.hashCode()
    override fun toString(): String = "Pricing(price=$price)"
  }
}
