/*
 * Holds one IAP product value with a required one-time part and an optional subscription part. The
 * one-time part is exposed through meldeTra, and its backing field stays private. equals, hashCode
 * and toString are hand-written over all four constructor values.
 */
package app.feed12


import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraOneTime
import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraSubscription
class IapProductMeldeTraOneTimeFragment2(
  val __typename: String,
  val id: String,
  private val onIapProductMeldeTraOneTime: OnIapProductMeldeTraOneTime,
  val onSubscriptionQualify: OnIapProductMeldeTraSubscription?,
) : IapProductMeldeTra {

  override val meldeTra: OnIapProductMeldeTraOneTime
      get() = onIapProductMeldeTraOneTime

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IapProductMeldeTraOneTimeFragment2) return false

    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (onIapProductMeldeTraOneTime != other.onIapProductMeldeTraOneTime) return false
    if (onSubscriptionQualify != other.onSubscriptionQualify) return false

    return true
  }

  /**
   * Uses the multiply-by-31 scheme over the same four fields that equals compares, with 0 for a
   * null subscription part, so equal objects get equal hashes.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + onIapProductMeldeTraOneTime.hashCode()
    result = 31 * result + (onSubscriptionQualify?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "IapProductMeldeTraOneTimeIapProductFragment(__typename=$__typename, id=$id, onIapProductMeldeTraOneTime=$onIapProductMeldeTraOneTime, onIapProductMeldeTraSubscription=$onSubscriptionQualify)"
  }
}
