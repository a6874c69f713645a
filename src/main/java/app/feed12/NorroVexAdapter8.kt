/*
 * Reads and writes NorroVexPageNorroVexFragment, a value whose type name decides which of five
 * nested fragments it carries. fromJson first scans "__typename" and "stat_target", then replays
 * the same object once per fragment, rewinding the reader before each. toJson writes the two
 * scalar fields and then each present fragment through the adapter that read it.
 */
package app.feed12

public object NorroVexAdapter8 {
  /**
   * Index 0 of the reader's match is __typename and index 1 is stat_target, so reordering this
   * list would swap the branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "stat_target")

  public fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): NorroVexPageNorroVexFragment {
    // Starts from the __typename passed in, and a "__typename" field in the object replaces it.
    var __typename: String? = __typename
    var stat_target: String? = null
    // Each fragment stays null unless its block below runs.
    var onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle? = null
    var onNorroVexPage: NorroVexFragment2.OnNorroVexPage? = null
    var onNorroVexUser: NorroVexFragment2.OnNorroVexUser? = null
    var onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries? = null
    var onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion? = null
    do {
      val __root = reader.a1(RESPONSE_NAMES)
      when (__root) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // The parameter is non-null, so this throws only if branch 0 stored a null.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // each fragment is read from the same object, so the reader is rewound before it;
    // the conditional ones only when the __typename matches
    if (n4.l_2.b(n4.l_2.e("NorroVexArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexArticle = ArticleFeedItemBodyAdapter.resolve(reader, customScalarAdapters)
    }
    // The page fragment is read for every __typename, so onNorroVexPage is always set.
    reader.m()
    onNorroVexPage = PageAdapter9.resolve(reader, customScalarAdapters)
    if (n4.l_2.b(n4.l_2.e("NorroVexUser"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexUser = UserFieldAdapter.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("NorroVexSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexSeries = SeriesAdapter6.resolve(reader, customScalarAdapters)
    }
    // Example: for a __typename that passes only the NorroVexUser check, the result holds
    // onNorroVexPage and onNorroVexUser, while the article, series and question fragments remain
    // null.
    if (n4.l_2.b(n4.l_2.e("NorroVexQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onNorroVexQuestion = QuestionAdapter5.resolve(reader, customScalarAdapters)
    }
    // stat_target has no default, so if it is absent the value comes from n4.f_2.a.
    return NorroVexPageNorroVexFragment(
      __typename = __typename,
      stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
      onNorroVexArticle = onNorroVexArticle,
      onNorroVexPage = onNorroVexPage,
      onNorroVexUser = onNorroVexUser,
      onNorroVexSeries = onNorroVexSeries,
      onNorroVexQuestion = onNorroVexQuestion
    )
  }

  public fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NorroVexPageNorroVexFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    // Fragments are written in the same order fromJson reads them, and a null one adds nothing to
    // the output.
    value.onNorroVexArticle?.let { ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters, it) }
    // There is no null check because fromJson always fills onNorroVexPage.
    PageAdapter9.toJson(writer, customScalarAdapters, value.onNorroVexPage)
    value.onNorroVexUser?.let { UserFieldAdapter.writeUser(writer, customScalarAdapters, it) }
    value.onNorroVexSeries?.let { SeriesAdapter6.toJson(writer, customScalarAdapters, it) }
    value.onNorroVexQuestion?.let { QuestionAdapter5.write(writer, customScalarAdapters, it) }
  }
}
