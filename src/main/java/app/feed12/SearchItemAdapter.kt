/*
 * Picks the reader for a search item by its type name, and the writer by the runtime class of the
 * value.
 */
package app.feed12

object SearchItemAdapter : n4.a_2<ArticleSearchItem> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleSearchItem {
    val typeName = r4.g_2.a(reader)

    // Only the exact string "SearchItemArticle" goes to BlockFragmentAdapter2. Every other type
    // name, unknown ones included, goes to SearchItemAdapter15.
    return when (typeName) { 
      "SearchItemArticle" -> BlockFragmentAdapter2.readBlockFragment(reader, customScalarAdapters, typeName)
      else -> SearchItemAdapter15.readItem(reader, customScalarAdapters, typeName)
    }
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSearchItem,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSearchItem,
  ) {
    // A value of neither class matches any branch, so nothing is written for it.
    when (value) {
      is SearchItemArticleFragmentData -> BlockFragmentAdapter2.writeBlockFragment(writer, customScalarAdapters, value)
      is OtherSearchItemArticleFragment -> SearchItemAdapter15.writeItem(writer, customScalarAdapters, value)
    }
  }
}
