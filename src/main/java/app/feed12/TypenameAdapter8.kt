/*
 * Maps ArticleCoverAndBlocksFragment.Data, a __typename paired with a topicMenuFragment. Only
 * __typename comes from the key loop; after reader.m() the same reader goes to
 * AccountSummaryAdapter.a, and writing mirrors this, emitting __typename then handing the writer
 * to AccountSummaryAdapter.write.
 */
package app.feed12

internal object TypenameAdapter8 : n4.a_2<ArticleCoverAndBlocksFragment.Data> {
  private val KEYS = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCoverAndBlocksFragment.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleCoverAndBlocksFragment.Data {
    var typename: String? = null

    while (true) {
      when (reader.a1(KEYS)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Runs after the loop and before AccountSummaryAdapter.a, which reads from this same reader.
    reader.m()
    val topicMenuFragment = AccountSummaryAdapter.a(reader, customScalarAdapters)
    return ArticleCoverAndBlocksFragment.Data(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      topicMenuFragment = topicMenuFragment
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCoverAndBlocksFragment.Data,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    return AccountSummaryAdapter.write(writer, customScalarAdapters,
        value.topicMenuFragment)
  }
}
