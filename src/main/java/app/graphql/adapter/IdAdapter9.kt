/*
 * Converts HideSponsorBillboardSaveMutation.Target to and from an object with one string field,
 * id, which is read and written through n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.HideSponsorBillboardSaveMutation

/**
 * An adapter for the [HideSponsorBillboardSaveMutation.Target] object.
 */
object IdAdapter9 : n4.a_2<HideSponsorBillboardSaveMutation.Target> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): HideSponsorBillboardSaveMutation.Target {
    var _id: String? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An id that never matched in the loop is null here, so the value comes from n4.f_2.a with the
    // reader and "id".
    return HideSponsorBillboardSaveMutation.Target(
        id = _id ?: n4.f_2.a(reader,"id")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: HideSponsorBillboardSaveMutation.Target) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
  }
}
