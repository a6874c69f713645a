/*
 * Reads and writes VoucherTypeQuery.Logo: two strings, id and pixelate, plus a sizeS object
 * delegated to TypenamedValueAdapter. Both a and b handle the fields in the order id, pixelate,
 * sizeS, and both wrap TypenamedValueAdapter with true.
 */
package app.graphql.adapter

import app.graphql3.VoucherTypeQuery

public object ImageEditAdapter :
    n4.a_2<VoucherTypeQuery.Logo> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VoucherTypeQuery.Logo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: VoucherTypeQuery.SizeS? = null

    while(true) {
      // Branches 0, 1 and 2 match the positions of id, pixelate and sizeS in RESPONSE_NAMES, so
      // reordering that list means renumbering these; a repeated index overwrites the earlier
      // value.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> sizeS = n4.b_2.c(TypenamedValueAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return VoucherTypeQuery.Logo(
      id = id ?: n4.f_2.a(reader, "id"),
      pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
      sizeS = sizeS ?: n4.f_2.a(reader, "sizeS")
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: VoucherTypeQuery.Logo,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("pixelate")
    n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
    writer.p0("sizeS")
    n4.b_2.c(TypenamedValueAdapter, true).b(writer, customScalarAdapters, value.sizeS)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeS")
}
