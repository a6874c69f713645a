/*
 * Reads and writes QuestionAcknowledgeMutation.Question_acknowledge. It holds __typename, an
 * optional subscribe value read through SubscriberDataAdapter, and questionFragment. a reads both
 * fields, then calls reader.m() and hands the same reader to SubscribableEntityAdapter.resolve. b
 * writes the two fields, then lets SubscribableEntityAdapter.toJson add the fragment's output to
 * the same writer.
 */
package app.graphql.adapter

import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionAcknowledgeMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object SubscribeAdapter : a_2<QuestionAcknowledgeMutation.Question_acknowledge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "subscribe"
  )

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      QuestionAcknowledgeMutation.Question_acknowledge {
    var typename: String? = null
    var subscribe: QuestionAcknowledgeMutation.Subscribe? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        1 -> subscribe = b_2.b(b_2.d(SubscriberDataAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // go back to the start of the object to read the fragment fields
    reader.m()
    val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
    // __typename falls back to n4.f_2.a when it was not read, while subscribe may stay null.
    return QuestionAcknowledgeMutation.Question_acknowledge(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      subscribe = subscribe,
      questionFragment = questionFragment
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: QuestionAcknowledgeMutation.Question_acknowledge,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("subscribe")
    b_2.b(b_2.d(SubscriberDataAdapter, false)).b(writer, customScalarAdapters, value.subscribe)
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
