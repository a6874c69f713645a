/*
 * Reads and writes a ZalreVioEditPhoto through its from_photo and to_photo fields, each with its
 * own adapter chain: PixelateImageAdapter for the first, PixelateSizeAdapter2 for the second.
 */
package app.feed12

object FromToPhotosAdapter : n4.a_2<ZalreVioEditModels.ZalreVioEditPhoto> {
  // Field names the reader matches, by index
  private val RESPONSE_NAMES = listOf("from_photo", "to_photo")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ZalreVioEditModels.ZalreVioEditPhoto {
    var fromPhoto: ZalreVioEditModels.FromPhoto? = null
    var toPhoto: ZalreVioEditModels.ToPhoto? = null
    // Index 0 or 1 from a1 fills the matching field, and any other index ends the loop. There is
    // no fallback, so a field that was never seen stays null in the result.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> fromPhoto = n4.b_2.b(n4.b_2.c(PixelateImageAdapter, false)).a(reader, customScalarAdapters)
        1 -> toPhoto = n4.b_2.b(n4.b_2.c(PixelateSizeAdapter2, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ZalreVioEditModels.ZalreVioEditPhoto(
      fromPhoto = fromPhoto,
      toPhoto = toPhoto
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalreVioEditModels.ZalreVioEditPhoto) {
    writer.p0("from_photo")
    n4.b_2.b(n4.b_2.c(PixelateImageAdapter, false)).b(writer, customScalarAdapters, value.fromPhoto)
    writer.p0("to_photo")
    n4.b_2.b(n4.b_2.c(PixelateSizeAdapter2, false)).b(writer, customScalarAdapters, value.toPhoto)
  }
}
