/*
 * Reads an object that has a type name and a nested question fragment read from that same object,
 * and writes the type name followed by the fragment's own entries.
 */
package app.feed12

object TypedValueAdapter : n4.a_2<NotificationQuestionAnswerFragment.Question2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationQuestionAnswerFragment.Question2 {
    var typename: String? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.m()
    val questionNotificationFragment = CollectionItemAdapter.a(reader, customScalarAdapters)
    // The typename check runs only after the fragment has been read, so a missing type name is
    // reported after that whole read.
    if(typename == null) n4.f_2.a(reader, "__typename")
    return NotificationQuestionAnswerFragment.Question2(
        typename = typename,
        questionNotificationFragment = questionNotificationFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: NotificationQuestionAnswerFragment.Question2) {
    writeTypedValue(writer, customScalarAdapters, value)
  }

  fun writeTypedValue(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: NotificationQuestionAnswerFragment.Question2) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment is written with no key of its own, so its entries land in the same object right
    // after __typename.
    CollectionItemAdapter.write(writer, customScalarAdapters, value.questionNotificationFragment)
  }
}
