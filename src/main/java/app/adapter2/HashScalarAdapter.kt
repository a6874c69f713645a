/*
 * Converts CommentArticleStatus to and from its rawValue. b delegates to writeValue, which passes
 * rawValue to writer.F0. a reads reader.w0(), throws NullPointerException through !! when that is
 * null, and otherwise maps it with fromRawValue.
 */
package app.adapter2

import app.schema.CommentArticleStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object HashScalarAdapter : a_2<CommentArticleStatus> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CommentArticleStatus
  ): Unit = writeValue(writer, customScalarAdapters, value as CommentArticleStatus)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      CommentArticleStatus = CommentArticleStatus.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CommentArticleStatus
  ): Unit = writer.F0(value.rawValue)
}
