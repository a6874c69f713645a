/*
 * Converts QuestionAcknowledgeMutation.Subscriber, which has two fields: "id", read as a String,
 * and "question_subscribe_unacknowledged_count", read as an Int. Reading and writing use the same
 * field names in the same order.
 */
package app.graphql.adapter

import app.graphql3.QuestionAcknowledgeMutation

object QuestionSubscribeAdapter :
    n4.a_2<QuestionAcknowledgeMutation.Subscriber> {
  /**
   * Spreading the array gives the same two-element list as passing the names directly. "id" is
   * index 0 and the count is index 1.
   */
  private val RESPONSE_NAMES = listOf(*arrayOf(
      "id",
      "question_subscribe_unacknowledged_count"
  ))

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      QuestionAcknowledgeMutation.Subscriber {
    var id: String? = null
    var readerValue: Int? = null
    while (true) {
      // Index 1 reads the count through n4.b_2.k and casts the result to Int?.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> readerValue = n4.b_2.k.a(reader, customScalarAdapters) as Int?
        else -> break
      }
    }
    // Only id has a fallback. When the count is missing it stays null, because the constructor
    // takes it as it is.
    return QuestionAcknowledgeMutation.Subscriber(
        id = id ?: n4.f_2.a(reader, "id"),
        question_subscribe_unacknowledged_count = readerValue
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionAcknowledgeMutation.Subscriber
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionAcknowledgeMutation.Subscriber
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("question_subscribe_unacknowledged_count")
    // The count is written with n4.b_2.k, the same adapter used to read it.
    n4.b_2.k.b(writer, customScalarAdapters, value.question_subscribe_unacknowledged_count)
  }
}
