/*
 * Maps ReactionActionEnum to and from its raw string: b delegates to writeValue, which emits
 * rawValue, and a rebuilds the enum from the read string with fromRawValue.
 */
package app.adapter2

import app.schema.ReactionActionEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object EventIdAdapter : a_2<ReactionActionEnum> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ReactionActionEnum
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ReactionActionEnum {
    // A null read fails here at the !! with NullPointerException.
    val __string = reader.w0()!!
    return ReactionActionEnum.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ReactionActionEnum
  ) {
    writer.F0(value.rawValue)
  }
}
