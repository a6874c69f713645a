/*
 * Maps ArticleStatus to and from its raw string: b passes the value through writeValue, which
 * emits rawValue, and a looks the read string up with findByRawValue.
 */
package app.adapter2

import app.schema.ArticleStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object CategoryAdapter : a_2<ArticleStatus> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ArticleStatus
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ArticleStatus {
    // A null read fails at the !! with NullPointerException.
    val __string = reader.w0()!!
    return ArticleStatus.findByRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ArticleStatus
  ) {
    writer.F0(value.rawValue)
  }
}
