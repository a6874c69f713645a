/*
 * Converts MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription by handling __typename
 * itself. It hands the embedded fragment to QualifyPricingAdapter on the same writer or reader, so
 * the typename and the fragment fields share one object.
 */
package app.feed12

object TypenameAdapter10 : n4.a_2<MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No writer.p0 call comes before this, so the fragment's output follows __typename directly.
    QualifyPricingAdapter.b(writer, customScalarAdapters, value.iapProductMeldeTraSubscriptionFragment)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment is read from the same fields.
    reader.m()
    // The fragment is read before the __typename null check, so it is built even when the typename
    // is missing.
    val fragment = QualifyPricingAdapter.a(reader, customScalarAdapters)

    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription(
      __typename = typename,
      iapProductMeldeTraSubscriptionFragment = fragment
    )
  }
}
