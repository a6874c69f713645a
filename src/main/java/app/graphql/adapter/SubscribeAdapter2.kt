/*
 * Converts QuestionSubscribesQuery.SubscribeWrapper, whose single "subscribe" field goes through
 * TypenameFragmentAdapterC. That adapter is wrapped by n4.b_2.c with true and then by n4.b_2.b.
 * Reading and writing build the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql3.QuestionSubscribesQuery

object SubscribeAdapter2 :
    n4.a_2<QuestionSubscribesQuery.SubscribeWrapper> {
  private val RESPONSE_NAMES = listOf("subscribe")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      QuestionSubscribesQuery.SubscribeWrapper {
    var subscribe: QuestionSubscribesQuery.Subscribe? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // The result of the two-level wrapper is cast to a nullable Subscribe.
        0 -> subscribe =
          n4.b_2.b(n4.b_2.c(TypenameFragmentAdapterC, true)).a(reader, customScalarAdapters) as QuestionSubscribesQuery.Subscribe?
        else -> break
      }
    }
    // Unlike most adapters here, there is no fallback call for a missing field, so a response
    // without "subscribe" gives a null subscribe.
    return QuestionSubscribesQuery.SubscribeWrapper(
        subscribe = subscribe
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionSubscribesQuery.SubscribeWrapper
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionSubscribesQuery.SubscribeWrapper
  ) {
    writer.p0("subscribe")
    n4.b_2.b(n4.b_2.c(TypenameFragmentAdapterC, true)).b(writer, customScalarAdapters,
        value.subscribe)
  }
}
