/*
 * Converts ReviewLocationFragment.SizeM. Reading collects only the __typename key, then hands the
 * same reader to PhotoAdapter8 for the photo part. Writing emits __typename and then the photo
 * part, so both directions keep the same order.
 */
package app.feed12

object TypedNodeAdapter : n4.a_2<ReviewLocationFragment.SizeM> {
  private val TYPENAME_KEYS: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ReviewLocationFragment.SizeM {
    var typeName: String? = null
    // TYPENAME_KEYS holds one entry, so only index 0 is handled and any other value ends the loop.
    while (true) {
      when (reader.a1(TYPENAME_KEYS)) {
        0 -> typeName = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read after the __typename loop. The __typename check below runs only once that
    // read is done.
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    require(typeName != null) {
      n4.f_2.a(reader, "__typename")
    }
    return ReviewLocationFragment.SizeM(
      __typename = typeName,
      photoFragment = photoFragment,
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ReviewLocationFragment.SizeM,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ReviewLocationFragment.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Unlike __typename above, no key name is written before this call.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
