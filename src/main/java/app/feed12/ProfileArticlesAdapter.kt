/*
 * Converts a SeriesNavigationFragment to and from its id, profile and articles fields, passing the
 * nested objects to TitleOnlyAdapter and SeriesNavigationAdapter through the same wrapper call on
 * both read and write.
 */
package app.feed12

object ProfileArticlesAdapter : n4.a_2<SeriesNavigationFragment> {
  private val RESPONSE_NAMES = listOf("id", "profile", "articles")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesNavigationFragment {
    var id: String? = null
    var profile: SeriesNavigationFragment.Profile? = null
    var articles: SeriesNavigationFragment.Articles? = null
    // Each index from reader.a1 picks the field to fill, a repeated key overwrites the earlier
    // value, and any other index ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> profile = n4.b_2.d(TitleOnlyAdapter, false, 1, null).a(reader, customScalarAdapters)
        2 -> articles = n4.b_2.d(SeriesNavigationAdapter, false, 1, null)
          .a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required here, so each is checked once the loop has ended.
    if (id == null) n4.f_2.a(reader, "id")
    if (profile == null) n4.f_2.a(reader, "profile")
    if (articles == null) n4.f_2.a(reader, "articles")
    return SeriesNavigationFragment(
      id = id,
      profile = profile,
      articles = articles
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SeriesNavigationFragment
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("profile")
    n4.b_2.d(TitleOnlyAdapter, false, 1, null).b(writer, customScalarAdapters, value.profile)
    writer.p0("articles")
    n4.b_2.d(SeriesNavigationAdapter, false, 1, null).b(writer, customScalarAdapters, value.articles)
  }
}
