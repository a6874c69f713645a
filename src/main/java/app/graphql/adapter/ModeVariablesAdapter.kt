/*
 * Serializes the variables of FeedQuery into a JSON writer, one name followed by one value per
 * variable. mode, the eight size keys and updateCurrentUserRemainingEnergy are always written.
 * before, limit, asUser and asPage are optional and appear only when they hold Optional2.Present.
 * The order of the calls here is the order of names in the output.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawSlugAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.BooleanAdapter
import app.coroutine.context.Adapters.IdAdapter
import app.coroutine.context.Adapters.IntAdapter as IntOptionAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql2.FeedQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ModeVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: FeedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("mode")
    RawSlugAdapter.write(writer, customScalarAdapters, value.mode)

    // An absent optional is skipped entirely, name included, rather than written as null. For
    // example, with only limit present the output goes mode, limit, then the size keys, with no
    // before, asUser or asPage.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(IdAdapter).write(writer, customScalarAdapters, value.before)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(IntOptionAdapter).write(writer, customScalarAdapters, value.limit)
    }
    if (value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.optional(IdAdapter).write(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.optional(IdAdapter).write(writer, customScalarAdapters, value.asPage)
    }
    // Each size variable, from sizeSeriesCoverM to sizePostTeaserM, is written by the same
    // KeyScalarAdapter.writeValue call under its own name.
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.name("updateCurrentUserRemainingEnergy")
    BooleanAdapter.accept(writer, customScalarAdapters, value.updateCurrentUserRemainingEnergy)
  }
}
