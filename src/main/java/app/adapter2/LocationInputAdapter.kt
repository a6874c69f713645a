/*
 * Writes a LocationInput2 as two required coordinates and throws IllegalStateException on read.
 * latitude and then longitude are always written, each as a Double, through the adapter that
 * customScalarAdapters returns for its own scalar type. That registration, not this code, sets the
 * number format.
 */
package app.adapter2

import app.schema.LatitudeType
import app.schema.LocationInput2
import app.schema.LongitudeScalarType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object LocationInputAdapter : a_2<LocationInput2> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: LocationInput2
  ): Unit = writeValue(writer, customScalarAdapters, value as LocationInput2)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      LocationInput2 {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: LocationInput2
  ) {
    writer.p0("latitude")
    customScalarAdapters.f<Double>(LatitudeType.type).b(writer,
        customScalarAdapters, value.latitude)
    writer.p0("longitude")
    customScalarAdapters.f<Double>(LongitudeScalarType.longitudeScalarType).b(writer,
        customScalarAdapters, value.longitude)
  }
}
