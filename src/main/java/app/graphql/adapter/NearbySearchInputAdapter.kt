/*
 * Writes the variables of a SearchLocationNearByQuery as JSON name/value pairs. center goes
 * through LocationInputAdapter inside obj(), scope is written as a raw code and radius as a
 * double, followed by limit and sizeProfilePhotoS. No object delimiters are emitted, so the caller
 * must wrap the call in an object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LocationInputAdapter
import app.adapter2.RawCodeAdapter
import app.graphql3.SearchLocationNearByQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.DoubleAdapter
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional
import app.coroutine.context.obj
import app.coroutine.context.present
import r4.JsonWriter

object NearbySearchInputAdapter {
  fun write(
    writer: JsonWriter,
    value: SearchLocationNearByQuery,
    customScalarAdapters: CustomScalarAdapters,
    isStrict: Boolean,
  ) {
    writer.name("center")
    LocationInputAdapter.obj().toJson(writer, customScalarAdapters, value.center)

    writer.name("scope")
    RawCodeAdapter.toJson(writer, customScalarAdapters, value.scope)

    writer.name("radius")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.radius)

    // beforeId is the one optional variable. An Optional.Present writes the key and its value,
    // which may itself be null, while any other Optional leaves the key out entirely.
    when(value.beforeId) {
      is Optional.Present<*> -> {
        writer.name("beforeId")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeId)
      }
      else ->{ }
    }

    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
