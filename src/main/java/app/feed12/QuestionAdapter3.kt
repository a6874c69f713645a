/*
 * Maps ArticleBlocksFragment.OnNorroVexQuestion to and from a single question entry whose value
 * goes through n4.b_2.d wrapping IdAdapter4; b delegates to writeValue and a reads in a loop over
 * reader.a1.
 */
package app.feed12

internal object QuestionAdapter3 : n4.a_2<ArticleBlocksFragment.OnNorroVexQuestion> {
  private val QUESTION_KEYS = listOf("question")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.OnNorroVexQuestion,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleBlocksFragment.OnNorroVexQuestion {
    var question: ArticleBlocksFragment.Question? = null

    while (true) {
      when (reader.a1(QUESTION_KEYS)) {
        0 -> question = n4.b_2.d(IdAdapter4, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleBlocksFragment.OnNorroVexQuestion(
      question = question ?: n4.f_2.a(reader, "question")
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.OnNorroVexQuestion,
  ) {
    writer.p0("question")
    n4.b_2.d(IdAdapter4, false, 1, null).b(writer, customScalarAdapters, value.question)
  }
}
