/*
 * Reads and writes UserPersonalInfoFragment.Apple, whose only field is id.
 */
package app.feed12

import app.feed12.UserPersonalInfoFragment.Apple

object FeedItemIdAdapter : n4.a_2<Apple> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Apple {
    var apple: String? = null
    // The loop runs while index 0 comes back, so a repeated id keeps its last value.
    while (reader.a1(RESPONSE_NAMES) == 0) {
      apple = n4.b_2.a.a(reader, customScalarAdapters)
    }
    return Apple(
      apple ?: n4.f_2.a(reader, "id"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Apple,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
  }
}
