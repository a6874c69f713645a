/*
 * Reads and writes QuestionQuery.Data1 in two passes over one JSON object. The loop keeps only
 * __typename, skipping the rest. After the rewind, ProfileAdapter2 builds TopicShortFragment from
 * the same keys. write emits __typename and then lets ProfileAdapter2 add the fragment's keys to
 * the same open object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileAdapter2
import app.feed12.TopicShortFragment
import app.graphql3.QuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data1 combines __typename with TopicShortFragment, both taken from one JSON object.
 */
object TypedPayloadAdapter : Resolver<QuestionQuery.Data1> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Data1 {
    var typename : String? = null
    var topicShortFragment : TopicShortFragment? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object, so start again at its first field
    reader.rewind()
    // The fragment is read before __typename is validated. So for an object lacking __typename,
    // ProfileAdapter2 still runs before CoroutineFailures.fail is called with "__typename".
    topicShortFragment = ProfileAdapter2
      .resolve(reader, customScalarAdapters)
    val _typename = typename
    if (_typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return QuestionQuery.Data1(
      __typename = _typename,
      topicShortFragment = topicShortFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Data1) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionQuery.Data1
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // No writer.name comes before this call, so the fragment's fields are written as siblings of
    // __typename rather than under a key of their own. That is the flat shape resolve expects when
    // it rewinds.
    ProfileAdapter2.toJson(writer, customScalarAdapters, value.topicShortFragment)
  }
}
