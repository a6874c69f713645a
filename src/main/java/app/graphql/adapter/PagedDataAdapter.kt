/*
 * Converts one page of topic followings, made of a before cursor and a list of items, between JSON
 * and UserTopicFollowingsWithPinTopicsQuery.Range. Reading matches field names against
 * RESPONSE_NAMES until selectName returns an index outside it, so 0 is before and 1 is data.
 * Writing emits before and then data. Each list element goes through TypenameFragmentAdapter31,
 * wrapped in Adapters.obj inside Adapters.list, in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataAdapter : Resolver<UserTopicFollowingsWithPinTopicsQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTopicFollowingsWithPinTopicsQuery.Range {
        var before: String? = null
        var data: List<UserTopicFollowingsWithPinTopicsQuery.Data1>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // before is optional. It is read with the nullable string adapter and passed
                // through as null when absent.
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)

                1 -> data = Adapters.list(Adapters.obj(TypenameFragmentAdapter31, true)).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // Only data is required. An empty list counts as present, while a list that never appeared
        // goes to CoroutineFailures.missingField.
        return UserTopicFollowingsWithPinTopicsQuery.Range(
                before = before,
                data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.Range) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameFragmentAdapter31, true)).write(writer, customScalarAdapters, value.data)
    }
}
