/*
 * Writes the variables of the next-page query for suggested accounts in the feed explore view: the
 * required id and at strings, an optional cursor and limit, and four size values through
 * KeyScalarAdapter. withDefaults decides whether a default limit is sent when the caller set none.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object SuggestAccountVariablesAdapter {
  fun write(
      writer: JsonWriter,
      value: FeedExploreAccountSuggestLoadNextQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("at")
    StringAdapter.toJson(writer, customScalarAdapters, value.at)
    // An Absent suggestAccountBeforeId leaves the key out, while Present(null) writes it as JSON
    // null.
    if (value.suggestAccountBeforeId is Optional.Present<*>) {
      writer.name("suggestAccountBeforeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suggestAccountBeforeId)
    }
    if (value.suggestAccountLimit is Optional.Present<*>) {
      writer.name("suggestAccountLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.suggestAccountLimit)
    } else if (withDefaults) {
      writer.name("suggestAccountLimit")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, 10)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
