/*
 * Reads and writes a value whose __typename the caller has already consumed. The reader may still
 * supply a newer __typename. Then n4.l_2.b, given customScalarAdapters.c and .d, decides whether
 * the article part is read.
 */
package app.feed12

public object NorroVexArticleAdapter {
  private val TYPENAME_FIELD: List<String> = listOf("__typename")

  public fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): ArticleStatsFragment.OtherOrigin {
    // The local shadows the parameter so the loop can replace the caller's value.
    var __typename: String? = __typename

    while (true) {
      when (reader.a1(TYPENAME_FIELD)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The starting value is non-null, so this trips only if the loop stored null.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // ArticleDataAdapter reads, after reader.m(), only when the "NorroVexArticle" check passes;
    // otherwise onNorroVexArticle is null.
    val onFeedArticle =
        if (n4.l_2.b(n4.l_2.e("NorroVexArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleDataAdapter.a(reader, customScalarAdapters)
    } else null

    return ArticleStatsFragment.OtherOrigin(
      __typename = __typename,
      onNorroVexArticle = onFeedArticle
    )
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleStatsFragment.OtherOrigin,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // With no article part, only __typename is written.
    if (value.onNorroVexArticle != null) {
      ArticleDataAdapter.toJson(writer, customScalarAdapters, value.onNorroVexArticle)
    }
  }
}
