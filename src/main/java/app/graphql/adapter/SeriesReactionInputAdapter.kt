/*
 * Writes the variables of a SeriesReactionListQuery as JSON name/value pairs, with seriesId and
 * both profile photo sizes always present. before, limit and reaction are Optional and each is
 * written only when Present. An absent value omits the key, while a Present null writes an
 * explicit null. No enclosing object is opened here.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.adapter2.KeyScalarAdapter
import app.graphql3.SeriesReactionListQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional
import app.coroutine.context.StringAdapter
import app.coroutine.context.nullable
import app.coroutine.context.present
import r4.JsonWriter

object SeriesReactionInputAdapter {
  fun write(
    writer: JsonWriter,
    value: SeriesReactionListQuery,
    customScalarAdapters: CustomScalarAdapters,
    isStrict: Boolean,
  ) {
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)

    when(value.before) {
      is Optional.Present<*> -> {
        writer.name("before")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
      }
      else -> {}
    }

    when(value.limit) {
      is Optional.Present<*> -> {
        writer.name("limit")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
      }
      else -> {}
    }

    // reaction goes through EventIdAdapter made nullable before present, so a Present holding null
    // is accepted like the other optional variables.
    when(value.reaction) {
      is Optional.Present<*> -> {
        writer.name("reaction")
        EventIdAdapter.nullable().present().toJson(writer, customScalarAdapters, value.reaction)
      }
      else -> {}
    }

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
