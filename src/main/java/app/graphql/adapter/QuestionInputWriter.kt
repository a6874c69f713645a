/*
 * Writes the variables of QuestionSaveCreateMutation: the questionInput object through
 * SearchInputAdapter, wrapped by Adapters.obj, then three image sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.SearchInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionSaveCreateMutation
import com.apollographql.apollo3.api.json.JsonWriter

public object QuestionInputWriter {
  public fun write(
    writer: JsonWriter,
    `value`: QuestionSaveCreateMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // questionInput is not Optional2, so it is written first on every call.
    writer.p0("questionInput")
    Adapters.obj(app.adapter2.SearchInputAdapter).accept(writer, customScalarAdapters,
        value.questionInput)

    // The three size values follow in a fixed order: post teaser M, profile photo S, profile photo
    // M.
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
