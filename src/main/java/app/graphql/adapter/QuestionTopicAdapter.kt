/*
 * Reads and writes the data root of QuestionTopicAuthorWatcherQuery, which holds an optional
 * question and an optional topic. Each is handled by its own adapter, TypedNodeAdapter7 and
 * TypenameDataFragmentAdapter respectively, inside fragment and nullable wrappers. The same
 * wrappers are used on both the read and write sides, so the two stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionTopicAuthorWatcherQuery.Data
import app.graphql3.QuestionTopicAuthorWatcherQuery.Question
import app.graphql3.QuestionTopicAuthorWatcherQuery.Topic
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.QuestionTopicAuthorWatcherQuery.Data] type.
 */
internal object QuestionTopicAdapter : Resolver<Data> {
    /**
     * The when branches below match positions 0 and 1 in this list, so the order of these names
     * and of the branches must agree.
     */
    private val RESPONSE_FIELDS = listOf("question", "topic")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var question: Question? = null
      var topic: Topic? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> question = Adapters.nullable(Adapters.fragment(TypedNodeAdapter7, true)).resolve(reader, customScalarAdapters)
          1 -> topic = Adapters.nullable(Adapters.fragment(TypenameDataFragmentAdapter, true)).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required. {} yields Data with both fields null, and {"topic": null}
      // leaves question null as well. writeValue still emits both keys, with null values where
      // unset.
      return Data(
            question = question,
            topic = topic
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("question")
      Adapters.nullable(Adapters.fragment(TypedNodeAdapter7, true)).accept(writer, customScalarAdapters, value.question)
      writer.name("topic")
      Adapters.nullable(Adapters.fragment(TypenameDataFragmentAdapter, true)).accept(writer, customScalarAdapters, value.topic)
    }
}
