/*
 * Reads HidePageSaveMutation.HidePageSaveField in two passes over one JSON object. First it
 * collects __typename, then it rewinds so TargetAdapter can read the same object into onHidePage.
 * encode writes __typename and then lets TargetAdapter write its fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HidePageSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameNodeAdapter5 : Resolver<HidePageSaveMutation.HidePageSaveField> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HidePageSaveMutation.HidePageSaveField {
    var typename: String? = null
    // The loop continues only while the next matched name is __typename (index 0); any other
    // result ends the pass.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Without rewinding, TargetAdapter would start after the fields already consumed above.
    reader.rewind()
    val onHidePage = TargetAdapter.resolve(reader, customScalarAdapters)
    // The check follows the fragment read, so onHidePage is parsed before a missing __typename is
    // reported.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return HidePageSaveMutation.HidePageSaveField(
      typename,
      onHidePage
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HidePageSaveMutation.HidePageSaveField) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HidePageSaveMutation.HidePageSaveField) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    TargetAdapter.write(writer, customScalarAdapters, value.onHidePage)
  }
}
