/*
 * Writes NorroVexInput and throws IllegalStateException from a. encode always emits type and then
 * id, with no presence checks on either field.
 */
package app.adapter2

import app.schema.NorroVexInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object TypeIdInputAdapter : a_2<NorroVexInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      NorroVexInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: NorroVexInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: NorroVexInput,
  ) {
    writer.p0("type")
    // Calling ScalarCodeAdapter.encode directly writes NorroVexType2.rawValue for the type key,
    // without going through b.
    ScalarCodeAdapter.encode(writer, customScalarAdapters, value.type)
    writer.p0("id")
    // id uses the same b_2.a used for ids in ForIdInputAdapter.
    b_2.a.b(writer, customScalarAdapters, value.id)
  }
}
