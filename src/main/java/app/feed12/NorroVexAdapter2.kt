/*
 * Reads and writes ArticleBlocksFragment.OtherOrigin: a type name, a stat_target string and five
 * optional parts, one per NorroVex type. Reading first takes __typename and stat_target in any
 * order. It then tests the name against each of the five type names in turn, and each passing test
 * calls reader.m() and hands the reader to that type's adapter. Writing emits __typename and
 * stat_target, then each non-null part in the same order as reading.
 */
package app.feed12

object NorroVexAdapter2 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "stat_target")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): ArticleBlocksFragment.OtherOrigin {
    // Starts from the caller's name; a __typename field in the input replaces it.
    var typename: String? = typename
    var onNorroVexArticle: ArticleBlocksFragment.OnNorroVexArticle? = null
    var onNorroVexPage: ArticleBlocksFragment.OnNorroVexPage? = null
    var onNorroVexUser: ArticleBlocksFragment.OnNorroVexUser? = null
    var onNorroVexSeries: ArticleBlocksFragment.OnNorroVexSeries? = null
    var onNorroVexQuestion: ArticleBlocksFragment.OnNorroVexQuestion? = null
    var stat_target: String? = null
    // Index 0 is __typename and 1 is stat_target; any other result stops the loop and the type
    // tests begin.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null is possible only when the loop read a null name, since the caller's value is non-null.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // The five tests are separate ifs, not an else chain. More than one part can be filled when
    // l_2 passes for several names, and reader.m() then runs once before each of those adapters.
    if (n4.l_2.b(
        n4.l_2.e("NorroVexArticle"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      onNorroVexArticle = ArticleHolderAdapter2.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NorroVexPage"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      onNorroVexPage = PageResponseAdapter.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NorroVexUser"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      onNorroVexUser = UserAdapter3.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NorroVexSeries"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      onNorroVexSeries = SeriesDataAdapter.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NorroVexQuestion"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      onNorroVexQuestion = QuestionAdapter3.resolve(reader, customScalarAdapters)
    }
    // This check comes after all five adapter calls, so those calls still happen when stat_target
    // is missing.
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }
    return ArticleBlocksFragment.OtherOrigin(
      __typename = typename,
      stat_target = stat_target,
      onNorroVexArticle = onNorroVexArticle,
      onNorroVexPage = onNorroVexPage,
      onNorroVexUser = onNorroVexUser,
      onNorroVexSeries = onNorroVexSeries,
      onNorroVexQuestion = onNorroVexQuestion,
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.OtherOrigin,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    if (value.onNorroVexArticle != null) {
      ArticleHolderAdapter2.accept(writer, customScalarAdapters, value.onNorroVexArticle)
    }
    if (value.onNorroVexPage != null) {
      PageResponseAdapter.toJson(writer, customScalarAdapters, value.onNorroVexPage)
    }
    if (value.onNorroVexUser != null) {
      UserAdapter3.accept(writer, customScalarAdapters, value.onNorroVexUser)
    }
    if (value.onNorroVexSeries != null) {
      SeriesDataAdapter.writeValue(writer, customScalarAdapters, value.onNorroVexSeries)
    }
    if (value.onNorroVexQuestion != null) {
      QuestionAdapter3.writeValue(writer, customScalarAdapters, value.onNorroVexQuestion)
    }
  }
}
