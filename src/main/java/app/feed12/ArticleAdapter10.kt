/*
 * Parses and writes a NotificationQuestionAnswerFragment whose only field is article, handled by
 * QuestionAdapter4 wrapped through n4.b_2.c with false.
 */
package app.feed12

object ArticleAdapter10 : n4.a_2<NotificationQuestionAnswerFragment> {
  private val RESPONSE_NAMES = listOf("article")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationQuestionAnswerFragment {
    var _article: NotificationQuestionAnswerFragment.Article? = null
    // Loops while reader.a1 matches the single listed name. If article never appears, n4.f_2.a
    // receives the reader and field name in place of a value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> _article = n4.b_2.c(QuestionAdapter4, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return NotificationQuestionAnswerFragment(
      article = _article ?: n4.f_2.a(reader, "article"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NotificationQuestionAnswerFragment,
  ) {
    writer.p0("article")
    n4.b_2.c(QuestionAdapter4, false).b(writer, customScalarAdapters, value.article)
  }
}
