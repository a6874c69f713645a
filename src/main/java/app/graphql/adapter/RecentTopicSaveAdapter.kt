/*
 * Reads and writes RecentTopicSaveMutation.Data, whose single required field recent_topic_save is
 * a Boolean. resolve reads the field, rejects its absence and builds the data. writeTyped writes
 * it back under the same key.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RecentTopicSaveAdapter : Resolver<RecentTopicSaveMutation.Data> {
  private val fieldNames = listOf("recent_topic_save")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RecentTopicSaveMutation.Data) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : RecentTopicSaveMutation.Data {

    var `recentTopicSave`: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // BooleanAdapter converts the value. If the key repeats, the last value read wins.
        0 -> `recentTopicSave` = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only a missing value fails. false is a valid result and passes the null check.
    if (`recentTopicSave` == null) fail(reader, "recent_topic_save")
    return RecentTopicSaveMutation.Data(`recentTopicSave` = `recentTopicSave`)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RecentTopicSaveMutation.Data) {
    writer.name("recent_topic_save")
    // The value is read through the getRecentTopicSave accessor. resolve sets it with the named
    // constructor argument instead.
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.getRecentTopicSave())
  }
}
