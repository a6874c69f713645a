/*
 * Serializes LocationInput for writing only, and every one of its six fields is optional. A
 * field's name and value are emitted only when the field holds a y0_2.c_2; any other holder skips
 * that field entirely. Latitude and longitude take their adapters from customScalarAdapters by
 * scalar type, and a always throws IllegalStateException.
 */
package app.adapter2

import app.schema.LatitudeType
import app.schema.LocationInput
import app.schema.LongitudeScalarType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object PlaceInputAdapter : a_2<LocationInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: LocationInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      LocationInput {
    // This input type can only be written, never read.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: LocationInput
  ) {
    // Each guard is checked on its own, so any subset of fields, including none, can be written,
    // always in this fixed order.
    if (value.name is y0_2.c_2) {
      writer.p0("name")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.name)
    }
    if (value.latitude is y0_2.c_2) {
      writer.p0("latitude")
      // The latitude adapter is resolved from customScalarAdapters using LatitudeType.type, so how
      // latitude is encoded depends on the adapters the caller passes in.
      b_2.e(b_2.b(customScalarAdapters.f(LatitudeType.type))).d(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is y0_2.c_2) {
      writer.p0("longitude")
      // Longitude is resolved the same way as latitude, through LongitudeScalarType.type.
      b_2.e(b_2.b(customScalarAdapters.f(LongitudeScalarType.type))).d(writer, customScalarAdapters, value.longitude)
    }
    if (value.tel is y0_2.c_2) {
      writer.p0("tel")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.tel)
    }
    if (value.website is y0_2.c_2) {
      writer.p0("website")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.website)
    }
    if (value.categories is y0_2.c_2) {
      writer.p0("categories")
      // Categories are written through three nested wrappers around b_2.a, while the other plain
      // fields use b_2.e(b_2.i).
      b_2.e(b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters, value.categories)
    }
  }
}
