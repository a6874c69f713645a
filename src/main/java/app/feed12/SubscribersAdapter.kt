/*
 * Converts QuestionFragment.Subscribers, whose single required key is count; a reads it and b
 * writes it.
 */
package app.feed12

/**
 * Reads QuestionFragment.Subscribers; its only field, count, is required.
 */
object SubscribersAdapter : n4.a_2<QuestionFragment.Subscribers> {
  private val RESPONSE_NAMES = listOf("count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionFragment.Subscribers {
    var count: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check on count comes after the loop, so the key may sit anywhere in the object; a
    // repeated count keeps the last value read.
    if (count == null) {
      n4.f_2.a(reader, "count")
    }
    return QuestionFragment.Subscribers(count)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionFragment.Subscribers) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
