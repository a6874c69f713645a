/*
 * Maps ZalreVioEditModels.SizeWithPhoto, which pairs a __typename with a PhotoFragment that
 * PhotoAdapter8 reads and writes. Reading takes __typename from the field loop and then hands the
 * same reader to PhotoAdapter8.
 */
package app.feed12

object FragmentTypenameAdapter6 : n4.a_2<ZalreVioEditModels.SizeWithPhoto> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ZalreVioEditModels.SizeWithPhoto {
    var __typename: String? = null

    var photoFragment: PhotoFragment? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    // m is called on the reader right before the fragment read. The other adapters here that read
    // a fragment after their field loop do the same.
    reader.m()
    photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)

    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return ZalreVioEditModels.SizeWithPhoto(
      typename = __typename,
      photoFragment = photoFragment,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalreVioEditModels.SizeWithPhoto) {
    toJson(writer, customScalarAdapters, value as ZalreVioEditModels.SizeWithPhoto)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalreVioEditModels.SizeWithPhoto) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)

    // No key is written for the fragment here. PhotoAdapter8 writes straight into the same writer
    // after the __typename entry.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
