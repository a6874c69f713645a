/*
 * Converts PinTopicSaveMutation.Pin_topic_save. The "topic" object goes through IdPinAdapter, and
 * the "action" value, typed PinAction, goes through IdentifierScalarAdapter. Both fields are
 * required, so resolve reports whichever is missing by name. toJson writes topic then action.
 */
package app.graphql.adapter

import app.adapter2.IdentifierScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PinTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PinAction

object TopicActionAdapter : Resolver<PinTopicSaveMutation.Pin_topic_save> {
  private val RESPONSE_NAMES: List<String> = listOf("topic", "action")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinTopicSaveMutation.Pin_topic_save) {
    toJson(writer, customScalarAdapters, value)
  }

  /**
   * Fields may arrive in either order. With {"action":…} alone, the loop takes branch 1 and then
   * exits, leaving topic null.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinTopicSaveMutation.Pin_topic_save {
    var topic: PinTopicSaveMutation.Topic? = null
    var action: PinAction? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> topic = Adapters.obj(IdPinAdapter).resolve(reader, customScalarAdapters)
            1 -> action = IdentifierScalarAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val topic0 = topic
    val action0 = action
    // topic is checked before action, so when both are missing the failure names "topic".
    if(topic0 == null) {
      CoroutineFailures.fail(reader, "topic")
    }
    if(action0 == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return PinTopicSaveMutation.Pin_topic_save(topic = topic0, action = action0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinTopicSaveMutation.Pin_topic_save
  ) {
    writer.name("topic")
    Adapters.obj(IdPinAdapter).accept(writer, customScalarAdapters, value.topic)
    writer.name("action")
    // The scalar is written with writeValue and read with resolve on the same
    // IdentifierScalarAdapter, which keeps the PinAction encoding symmetric.
    IdentifierScalarAdapter.writeValue(writer, customScalarAdapters, value.action)
  }
}
