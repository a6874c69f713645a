/*
 * Reads CommentArticleFragment.Creator in two passes over one object: a scan for "__typename",
 * then, after rewinding, a read of the whole object by ArticleAttachmentAdapter into
 * accountFragment. Writing emits __typename and then the fragment's fields into the same writer.
 */
package app.feed12

public object TypenameAdapter23 : n4.a_2<CommentArticleFragment.Creator> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleFragment.Creator {
    var _typename: String? = null
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // rewind so the fragment adapter reads the same object
    reader.m()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    // The __typename fallback runs only after the fragment read, since the fragment is resolved
    // first.
    return CommentArticleFragment.Creator(
      __typename = _typename ?: n4.f_2.a(reader, "__typename"),
      accountFragment = accountFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleFragment.Creator) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
  }
}
