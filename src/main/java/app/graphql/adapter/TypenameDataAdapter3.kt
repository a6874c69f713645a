/*
 * Converts a topic-log item, its typename plus a fragment parsed by ZalreVioEditAdapter, between
 * JSON and Kotlin. fromJson reads the object twice: once for __typename, then again through the
 * fragment adapter after a rewind. toJson writes the typename key and then lets the fragment
 * adapter add its own keys into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.feed12.ZalreVioEditAdapter
import app.graphql3.TopicLogsQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameDataAdapter3 : Adapter<TopicLogsQuery.LogItem> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicLogsQuery.LogItem {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets ZalreVioEditAdapter parse the whole object from its first field, so the
    // fragment also sees fields that came before __typename.
    reader.rewind()
    val zalreVioFragment = ZalreVioEditAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after the fragment has been read, so a fragment parse failure
    // surfaces before a missing typename does.
    return TopicLogsQuery.LogItem(
      __typename = __typename ?: missingField(reader, "__typename"),
      zalreVioFragment = zalreVioFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicLogsQuery.LogItem
  ) {
    writer.run {
      name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ZalreVioEditAdapter.toJson(writer, customScalarAdapters, value.zalreVioFragment)
    }
  }
}
