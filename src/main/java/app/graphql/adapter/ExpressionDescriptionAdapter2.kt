/*
 * Maps the Regex object of ConfigQuery between JSON and the model; it holds two required strings,
 * expression and description. resolve collects both through selectName in whatever order they
 * arrive, then checks each for presence. writeValue emits them back as two string pairs,
 * expression first.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery.Regex
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.ConfigQuery.Regex] type.
 */
internal object ExpressionDescriptionAdapter2 : Resolver<Regex> {
    private val RESPONSE_FIELDS = listOf("expression", "description")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Regex) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Regex {
      var expression: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> expression = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> description = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in declaration order. An object with only a description therefore fails
      // naming "expression" before description is examined.
      val _expression = expression ?: CoroutineFailures.fail(reader, "expression")
      val _description = description ?: CoroutineFailures.fail(reader, "description")
      return Regex(
            expression = _expression,
            description = _description
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Regex
    ) {
      // Keys are written without opening an object here, so accept must be called inside an object
      // that its caller has begun.
      writer.name("expression")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.expression)
      writer.name("description")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.description)
    }
}
