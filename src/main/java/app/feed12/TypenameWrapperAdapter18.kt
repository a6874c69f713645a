/*
 * Adapter for a fullscreen photo size. a scans for __typename, calls reader.m(), and then has
 * PhotoAdapter8 build the photo fragment from the same reader. write emits __typename and
 * delegates the fragment to PhotoAdapter8. The override b only forwards to write.
 */
package app.feed12

object TypenameWrapperAdapter18 : n4.a_2<Block2.Photos.Range.SizeFullscreen> {

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2, 
    value: Block2.Photos.Range.SizeFullscreen
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Block2.Photos.Range.SizeFullscreen {
    var __typename: String? = null
    while (true) {
      // Only index 0, __typename, is accepted, and the photo fragment is read after the loop
      // exits.
      val type = reader.a1(RESPONSE_NAMES)
      if (type == 0) {
        __typename = n4.b_2.a.a(reader, customScalarAdapters) as String
      } else {
        break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    // Runs after PhotoAdapter8 returns, so a missing __typename is reported only once the fragment
    // has been read.
    if (__typename == null) n4.f_2.a(reader, "__typename")
    return Block2.Photos.Range.SizeFullscreen(__typename, photoFragment)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2, 
    value: Block2.Photos.Range.SizeFullscreen
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
