/*
 * Reads and writes an ArticleCommentsFragment.Data1, made of a __typename string and a
 * commentArticleFragment handled by PostAdapter3. Reading gathers __typename, calls reader.m(),
 * then lets PostAdapter3.a read from the same reader. Writing emits __typename and then calls
 * PostAdapter3.writeValue with the nested fragment.
 */
package app.feed12

object TypenameFragmentAdapter17 : n4.a_2<ArticleCommentsFragment.Data1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleCommentsFragment.Data1 {
    var __typename: String? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val commentArticleFragment = PostAdapter3.a(reader, customScalarAdapters)

    // This check runs only after PostAdapter3.a has finished, so the nested fragment is read even
    // when __typename is still null at this point.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return ArticleCommentsFragment.Data1(__typename = __typename, commentArticleFragment = commentArticleFragment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleCommentsFragment.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCommentsFragment.Data1,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
