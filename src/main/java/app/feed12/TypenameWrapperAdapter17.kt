/*
 * Reads and writes QuestionSubscribeFragment.Question2, which pairs a __typename with a fragment
 * parsed by QuestionAdapter2. Reading scans for __typename, calls m() on the reader, then lets
 * QuestionAdapter2.a read it. Writing emits __typename and then passes the value's fragment to
 * QuestionAdapter2.b.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.feed12.QuestionSubscribeFragment.Question2
import r4.h_2

object TypenameWrapperAdapter17 : a_2<Question2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): Question2 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.m()
    // QuestionAdapter2.a runs whatever the typename is, so questionTeaserWithSubscriptionFragment
    // is always set from it.
    val questionTeaser = QuestionAdapter2.a(reader, customScalarAdapters)
    // A missing __typename is filled from n4.f_2.a. This differs from SearchItemAdapter9, which
    // throws its own IllegalStateException.
    return Question2(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      questionTeaserWithSubscriptionFragment = questionTeaser
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: Question2) {
    writeTypenameWrapper(writer, customScalarAdapters, value)
  }

  fun writeTypenameWrapper(writer: h_2, customScalarAdapters: a0_2, value: Question2) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    QuestionAdapter2.b(writer, customScalarAdapters, value.questionTeaserWithSubscriptionFragment)
  }
}
