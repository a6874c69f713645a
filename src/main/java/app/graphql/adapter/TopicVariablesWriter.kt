/*
 * Writes the variables of a TopicFeedQuery into an already open JSON object. The required topicId
 * and limit come first, then asUser, asPage and beforeId only when they are set, and last eight
 * size keys through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.StringAdapter
import app.coroutine.context.optional
import app.graphql2.TopicFeedQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object TopicVariablesWriter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: TopicFeedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // No beginObject or endObject is called here, so the caller must open and close the variables
    // object around this call.
    writer.name("topicId")
    StringAdapter.accept(writer, customScalarAdapters, `value`.topicId)
    writer.name("limit")
    IntAdapter.accept(writer, customScalarAdapters, `value`.limit)
    // Each optional variable is tested for Optional2.Present before its name is written, so an
    // absent variable leaves no key at all, and a name is never written without a value. A Present
    // value that holds null still gets its key.
    if (`value`.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      optional(NullableStringAdapter).accept(writer, customScalarAdapters, `value`.asUser)
    }
    if (`value`.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      optional(NullableStringAdapter).accept(writer, customScalarAdapters, `value`.asPage)
    }
    if (`value`.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      optional(NullableStringAdapter).accept(writer, customScalarAdapters, `value`.beforeId)
    }
    // The size variables have no presence check, so each of these eight keys is written on every
    // call.
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeSeriesCoverM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeProfileCoverM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizeCommentPhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, `value`.sizePostTeaserM)
  }
}
