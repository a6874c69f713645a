/*
 * Converts between a response object and FeedQueryData.Article, which pairs the object's
 * __typename with an article fragment. Reading collects __typename and then passes the same reader
 * to PageFragmentAdapter4.resolve. Writing emits __typename first and then lets
 * PageFragmentAdapter4.accept add the fragment's fields.
 */
package app.feed12

object FeedItemWrapperAdapter2 : n4.a_2<FeedQueryData.Article> {
  private val RESPONSE_FIELDS = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Article {
    var __typename: String? = null
    while(true) {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m()
    // reader.m() runs after the field loop ends, so the fragment is read from whatever reader
    // state that call leaves.
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    return FeedQueryData.Article(__typename ?: n4.f_2.a(reader, "__typename"), articleFragment)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.Article,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.Article,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
  }
}
