/*
 * Reads and writes the article-quarantine variant of NotificationItem from one object. a takes
 * __typename, rewinds the reader, and lets ArticleReferenceAdapter parse the same object into the
 * value stored as notificationQuarantinedArticleFragment.
 */
package app.feed12

object TypedFragmentAdapter6 : n4.a_2<NotificationItem.OnNotificationArticleQuarantine> {
  private val RESPONSE_NAMES = listOf("__typename" )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationItem.OnNotificationArticleQuarantine {
    var __typename :String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // back to the start of the object so the fragment adapter reads it as well
    reader.m()
    // The fragment is parsed before the __typename check, so a missing __typename is reported only
    // after ArticleReferenceAdapter has run on the rewound object.
    val articleReferenceFragment = ArticleReferenceAdapter.a(reader, customScalarAdapters)

    if (__typename == null) {
      // reports the missing field and does not return
      n4.f_2.a(reader, "__typename")
    }

    return NotificationItem.OnNotificationArticleQuarantine(
        __typename = __typename,
    notificationQuarantinedArticleFragment= articleReferenceFragment
    )
  }

  /**
   * Unlike __typename, no key is written before the toJson call, so the fragment follows
   * __typename without a name of its own.
   */
  override fun b(writer: r4.h_2,
      customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationArticleQuarantine) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    ArticleReferenceAdapter.toJson(writer, customScalarAdapters, value.notificationQuarantinedArticleFragment)
  }
}
