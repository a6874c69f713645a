/*
 * Reads and writes NotificationCommentArticleReplyFragment.Article. a loops over reader.a1 for
 * __typename, then calls reader.m() and InvestFragmentAdapter.a to fill
 * notificationArticleInfoFragment. writeTo emits __typename and hands that fragment to
 * InvestFragmentAdapter.toJson.
 */
package app.feed12

object TypedObjectAdapter3 : n4.a_2<NotificationCommentArticleReplyFragment.Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NotificationCommentArticleReplyFragment.Article,
  ): Unit = writeTo(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationCommentArticleReplyFragment.Article {
    var typename: String? = null
    loop@while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.m()
    val notificationArticleInfoFragment = InvestFragmentAdapter.a(reader,
        customScalarAdapters)
    return NotificationCommentArticleReplyFragment.Article(
      __typename = if (typename == null) n4.f_2.a(reader, "__typename") else typename,
      notificationArticleInfoFragment = notificationArticleInfoFragment
    )
  }

  fun writeTo(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationCommentArticleReplyFragment.Article,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment here; its adapter's output follows straight after
    // __typename.
    InvestFragmentAdapter.toJson(writer, customScalarAdapters, value.notificationArticleInfoFragment)
  }
}
