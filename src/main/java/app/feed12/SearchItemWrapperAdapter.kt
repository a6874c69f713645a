/*
 * Reads and writes Block2.Photos.Range.SizeM, which pairs a __typename with a photo fragment that
 * PhotoAdapter8 parses from the same object. a scans for __typename, rewinds, lets PhotoAdapter8
 * read, and only then reports a missing __typename. write emits __typename, then hands the
 * fragment to PhotoAdapter8.accept.
 */
package app.feed12

public object SearchItemWrapperAdapter : n4.a_2<Block2.Photos.Range.SizeM> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Block2.Photos.Range.SizeM {
    // No type is preset here: __typename starts null, so an object lacking that key reaches the
    // n4.f_2.a report below.
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the same object.
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return Block2.Photos.Range.SizeM(typename = __typename, photoFragment = photoFragment)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Block2.Photos.Range.SizeM,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Block2.Photos.Range.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
