/*
 * Converts InterstitialAdQuery.Data1 to and from its fields id, pixelate and sizeM. a accepts them
 * in whatever order the reader yields them, matching each to its position in RESPONSE_NAMES. b
 * forwards to write, which emits them in list order. sizeM is a nested object handled by
 * TypenameW80Adapter through the n4.b_2.c wrapper.
 */
package app.graphql.adapter

import app.graphql3.InterstitialAdQuery

object PixelatedPhotoAdapter : n4.a_2<InterstitialAdQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate",
      "sizeM")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InterstitialAdQuery.Data1
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InterstitialAdQuery.Data1 {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: InterstitialAdQuery.SizeM? = null
    while (true) {
      // Branches 0, 1 and 2 follow the order of RESPONSE_NAMES; reordering that list without
      // changing these branches would store values in the wrong fields.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> sizeM =
            n4.b_2.c(TypenameW80Adapter, true).a(reader,
                customScalarAdapters)

        else -> break
      }
    }

    // All three fields are required: any field the loop did not set is taken from n4.f_2.a with
    // that field's name.
    return InterstitialAdQuery.Data1(
      id = id ?: n4.f_2.a(reader, "id"),
      pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
      sizeM = sizeM ?: n4.f_2.a(reader, "sizeM")
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InterstitialAdQuery.Data1
  ) {
    val id = value.id
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, id)
    val pixelate = value.pixelate
    writer.p0("pixelate")
    n4.b_2.a.b(writer, customScalarAdapters, pixelate)
    val sizeM = value.sizeM
    writer.p0("sizeM")
    n4.b_2.c(TypenameW80Adapter, true).b(writer, customScalarAdapters, sizeM)
  }
}
