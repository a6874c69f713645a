/*
 * Maps FromPhoto with three entries: "id", "pixelate" and "size". Method a collects them in
 * whatever order they arrive, then calls n4.f_2.a for each one still null. Method b writes them
 * back in list order.
 */
package app.feed12

import app.feed12.ZalreVioEditModels.FromPhoto
import app.feed12.ZalreVioEditModels.SizeWithPhoto

object PixelateImageAdapter : n4.a_2<FromPhoto> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FromPhoto {
    var id: String? = null
    var pixelate: String? = null
    var size: SizeWithPhoto? = null
    while (true) {
      // The result indexes RESPONSE_NAMES, so 0 sets id, 1 sets pixelate and 2 sets size.
      // Reordering the list means renumbering these branches.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> size =
            n4.b_2.c(FragmentTypenameAdapter6, true).a(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // The checks follow list order, so when both id and size are missing, n4.f_2.a is called for
    // "id" before "size".
    if (id == null) {
      n4.f_2.a(reader, "id")
    }

    if (pixelate == null) {
      n4.f_2.a(reader, "pixelate")
    }

    if (size == null) {
      n4.f_2.a(reader, "size")
    }

    return FromPhoto(
      id,
      pixelate,
      size
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FromPhoto
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("pixelate")
    n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
    writer.p0("size")
    n4.b_2.c(FragmentTypenameAdapter6, true).b(writer, customScalarAdapters, value.size)
  }

  private val RESPONSE_NAMES = listOf(
      "id",
      "pixelate",
      "size"
  )
}
