/*
 * Reads and writes TopicAuthorFragmentWatcherQuery's Data, whose "topic" key holds an object
 * parsed by TypenameTargetAdapter. Unlike the adapters with required fields, resolve never checks
 * the result: a missing key leaves topic null and still produces Data. writeValue always writes
 * the "topic" name, even when the value is null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicAuthorFragmentWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicHolderAdapter: Resolver<TopicAuthorFragmentWatcherQuery.Data> {

   private val RESPONSE_NAMES = listOf("topic")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): TopicAuthorFragmentWatcherQuery.Data {
      var topic: TopicAuthorFragmentWatcherQuery.Topic? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // Adapters.nullable wraps the object adapter, so the value read here may be null. The
            // same chain is used in writeValue.
            0 -> topic = Adapters.nullable(Adapters.obj(TypenameTargetAdapter, true)).resolve(reader, adapters)
            else -> break
         }
      }
      return TopicAuthorFragmentWatcherQuery.Data(topic)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: TopicAuthorFragmentWatcherQuery.Data) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: TopicAuthorFragmentWatcherQuery.Data) {
      writer.name("topic")
      Adapters.nullable(Adapters.obj(TypenameTargetAdapter, true)).accept(writer, adapters, value.topic)
   }
}
