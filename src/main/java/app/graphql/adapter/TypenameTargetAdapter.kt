/*
 * Handles TopicAuthorFragmentWatcherQuery.Topic by reading one object in two passes: a name loop
 * that keeps only __typename, then a rewind and a full read by AccountDetailsAdapter into
 * topicAuthorFragment. Writing goes the other way: __typename first, then
 * AccountDetailsAdapter.write adds the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.AccountDetailsAdapter
import app.graphql3.TopicAuthorFragmentWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes TopicAuthorFragmentWatcherQuery.Topic: __typename plus a fragment handled by
 * AccountDetailsAdapter.
 */
object TypenameTargetAdapter : Resolver<TopicAuthorFragmentWatcherQuery.Topic> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragmentWatcherQuery.Topic) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicAuthorFragmentWatcherQuery.Topic {
    var _typename: String? = null
    // selectName returns 0 only for __typename; any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val topicAuthorFragment = AccountDetailsAdapter.resolve(reader, customScalarAdapters)

    // __typename is required; the fragment has already been parsed by the time a missing one is
    // reported.
    if (_typename == null) reader.fail("__typename")
    return TopicAuthorFragmentWatcherQuery.Topic(_typename, topicAuthorFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragmentWatcherQuery.Topic) {
    writer.name("__typename")
    // The model exposes the name as typename, while the JSON key stays __typename.
    StringAdapter.accept(writer, customScalarAdapters, value.typename)
    AccountDetailsAdapter.write(writer, customScalarAdapters, value.topicAuthorFragment)
  }
}
