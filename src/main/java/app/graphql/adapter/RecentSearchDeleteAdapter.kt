/*
 * Maps the data root of RecentSearchDeleteMutation between JSON and the model: a single required
 * boolean under the key recent_search_delete, held in the model's recentSearchDelete property.
 * resolve loops over keys with selectName, reads the boolean when index 0 matches, and then checks
 * that a value arrived. writeValue emits the snake-case key again.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.RecentSearchDeleteMutation.Data] type.
 */
internal object RecentSearchDeleteAdapter : Resolver<RecentSearchDeleteMutation.Data> {
    private val RESPONSE_FIELDS = listOf("recent_search_delete")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchDeleteMutation.Data) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchDeleteMutation.Data {
      var recentSearchDelete: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> recentSearchDelete = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // false is a valid result: {"recent_search_delete": false} gives recentSearchDelete = false.
      // A missing key, as in {}, reaches CoroutineFailures.fail naming the snake-case key.
      val _recentSearchDelete = recentSearchDelete ?: CoroutineFailures.fail(reader, "recent_search_delete")
      return RecentSearchDeleteMutation.Data(
            recentSearchDelete = _recentSearchDelete
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecentSearchDeleteMutation.Data
    ) {
      writer.name("recent_search_delete")
      Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.recentSearchDelete)
    }
}
