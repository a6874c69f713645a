/*
 * Converts the Data of PinTopicSaveMutation between JSON and Kotlin through one optional
 * "pin_topic_save" object. TopicActionAdapter handles it behind unbuffered obj() and nullable()
 * wrappers. fromJson accepts an absent or null result by leaving the field null, and toJson then
 * writes JSON null.
 */
package app.graphql.adapter

import app.graphql3.PinTopicSaveMutation.Data
import app.graphql3.PinTopicSaveMutation.Pin_topic_save
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PinTopicSaveAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "pin_topic_save"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // Holds the Pin_topic_save result despite its name; it feeds the pin_topic_save property.
    var _data: Pin_topic_save? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _data = TopicActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Data(
        pin_topic_save = _data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("pin_topic_save")
    TopicActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pin_topic_save)
  }
}
