/*
 * Declares a shape that exposes an optional meldeTra holder, plus two holder classes that each
 * pair a type name string with one fragment. Both holders compare by value. equals checks
 * identity, then the type name, then the fragment, and hashCode mixes the same two fields, so
 * equal holders hash alike as long as their fragments do.
 */
package app.feed12

interface IapProductMeldeTra : n4.n0_2.a_2 {
  val meldeTra: OnIapProductMeldeTraOneTime?

  class OnIapProductMeldeTraOneTime(
    val typename: String,
    val iapProductMeldeTraOneTimeFragment: IapProductMeldeTraOneTimeFragment,
  ) {
    // Returns true at once for the same instance, and false for any other class, including the
    // subscription holder.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnIapProductMeldeTraOneTime) return false
      if (typename != other.typename) return false
      if (iapProductMeldeTraOneTimeFragment !=
          other.iapProductMeldeTraOneTimeFragment
      ) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Seeds with the type name hash and adds the fragment hash, so hashes 3 and 5 give 31 * 3 +
      // 5 = 98.
      var result = typename.hashCode()
      result = 31 * result + iapProductMeldeTraOneTimeFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnIapProductMeldeTraOneTime(__typename=$typename, iapProductMeldeTraOneTimeFragment=$iapProductMeldeTraOneTimeFragment)"
    }
  }

  /**
   * Same contract as OnIapProductMeldeTraOneTime, but over an IapProductFragment2. The
   * interface's meldeTra property is typed only as the one-time class.
   */
  class OnIapProductMeldeTraSubscription(
    val typename: String,
    val iapProductMeldeTraSubscriptionFragment: IapProductFragment2,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnIapProductMeldeTraSubscription) return false
      if (typename != other.typename) return false
      if (iapProductMeldeTraSubscriptionFragment !=
          other.iapProductMeldeTraSubscriptionFragment
      ) {
        return false
      }
      return true
    }

    /**
     * Same scheme as the one-time holder, so the two classes can give equal hashes while never
     * being equal.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + iapProductMeldeTraSubscriptionFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnIapProductMeldeTraSubscription(__typename=$typename, iapProductMeldeTraSubscriptionFragment=$iapProductMeldeTraSubscriptionFragment)"
    }
  }
}
