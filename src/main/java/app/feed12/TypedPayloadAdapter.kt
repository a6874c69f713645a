package app.feed12

object TypedPayloadAdapter : n4.a_2<Activity2.Topic> {
  private val RESPONSE_NAMES = listOf("__typename" )
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Topic {
    var __typename :String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // back to the start of the object so the fragment adapter reads it as well
    reader.m()
    val topicShortFragment = ProfileAdapter2.a(reader, customScalarAdapters)

    if (__typename == null) {
      // reports the missing field and does not return
      n4.f_2.a(reader, "__typename")
    }

    // __typename goes in as read; the null check above must stay before this call, since on null
    // that check never returns.
    return Activity2.Topic(
        __typename = __typename,
        topicShortFragment = topicShortFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Topic) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Mirrors the read side: __typename first, then the fragment's fields in the same object.
    ProfileAdapter2.writeValue(writer, customScalarAdapters, value.topicShortFragment)
  }
}
