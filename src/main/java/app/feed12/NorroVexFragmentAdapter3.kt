/*
 * Maps a NorroVex response object to NorroVexArticleFragment and back, starting from a typename
 * the caller already holds. The article body is always read and written. Each of the four
 * type-conditioned branches stays null unless the type check against __typename passes, and write
 * emits only the branches that are non-null.
 */
package app.feed12

/**
 * Reads and writes NorroVexArticleFragment in this order: __typename and stat_target, then the
 * article body fragment, then the four NorroVex* fragments whose type condition matches.
 */
object NorroVexFragmentAdapter3 {
  private val RESPONSE_FIELDS = listOf(
    "__typename",
    "stat_target"
  )

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): NorroVexArticleFragment {
    // Seeded from the caller's typename, so the check below passes even when the response has no
    // __typename field. A value read in the loop replaces it.
    var __typename: String? = typename
    var stat_target: String? = null
    var onNorroVexPage: NorroVexFragment2.OnNorroVexPage? = null
    var onNorroVexUser: NorroVexFragment2.OnNorroVexUser? = null
    var onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries? = null
    var onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion? = null
    while(true) {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    reader.m()
    // The article body is read for every typename, so onNorroVexArticle is always set.
    val onNorroVexArticle = ArticleFeedItemBodyAdapter.read(reader, customScalarAdapters)

    // The four checks are independent rather than an else-if chain, so anywhere from zero to four
    // branches can be filled for one typename. Each filled branch gets its own reader.m() call
    // before its read.
    if (n4.l_2.b(n4.l_2.e("NorroVexPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexPage = PageAdapter9.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("NorroVexUser"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexUser = UserFieldAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("NorroVexSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexSeries = SeriesAdapter6.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("NorroVexQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexQuestion = QuestionAdapter5.read(reader, customScalarAdapters)
    }
    // stat_target has no seed, so when the loop never read it the value comes from n4.f_2.a
    // instead.
    return NorroVexArticleFragment(__typename, stat_target ?: n4.f_2.a(reader, "stat_target"), onNorroVexArticle, onNorroVexPage, onNorroVexUser, onNorroVexSeries, onNorroVexQuestion)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NorroVexArticleFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    // Unlike the four branches below, the body has no null guard because read always sets it.
    ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters, value.onNorroVexArticle)

    if (value.onNorroVexPage != null) {
      PageAdapter9.toJson(writer, customScalarAdapters, value.onNorroVexPage)
    }
    if (value.onNorroVexUser != null) {
      // The user branch goes through writeUser, while the other branches use toJson or write.
      UserFieldAdapter.writeUser(writer, customScalarAdapters, value.onNorroVexUser)
    }
    if (value.onNorroVexSeries != null) {
      SeriesAdapter6.toJson(writer, customScalarAdapters, value.onNorroVexSeries)
    }
    if (value.onNorroVexQuestion != null) {
      QuestionAdapter5.write(writer, customScalarAdapters, value.onNorroVexQuestion)
    }
  }
}
