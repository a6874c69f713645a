/*
 * Serializes and parses the single nullable "currentpage_delete" field of
 * CurrentPageDeleteMutation.Data, passing the nested object to TypedValueAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object CurrentPageDeleteAdapter : Resolver<CurrentPageDeleteMutation.Data> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentPageDeleteMutation.Data) {
    writer.name("currentpage_delete")
    Adapters.nullable(Adapters.obj(TypedValueAdapter, true)).accept(writer,
        customScalarAdapters, value.currentPageDelete)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageDeleteMutation.Data {
    var currentPageDelete: CurrentPageDeleteMutation.CurrentPageDeleteFragment? = null
    // The loop runs while the next matched name is at index 0 of OPTIONS, so a repeated key keeps
    // its last value. An absent key leaves currentPageDelete null, and the constructor takes that
    // null with no failure check, unlike adapters whose field is required.
    while(reader.selectName(OPTIONS) == 0) {
      currentPageDelete = Adapters.nullable(Adapters.obj(TypedValueAdapter, true)).resolve(reader, customScalarAdapters)
    }

    return CurrentPageDeleteMutation.Data(
        currentPageDelete = currentPageDelete
    )
  }

  private val OPTIONS = AbstractQueueBase.of("currentpage_delete")
}
