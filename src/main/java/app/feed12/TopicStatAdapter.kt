/*
 * Maps FeedQueryData.Topic2 to and from its id, stat_target and topic keys. a() fills three
 * nullable locals in a loop, checks each, and then builds the object; b() hands off to writeValue.
 * The nested topic value goes through TypenameWrapperAdapter9 wrapped by n4.b_2.c with true.
 */
package app.feed12

/**
 * @see FeedQueryData.Topic2
 */
public object TopicStatAdapter : n4.a_2<FeedQueryData.Topic2> {
  /**
   * The when branches in a() depend on this order: 0 for id, 1 for stat_target, 2 for topic.
   * Reordering the list without the branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("id", "stat_target", "topic")

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedQueryData.Topic2,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedQueryData.Topic2 {
    var id: String? = null
    var stat_target: String? = null
    var topic: FeedQueryData.Topic3? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> topic = n4.b_2.c(TypenameWrapperAdapter9, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the three keys is checked in turn, and n4.f_2.a is called with the missing key's
    // name. Topic2 is constructed only after all three checks.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }
    if (topic == null) {
      n4.f_2.a(reader, "topic")
    }
    return FeedQueryData.Topic2(id, stat_target, topic)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedQueryData.Topic2,
  ) {
    // Keys are written in RESPONSE_NAMES order. "topic" uses the same TypenameWrapperAdapter9 wrapping as
    // a(), so both directions stay in step.
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    writer.p0("topic")
    n4.b_2.c(TypenameWrapperAdapter9, true).b(writer, customScalarAdapters, value.topic)
  }
}
