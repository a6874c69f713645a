/*
 * Converts TopicQuery.Data, whose "topic" field goes through TypenameAdapter16, wrapped by
 * n4.b_2.c with true and then by n4.b_2.b. Method a reads the field and b forwards to write.
 */
package app.graphql.adapter

import app.graphql3.TopicQuery

object TopicAdapter4 : n4.a_2<TopicQuery.Data> {
  private val RESPONSE_NAMES = listOf(
      "topic"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      TopicQuery.Data {
    var topic: TopicQuery.Topic? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> topic = n4.b_2.b(n4.b_2.c(TypenameAdapter16,
      		true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No fallback here: an unassigned topic reaches Data as null.
    return TopicQuery.Data(
      topic = topic
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: TopicQuery.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: TopicQuery.Data
  ) {
    writer.p0("topic")
    n4.b_2.b(n4.b_2.c(TypenameAdapter16,
        true)).b(writer, customScalarAdapters, value.topic)
  }
}
