/*
 * Reads and writes a QuestionAcknowledgeMutation.Subscribe that holds one "subscriber" field,
 * handled by QuestionSubscribeAdapter inside n4.b_2.d. a loops until it gets an index other than
 * 0. b forwards to writeValue, which emits the "subscriber" name before the value.
 */
package app.graphql.adapter

import app.graphql3.QuestionAcknowledgeMutation.Subscribe
import app.graphql3.QuestionAcknowledgeMutation.Subscriber

object SubscriberDataAdapter : n4.a_2<Subscribe> {
  private val responseNames = listOf("subscriber")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Subscribe,
  ) {
    writeValue(writer, customScalarAdapters, value as Subscribe)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Subscribe {
    var subscriber: Subscriber? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> subscriber = n4.b_2.d(QuestionSubscribeAdapter, false, 1, null).a(reader,
            customScalarAdapters) as Subscriber?
        else -> break
      }
    }
    // When subscriber is still null, n4.f_2.a is called with "subscriber" in its place.
    return Subscribe(subscriber = subscriber ?: n4.f_2.a(reader, "subscriber"))
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Subscribe,
  ) {
    writer.p0("subscriber")
    n4.b_2.d(QuestionSubscribeAdapter, false, 1, null).b(writer, customScalarAdapters, value.subscriber)
  }
}
