/*
 * Converts ArticleStatsFragment.OnPage in both directions. a fills local id and auth from the keys
 * the reader reports, then builds the object. b only forwards to writeValue, which writes id
 * before auth.
 */
package app.feed12

/**
 * Reads and writes ArticleStatsFragment.OnPage from the response object's "id" and "auth" fields.
 */
object AuthDataAdapter : n4.a_2<ArticleStatsFragment.OnPage> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "auth")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleStatsFragment.OnPage {
    var id: String? = null
    var auth: ArticleStatsFragment.Auth1? = null
    // Each index from reader.a1 picks the matching RESPONSE_NAMES entry: 0 for id, 1 for auth. Any
    // other value ends the loop, and a repeated index overwrites the earlier value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> auth = n4.b_2.b(n4.b_2.d(InsightsAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked, so a response without auth still builds an OnPage with auth left null.
    require(id != null) {
      n4.f_2.a(reader, "id")
    }
    return ArticleStatsFragment.OnPage(
      id = id,
      auth = auth,
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleStatsFragment.OnPage,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleStatsFragment.OnPage,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(InsightsAdapter, false)).b(writer, customScalarAdapters, value.auth)
  }
}
