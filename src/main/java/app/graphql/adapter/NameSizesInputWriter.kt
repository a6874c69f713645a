/*
 * Serializes CurrentPageSaveNameMutation's five variables into the JSON writer, each as a name
 * followed by its value, in a fixed order with no presence checks.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveNameMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes CurrentPageSaveNameMutation's variables: the name, then the four sizes through
 * KeyScalarAdapter; all five are non-null in the document.
 */
object NameSizesInputWriter {
  /**
   * The name goes through n4.b_2.a.b, while the two profile photo sizes and the two cover sizes
   * all share KeyScalarAdapter.writeValue. A new variable needs its own name/value pair here.
   */
  fun writeVariables(writer: JsonWriter, value: CurrentPageSaveNameMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
