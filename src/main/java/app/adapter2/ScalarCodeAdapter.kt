/*
 * Maps NorroVexType2 values for a_2: a resolves the non-null w0 result with fromRawValue, and
 * encode writes rawValue through F0. TypeIdInputAdapter calls encode directly.
 */
package app.adapter2

import app.schema.NorroVexType2
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ScalarCodeAdapter : a_2<NorroVexType2> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      NorroVexType2 {
    // The !! rejects a null read before fromRawValue runs.
    val rawValue = reader.w0()!!
    return NorroVexType2.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: NorroVexType2,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: NorroVexType2,
  ) {
    writer.F0(value.rawValue)
  }
}
