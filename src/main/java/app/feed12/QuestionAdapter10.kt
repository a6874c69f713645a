/*
 * Reads and writes an OnFeedItemQuestion by its one "question" field, using the same
 * ZalreVioFragmentAdapter wrapping for both directions.
 */
package app.feed12

import app.feed12.FeedQueryData.Question5
import app.feed12.FeedQueryData.OnFeedItemQuestion

object QuestionAdapter10 : n4.a_2<OnFeedItemQuestion> {
  // Field names the reader matches, by index
  private val RESPONSE_NAMES = listOf("question")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFeedItemQuestion {
    var question: Question5? = null
    // Reading stops at the first index from a1 other than 0. If question was never read, the value
    // n4.f_2.a returns for this field is used instead.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> question = n4.b_2.c(ZalreVioFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnFeedItemQuestion(
      question = question ?: n4.f_2.a(reader, "question")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFeedItemQuestion) {
    writer.p0("question")
    n4.b_2.c(ZalreVioFragmentAdapter, true).b(writer, customScalarAdapters, value.question)
  }
}
