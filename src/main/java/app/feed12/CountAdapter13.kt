/*
 * Converts TopicShortFragment.Followers, an object with only a "count" key, to and from a reader
 * and writer. a() fills a nullable local in a loop and then builds the object, while b() hands off
 * to writeValue.
 */
package app.feed12

/**
 * @see TopicShortFragment.Followers
 */
public object CountAdapter13 : n4.a_2<TopicShortFragment.Followers> {
  private val RESPONSE_NAMES = listOf("count")

  public override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: TopicShortFragment.Followers) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicShortFragment.Followers {
    var count: Int? = null
    while (true) {
      // Only index 0 of RESPONSE_NAMES, "count", is stored. Any other return value ends the loop,
      // whether or not the key was seen.
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (count == null) {
      n4.f_2.a(reader, "count")
    }
    return TopicShortFragment.Followers(count)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: TopicShortFragment.Followers,
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
