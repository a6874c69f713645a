/*
 * Reads and writes the PinTopics part of a topic-followings query, which holds an integer count
 * and a range object. The range is delegated to YieldDataListAdapter in both directions. Both
 * fields are required when reading, and toJson writes count before range.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter2 : Adapter<UserTopicFollowingsWithPinTopicsQuery.PinTopics> {
        /**
         * Index 0 maps to count and 1 to range. selectName skips names not in this list and
         * returns -1 at the end of the object, and that value ends the loop through the else
         * branch.
         */
        private val fieldNames = listOf("count", "range")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTopicFollowingsWithPinTopicsQuery.PinTopics {
            var count: Int? = null
            var range: UserTopicFollowingsWithPinTopicsQuery.Range1? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> range = Adapters.obj(YieldDataListAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each required field is checked on its own, count before range.
            if (count == null) {
                missingField(reader, "count")
            }
            if (range == null) {
                missingField(reader, "range")
            }
            return UserTopicFollowingsWithPinTopicsQuery.PinTopics(
                    count = count,
                    range = range
            )
        }

        /**
         * Writes both names every time, with the range body delegated to the same adapter used for
         * reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.PinTopics) {
            writer.name("count")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("range")
            Adapters.obj(YieldDataListAdapter).toJson(writer, customScalarAdapters, value.range)
        }
    }
