/*
 * Reads and writes the single article field of a notification-qualified article fragment. The
 * nested value is delegated to TypenameFragmentAdapter2, wrapped by n4.b_2.c with true.
 */
package app.feed12

object ArticleWrapperAdapter2 : n4.a_2<NotificationQualifiedArticleFragment> {
  private val FIELD_NAMES: List<String> = listOf("article")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationQualifiedArticleFragment {
    var article: NotificationQualifiedArticleFragment.Article? = null
    // The labelled loop exits on any index other than 0, so a repeated article field just
    // overwrites the earlier value.
    loop@ while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> article =
            n4.b_2.c(TypenameFragmentAdapter2, true).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing article field is reported to n4.f_2.a under its name.
    if (article == null) {
      n4.f_2.a(reader, "article")
    }

    return NotificationQualifiedArticleFragment(
      article = article
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationQualifiedArticleFragment,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationQualifiedArticleFragment,
  ) {
    writer.p0("article")
    n4.b_2.c(TypenameFragmentAdapter2, true).b(writer, customScalarAdapters, value.article)
  }
}
