/*
 * Reads and writes the article object of a shared-article notification. Only __typename is scanned
 * directly; InvestFragmentAdapter then parses the same object into
 * notificationArticleInfoFragment. Writing emits __typename followed by that fragment's fields.
 */
package app.feed12

object ReviewDataAdapter : n4.a_2<NotificationArticleShareFragment.Article> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleShareFragment.Article) {
    writeData(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationArticleShareFragment.Article {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment reads the same fields
    reader.m()
    val notificationArticleInfoFragment = InvestFragmentAdapter.a(reader, customScalarAdapters)

    // This check runs after InvestFragmentAdapter has read the object, so the fragment is parsed
    // even when __typename is missing, and the missing name then goes to n4.f_2.a.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return NotificationArticleShareFragment.Article(
      __typename = typename,
      notificationArticleInfoFragment = notificationArticleInfoFragment
    )
  }

  fun writeData(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleShareFragment.Article) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    InvestFragmentAdapter.accept(writer, customScalarAdapters, value.notificationArticleInfoFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
