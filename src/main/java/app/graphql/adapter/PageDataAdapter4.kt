/*
 * Converts the ActivitiesRange page of ActivitiesQuery between JSON and its model: an optional
 * cursor, before, and a required list of activity nodes. Each list element is read and written by
 * TypenameWithInfoAdapter through the obj and list wrappers. The key loop stops as soon as
 * selectName no longer matches either field name.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ActivitiesQuery.ActivitiesRange
import app.graphql3.ActivitiesQuery.ActivityNode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.ActivitiesQuery.ActivitiesRange] type.
 */
internal object PageDataAdapter4 : Resolver<ActivitiesRange> {
    private val RESPONSE_FIELDS = listOf("before", "data")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivitiesRange) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivitiesRange {
      var before: String? = null
      var data: List<ActivityNode>? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> before = Adapters.CursorAdapter.resolve(reader, customScalarAdapters)
          1 -> data = Adapters.list(Adapters.obj(TypenameWithInfoAdapter, true)).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only data is required, and before stays null when absent. So {"data": []} gives an empty
      // page with no cursor, while a missing data key fails naming "data".
      val _data = data ?: CoroutineFailures.fail(reader, "data")
      return ActivitiesRange(
            before = before,
            data = _data
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActivitiesRange
    ) {
      writer.name("before")
      Adapters.CursorAdapter.accept(writer, customScalarAdapters, value.before)
      writer.name("data")
      Adapters.list(Adapters.obj(TypenameWithInfoAdapter, true)).write(writer, customScalarAdapters, value.data)
    }
}
