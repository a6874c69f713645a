/*
 * Writes the variables of QuestionAcknowledgeMutation as JSON. The id is written as a string,
 * followed by one teaser size and two profile photo sizes, each through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionAcknowledgeMutation
import r4.JsonWriter

object IdSizeInputAdapter {
  fun write(writer: JsonWriter, value: QuestionAcknowledgeMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    // The three size variables share KeyScalarAdapter, so any change to that adapter's output
    // affects all of them together.
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
