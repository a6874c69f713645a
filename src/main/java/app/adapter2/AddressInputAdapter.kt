/*
 * Serializes BusinessAddressInput in one direction only, since a just calls error and throws
 * IllegalStateException. b forwards to encode, which tests address, city, postcode and country in
 * that fixed order. A field whose value is not a y0_2.c_2 produces neither a key nor a value.
 */
package app.adapter2

import app.schema.BusinessAddressInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object AddressInputAdapter : a_2<BusinessAddressInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      BusinessAddressInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessAddressInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessAddressInput,
  ) {
    // The key is passed to p0 inside the same branch as its value, so a skipped field leaves no
    // dangling key.
    if (value.address is y0_2.c_2<*>) {
      writer.p0("address")
      // All four fields use the identical b_2.e(b_2.i) composition, so changing one field's
      // adapter means editing only that branch.
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.address)
    }
    if (value.city is y0_2.c_2<*>) {
      writer.p0("city")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.city)
    }
    if (value.postcode is y0_2.c_2<*>) {
      writer.p0("postcode")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.postcode)
    }
    if (value.country is y0_2.c_2<*>) {
      writer.p0("country")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.country)
    }
  }
}
