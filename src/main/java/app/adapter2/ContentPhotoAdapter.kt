/*
 * Writes an InboxMessageInput and throws IllegalStateException on read. Both fields are optional:
 * content and then photo are each written, key first and then the String value, only when that
 * field is a y0_2.c_2.
 */
package app.adapter2

import app.schema.InboxMessageInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object ContentPhotoAdapter : a_2<InboxMessageInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: InboxMessageInput
  ): Unit = writeValue(writer, customScalarAdapters, value as InboxMessageInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      InboxMessageInput {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: InboxMessageInput
  ) {
    if (value.content is y0_2.c_2<*>) {
      writer.p0("content")
      b_2.e<String?>(b_2.i).d(writer, customScalarAdapters,
          value.content)
    }

    // photo is checked on its own, so photo can be written without content. If neither field is a
    // c_2, writeValue writes nothing.
    if (value.photo is y0_2.c_2<*>) {
      writer.p0("photo")
      b_2.e<String?>(b_2.i).d(writer, customScalarAdapters,
          value.photo)
    }
  }
}
