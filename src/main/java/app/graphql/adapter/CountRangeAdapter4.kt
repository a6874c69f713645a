/*
 * Maps the topicFollowings object of UserTopicFollowingsWithPinTopicsQuery, which holds an integer
 * count and a nested range parsed by PagedDataAdapter. resolve fills both slots in whatever key
 * order the JSON uses, checks that each was seen, then builds TopicFollowings. writeValue writes
 * count first, then range.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter4: Resolver<UserTopicFollowingsWithPinTopicsQuery.TopicFollowings> {

   /**
    * "count" maps to branch 0 and "range" to branch 1.
    */
   private val RESPONSE_NAMES = listOf("count", "range")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): UserTopicFollowingsWithPinTopicsQuery.TopicFollowings {
      // Nullable Int, so a key that never appeared can be told apart from a count of 0.
      var count: Int? = null
      var range: UserTopicFollowingsWithPinTopicsQuery.Range? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> count = Adapters.IntAdapter.resolve(reader, adapters)
            1 -> range = Adapters.obj(PagedDataAdapter).resolve(reader, adapters)
            else -> break
         }
      }
      // Both fields are required. The checks run count first, then range, and each passes its JSON
      // key to CoroutineFailures.fail while its slot is still null.
      if(count == null) CoroutineFailures.fail(reader, "count")
      if(range == null) CoroutineFailures.fail(reader, "range")
      return UserTopicFollowingsWithPinTopicsQuery.TopicFollowings(count, range)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.TopicFollowings) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.TopicFollowings) {
      writer.name("count")
      Adapters.IntAdapter.accept(writer, adapters, value.count)
      writer.name("range")
      Adapters.obj(PagedDataAdapter).accept(writer, adapters, value.range)
   }
}
