/*
 * Serializes the variables of SearchTopQuery into an already open JSON object. Four inputs
 * (keyword, dateAfter, articleLimit and articleBeforeId) are written only when they hold
 * Optional.Present. An unset value leaves its key out, while a present null is still sent as JSON
 * null. The other six inputs are written every time: two booleans and four size values through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.graphql3.SearchTopQuery
import app.adapter2.KeyScalarAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.present

public object SearchInputAdapter {
  public fun write(
    writer: JsonWriter,
    `value`: SearchTopQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // Example: Optional.Absent writes nothing, Optional.Present(null) writes "keyword": null, and
    // Optional.Present("x") writes "keyword": "x". present() unwraps the Present value before
    // NullableStringAdapter writes it.
    if (value.keyword is Optional.Present<*>) {
      writer.name("keyword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.keyword)
    }

    if (value.dateAfter is Optional.Present<*>) {
      writer.name("dateAfter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.dateAfter)
    }

    if (value.articleLimit is Optional.Present<*>) {
      writer.name("articleLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.articleLimit)
    }

    if (value.articleBeforeId is Optional.Present<*>) {
      writer.name("articleBeforeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleBeforeId)
    }

    // Keys appear in the output in the order of these statements. Moving a block changes only the
    // order of keys, not which keys are written.
    writer.name("loadQuestion")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.loadQuestion)

    writer.name("loadSearchPreview")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.loadSearchPreview)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
  }
}
