/*
 * Converts ArticleAttachmentKind to and from its rawValue: a feeds the w0 result to fromRawValue,
 * and b goes through write, which gives rawValue to F0.
 */
package app.adapter2

import app.schema.ArticleAttachmentKind
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object ArticleAttachmentKindAdapter : a_2<ArticleAttachmentKind> {
  /**
   * A null from w0 stops at !! with a NullPointerException before fromRawValue runs.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleAttachmentKind =
      ArticleAttachmentKind.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleAttachmentKind) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: ArticleAttachmentKind) {
    writer.F0(value.rawValue)
  }
}
