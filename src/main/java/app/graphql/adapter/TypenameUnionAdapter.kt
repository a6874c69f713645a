package app.graphql.adapter

import app.feed12.MeldeTraAdapter4
import app.graphql3.IAPProductsMeldeTraQuery.OnIapProductMeldeTraOneTime

internal object TypenameUnionAdapter : n4.a_2<OnIapProductMeldeTraOneTime> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      OnIapProductMeldeTraOneTime {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object.
    reader.m()
    // This is resolved after the reset, so MeldeTraAdapter4 reads the same object that
    // supplied __typename.
    val iapProductMeldeTraOneTimeFragment =
        MeldeTraAdapter4.resolve(reader, customScalarAdapters)
    return OnIapProductMeldeTraOneTime(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      iapProductMeldeTraOneTimeFragment = iapProductMeldeTraOneTimeFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: OnIapProductMeldeTraOneTime
  ) {
    with(writer) {
      p0("__typename")
      n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
      // The fragment is written without a p0 name of its own, right after __typename, mirroring
      // the read that takes it from the same object.
      MeldeTraAdapter4.toJson(writer, customScalarAdapters,
          value.iapProductMeldeTraOneTimeFragment)
    }
  }
}
