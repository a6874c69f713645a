/*
 * Handles FeedItemData.Article, built from a __typename and an ArticleAudioFragment that
 * TeaserFragmentAdapter reads and writes. The fragment is read from the same reader after the
 * __typename loop. When writing, its output follows the __typename entry.
 */
package app.feed12

object ItemTypenameAdapter3 : n4.a_2<FeedItemData.Article> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemData.Article {
    var __typename: String? = null

    var audioFragment: ArticleAudioFragment? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    reader.m()
    audioFragment = TeaserFragmentAdapter.a(reader, customScalarAdapters)

    // The check comes after the fragment read, so TeaserFragmentAdapter.a has already run by the
    // time __typename is found missing.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return FeedItemData.Article(
      __typename = __typename,
      articleAudioFragment = audioFragment,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemData.Article) {
    toJson(writer, customScalarAdapters, value)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemData.Article) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    TeaserFragmentAdapter.toJson(writer, customScalarAdapters, value.articleAudioFragment)
  }
}
