/*
 * Encodes BusinessProfileInput and throws from a, so the adapter only works for writing. encode
 * walks nameRegistered, tax, businessAddress and photo in that order. Each field is written only
 * when it is a y0_2.c_2, so the other fields are left out.
 */
package app.adapter2

import app.schema.BusinessProfileInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object BusinessProfileInputAdapter : a_2<BusinessProfileInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      BusinessProfileInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessProfileInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessProfileInput,
  ) {
    if (value.nameRegistered is y0_2.c_2<*>) {
      // Keys are literal strings in snake case rather than the property names, so renaming a
      // property does not change the output key.
      writer.p0("name_registered")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.nameRegistered)
    }
    if (value.tax is y0_2.c_2<*>) {
      writer.p0("tax")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.tax)
    }
    if (value.businessAddress is y0_2.c_2<*>) {
      writer.p0("business_address")
      // Unlike its siblings, this field is built around AddressInputAdapter wrapped by b_2.d,
      // b_2.b and b_2.e, so the nested address follows AddressInputAdapter.encode's own rules.
      b_2.e(b_2.b(b_2.d(AddressInputAdapter))).d(writer, customScalarAdapters,
          value.businessAddress)
    }
    if (value.photo is y0_2.c_2<*>) {
      writer.p0("photo")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.photo)
    }
  }
}
