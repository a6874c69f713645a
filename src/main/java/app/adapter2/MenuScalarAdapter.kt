/*
 * Maps ArticleType to and from its raw string: b delegates to writeValue, which emits rawValue,
 * and a rebuilds the enum with fromRawValue.
 */
package app.adapter2

import app.schema.ArticleType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object MenuScalarAdapter : a_2<ArticleType> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ArticleType
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ArticleType {
    // A null read fails at the !! with NullPointerException.
    val __string = reader.w0()!!
    return ArticleType.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ArticleType
  ) {
    writer.F0(value.rawValue)
  }
}
