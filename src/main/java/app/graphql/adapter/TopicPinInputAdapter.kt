/*
 * Writes the variables of a PinTopicSaveMutation: topicId through n4.b_2.a, then pinAction through
 * IdentifierScalarAdapter, both unconditionally and in that order.
 */
package app.graphql.adapter

import app.adapter2.IdentifierScalarAdapter
import app.graphql3.PinTopicSaveMutation

object TopicPinInputAdapter {
  fun write(
    writer: r4.h_2,
    value: PinTopicSaveMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    with(writer) {
      p0("topicId")
      n4.b_2.a.b(this, customScalarAdapters, value.topicId)
      p0("pinAction")
      IdentifierScalarAdapter.writeValue(this, customScalarAdapters, value.pinAction)
    }
  }
}
