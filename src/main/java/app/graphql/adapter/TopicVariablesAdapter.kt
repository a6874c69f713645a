/*
 * Writes the topic articles query variables: topicId and limit, three optional identity and cursor
 * values, and five size values through KeyScalarAdapter. Required values are written on every
 * call, optional ones only when Present, and no default is filled in from withDefaults.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.TopicArticlesQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object TopicVariablesAdapter {

  fun write(
      writer: JsonWriter,
      value: TopicArticlesQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean,
  ) {
    writer.name("topicId")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicId)
    writer.name("limit")
    // limit uses the non-null IntAdapter, so unlike the nullable optional values it is always
    // written as a number.
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    if (value.asUser is Optional.Present<*>) {
      writer.name("asUser")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is Optional.Present<*>) {
      writer.name("asPage")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asPage)
    }
    // beforeId follows the same rule as asUser and asPage: Absent leaves the key out, while
    // Present(null) sends null, so the two cases differ in the JSON.
    if (value.beforeId is Optional.Present<*>) {
      writer.name("beforeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeId)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
