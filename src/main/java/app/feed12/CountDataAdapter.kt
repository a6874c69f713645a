/*
 * Reads and writes UserFollowingSummaryFragment.TopicFollowings, which holds just a count. a()
 * loops until the when falls through, then constructs the object, and b() and writeValue emit the
 * single "count" key.
 */
package app.feed12

/**
 * @see UserFollowingSummaryFragment.TopicFollowings
 */
public object CountDataAdapter : n4.a_2<UserFollowingSummaryFragment.TopicFollowings> {
  private val RESPONSE_NAMES = listOf("count")

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserFollowingSummaryFragment.TopicFollowings,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserFollowingSummaryFragment.TopicFollowings {
    var count: Int? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without a "count" key leaves count null, so n4.f_2.a is called with that key name
    // before the constructor is reached.
    if (count == null) {
      n4.f_2.a(reader, "count")
    }
    return UserFollowingSummaryFragment.TopicFollowings(count)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserFollowingSummaryFragment.TopicFollowings,
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
