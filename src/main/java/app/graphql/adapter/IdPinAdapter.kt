/*
 * Reads and writes PinTopicSaveMutation.Topic, which pairs a required id with a pin. The pin goes
 * through ActionAdapter11, wrapped first by b_2.d and then by b_2.b, on both sides.
 */
package app.graphql.adapter

import app.graphql3.PinTopicSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object IdPinAdapter : a_2<PinTopicSaveMutation.Topic> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "pin"
  )

  public override fun a(reader: f_2, customScalarAdapters: a0_2): PinTopicSaveMutation.Topic {
    var id: String? = null
    var pin: PinTopicSaveMutation.Pin? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = b_2.a.a(reader, customScalarAdapters)
        1 -> pin = b_2.b(b_2.d(ActionAdapter11, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id gets the n4.f_2.a fallback. pin is passed through as read, so a Topic built without
    // a pin field holds null.
    return PinTopicSaveMutation.Topic(
        id = id ?: n4.f_2.a(reader, "id"),
        pin = pin
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PinTopicSaveMutation.Topic,
  ) {
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("pin")
    b_2.b(b_2.d(ActionAdapter11, false)).b(writer, customScalarAdapters, value.pin)
  }
}
