/*
 * Reads and writes QuestionSubscribesQuery.Range. a fills before and data by the index the reader
 * returns for RESPONSE_NAMES, and b writes them back in that same order.
 */
package app.graphql.adapter

import app.graphql3.QuestionSubscribesQuery

object BeforeDataAdapter12 : n4.a_2<QuestionSubscribesQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionSubscribesQuery.Range {
    var before: String? = null
    var data: List<QuestionSubscribesQuery.SubscribeWrapper>? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        // Each list element goes through SubscribeAdapter2, wrapped first by n4.b_2.c and then by
        // n4.b_2.a. b uses the same nesting, so reading and writing stay matched.
        1 -> data = n4.b_2.a(n4.b_2.c(SubscribeAdapter2)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // before is passed on even when it is null. If data never matched, n4.f_2.a(reader, "data")
    // supplies the value instead.
    return QuestionSubscribesQuery.Range(
        before = before,
        data = data ?: n4.f_2.a(reader, "data")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionSubscribesQuery.Range,
  ) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)

    writer.p0("data")
    n4.b_2.a(n4.b_2.c(SubscribeAdapter2)).d(writer, customScalarAdapters, value.data)
  }
}
