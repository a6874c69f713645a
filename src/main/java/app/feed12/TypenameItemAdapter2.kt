/*
 * Reads and writes ArticleMonetizedFragment.SizeM: a __typename string plus a photo fragment
 * handled by PhotoAdapter8. Writing emits __typename, then hands the writer to PhotoAdapter8 with
 * no field name of its own.
 */
package app.feed12

object TypenameItemAdapter2 : n4.a_2<ArticleMonetizedFragment.SizeM> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleMonetizedFragment.SizeM {
    var typename: String? = null
    while (reader.a1(RESPONSE_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // reader.m() and PhotoAdapter8 run before the __typename check, so the photo fragment is read
    // even when the type name is missing.
    reader.m()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return ArticleMonetizedFragment.SizeM(
      __typename = typename,
      photoFragment = photoFragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleMonetizedFragment.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
