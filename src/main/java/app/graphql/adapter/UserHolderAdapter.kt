/*
 * Maps UserPageFollowingsQuery's Data, whose "user" key holds an object parsed by
 * PageFollowingsAdapter. resolve has no failure check, so a missing key returns Data with user
 * null. writeValue always emits the "user" name through the same nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserPageFollowingsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserHolderAdapter: Resolver<UserPageFollowingsQuery.Data> {

   private val RESPONSE_NAMES = listOf("user")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): UserPageFollowingsQuery.Data {
      var user: UserPageFollowingsQuery.User? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // Adapters.nullable around Adapters.obj lets this read yield null. The result is
            // assigned directly, with no presence check afterward.
            0 -> user = Adapters.nullable(Adapters.obj(PageFollowingsAdapter)).resolve(reader, adapters)
            else -> break
         }
      }
      return UserPageFollowingsQuery.Data(user)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Data) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Data) {
      writer.name("user")
      Adapters.nullable(Adapters.obj(PageFollowingsAdapter)).accept(writer, adapters, value.user)
   }
}
