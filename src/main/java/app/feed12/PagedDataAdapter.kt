/*
 * Reads and writes QuestionFragment.Range1, made of an optional before string and a data list
 * whose items go through TypedContentAdapter. b forwards to writePagedData, which writes before
 * and then data.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object PagedDataAdapter : a_2<QuestionFragment.Range1> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): QuestionFragment.Range1 {
    var before: String? = null
    var data: List<QuestionFragment.Data1>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // before is read through b_2.i and may stay null, since no fallback is applied to it when
        // the object is built.
        0 -> before = b_2.i.a(reader, customScalarAdapters)
        // The item adapter b_2.c(TypedContentAdapter, true) is wrapped once more by b_2.a to
        // produce the List type of data. A missing data field is filled from n4.f_2.a with the key
        // data.
        1 -> data = b_2.a(b_2.c(TypedContentAdapter,true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return QuestionFragment.Range1(
      before = before,
      data = data ?: n4.f_2.a(reader, "data")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionFragment.Range1) {
    writePagedData(writer, customScalarAdapters, value)
  }

  fun writePagedData(writer: h_2, customScalarAdapters: a0_2, value: QuestionFragment.Range1) {
    writer.p0("before")
    b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    // Same b_2.a(b_2.c(TypedContentAdapter, true)) wrapping as on read; change both together.
    b_2.a(b_2.c(TypedContentAdapter,true)).b(writer, customScalarAdapters, value.data)
  }
}
