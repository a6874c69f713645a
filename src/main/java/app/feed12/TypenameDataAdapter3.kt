/*
 * Reads and writes MeldeTraSubscriptionFragment.Page, which pairs a __typename string with a
 * fragment handled by AliasProfileAdapter. Writing hands the writer to that adapter right after
 * __typename, with no field name of its own.
 */
package app.feed12

object TypenameDataAdapter3 : n4.a_2<MeldeTraSubscriptionFragment.Page> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): MeldeTraSubscriptionFragment.Page {
    var typename: String? = null
    while (reader.a1(RESPONSE_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // reader.m() and the fragment read come before the null check, so AliasProfileAdapter runs
    // even when __typename is missing.
    reader.m()
    val fragment = AliasProfileAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return MeldeTraSubscriptionFragment.Page(
      __typename = typename,
      pageOnAccountShortWithProfilePhotoFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: MeldeTraSubscriptionFragment.Page,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    AliasProfileAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountShortWithProfilePhotoFragment)
  }
}
