/*
 * Converts a followers object holding one required field, range, to and from JSON, with the range
 * content handled by PagedDataAdapter10. resolve reads fields until the listed name is no longer
 * matched, then reports a missing range through CoroutineFailures.fail before building Followers.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter55 : Resolver<app.graphql3.PageFollowersQuery.Followers> {
   private val RESPONSE_NAMES = listOf("range")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.PageFollowersQuery.Followers {
      var range: app.graphql3.PageFollowersQuery.Range? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // Unlike the optional fields in sibling adapters, range uses obj without nullable,
            // which matches the required-field check after the loop.
            0 -> range = Adapters.obj(PagedDataAdapter10).resolve(reader,customScalarAdapters)
            else -> {
               if(range == null) {
                  CoroutineFailures.fail(reader,"range")
               }

               return app.graphql3.PageFollowersQuery.Followers(range = range)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.PageFollowersQuery.Followers) {
      writer.name("range")
      Adapters.obj(PagedDataAdapter10).accept(writer,customScalarAdapters,value.range)
   }
}
