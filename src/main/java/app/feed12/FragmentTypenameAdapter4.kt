/*
 * Reads and writes a PageProfileFragment.SizeM, which holds a __typename string and a
 * photoFragment handled by PhotoAdapter8. Reading collects __typename, calls reader.m(), then
 * passes the same reader to PhotoAdapter8.a. Writing emits __typename and then calls
 * PhotoAdapter8.toJson with the same writer.
 */
package app.feed12

object FragmentTypenameAdapter4 : n4.a_2<PageProfileFragment.SizeM> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageProfileFragment.SizeM {
    var __typename: String? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)

    // This check runs only after PhotoAdapter8.a has finished, so the photo fragment is read even
    // when __typename is still null at this point.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return PageProfileFragment.SizeM(__typename = __typename, photoFragment = photoFragment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageProfileFragment.SizeM) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageProfileFragment.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
