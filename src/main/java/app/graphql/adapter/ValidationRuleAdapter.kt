/*
 * Converts ConfigQuery.TextTopic between JSON and Kotlin. It holds an optional max and an optional
 * regex object handled by ExpressionDescriptionAdapter. resolve reads both fields in any order,
 * and accept writes max and then regex with the same adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValidationRuleAdapter : Resolver<ConfigQuery.TextTopic> {
  private val FIELD_NAMES: List<String> = listOf("max", "regex")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.TextTopic {
    var max: Int? = null
    var regex: ConfigQuery.TopicRegex? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        1 -> regex = Adapters.nullable(Adapters.obj(ExpressionDescriptionAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Neither field is required and no missingField check is made, so absent keys leave max and
    // regex null.
    return ConfigQuery.TextTopic(
      max = max,
      regex = regex
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConfigQuery.TextTopic,
  ) {
    // Both keys are written even when their values are null, and each value goes through its
    // nullable adapter.
    writer.name("max")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
    writer.name("regex")
    Adapters.nullable(Adapters.obj(ExpressionDescriptionAdapter))
          .accept(writer, customScalarAdapters, value.regex)

  }
}
