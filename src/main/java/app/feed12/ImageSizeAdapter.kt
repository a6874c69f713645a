/*
 * Converts an ArticleBlocksFragment.Photo to and from its fields id, pixelate and sizeM. Reading
 * loops until the index for FIELD_NAMES matches none of them, and writing emits the same three
 * names in the same order.
 */
package app.feed12

internal object ImageSizeAdapter : n4.a_2<ArticleBlocksFragment.Photo> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleBlocksFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticleBlocksFragment.SizeM? = null
    // Each index picks the field at that position in FIELD_NAMES; any other value leaves the loop,
    // so fields can arrive in any order.
    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> sizeM = n4.b_2.c(PhotoTypenameAdapter,
          true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field still null after the loop is passed by name to n4.f_2.a, which happens for each of
    // the three in turn.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }

    if (pixelate == null) {
      n4.f_2.a(reader, "pixelate")
    }

    if (sizeM == null) {
      n4.f_2.a(reader, "sizeM")
    }

    return ArticleBlocksFragment.Photo(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.Photo
  ) {
    // The names written here match FIELD_NAMES, so reading this adapter's output maps each value
    // back to the same field.
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("pixelate")
    n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
    writer.p0("sizeM")
    n4.b_2.c(PhotoTypenameAdapter,
      true).b(writer, customScalarAdapters, value.sizeM)
  }

  private val FIELD_NAMES = listOf("id", "pixelate", "sizeM")
}
