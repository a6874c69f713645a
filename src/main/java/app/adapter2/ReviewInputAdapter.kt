/*
 * Serializes ReviewLocationInput for writing only. Rating is always written. Location, content and
 * photo are written only when each one holds a y0_2.c_2, and a always throws
 * IllegalStateException.
 */
package app.adapter2

import app.schema.ReviewLocationInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object ReviewInputAdapter : a_2<ReviewLocationInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ReviewLocationInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ReviewLocationInput {
    // This input type can only be written.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ReviewLocationInput
  ) {
    // If location is not a y0_2.c_2, both its name and its value are left out.
    if (value.location is y0_2.c_2) {
      writer.p0("location")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.location)
    }
    // Rating has no guard, so it is emitted every time, after the location if there is one and
    // before any content or photo.
    writer.p0("rating")
    b_2.b.b(writer, customScalarAdapters, value.rating)
    // Content and photo follow the same presence rule as location and are checked independently,
    // so either one can appear without the other.
    if (value.content is y0_2.c_2) {
      writer.p0("content")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.content)
    }
    if (value.photo is y0_2.c_2) {
      writer.p0("photo")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.photo)
    }
  }
}
