/*
 * Reads and writes QuestionSubscribeSaveMutation.Subscriber from a required id and
 * question_subscribe_unacknowledged_count. The count uses the b_2.k adapter in both directions and
 * is kept as read, with no fallback.
 */
package app.graphql.adapter

import app.graphql3.QuestionSubscribeSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object IdQuestionCountAdapter : a_2<QuestionSubscribeSaveMutation.Subscriber> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "question_subscribe_unacknowledged_count"
  )

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      QuestionSubscribeSaveMutation.Subscriber {
    var id: String? = null
    // The count is held under a shorter local name. The long response name appears only in
    // RESPONSE_NAMES, the constructor argument and the writer calls.
    var unacknowledgedCount: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = b_2.a.a(reader, customScalarAdapters)
        1 -> unacknowledgedCount = b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id is handed to n4.f_2.a with "id", while a missing count is simply left null.
    return QuestionSubscribeSaveMutation.Subscriber(
        id = id ?: n4.f_2.a(reader, "id"),
        question_subscribe_unacknowledged_count = unacknowledgedCount
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: QuestionSubscribeSaveMutation.Subscriber,
  ) {
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("question_subscribe_unacknowledged_count")
    b_2.k.b(writer, customScalarAdapters, value.question_subscribe_unacknowledged_count)
  }
}
