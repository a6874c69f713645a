/*
 * Builds UserAccountShortWithProfilePhotoQuery.User from a JSON object in two passes. It first
 * takes "__typename", then rewinds the reader so ProfileFragmentAdapter can read the same object
 * into the fragment. On output the typename is written first, and ProfileFragmentAdapter.write
 * then writes into the same open object with no name of its own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileFragmentAdapter
import app.graphql3.UserAccountShortWithProfilePhotoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter: Resolver<UserAccountShortWithProfilePhotoQuery.User> {

   private val RESPONSE_NAMES = listOf("__typename")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): UserAccountShortWithProfilePhotoQuery.User {
      var typename: String? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, adapters)
            else -> break
         }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      val fragment = ProfileFragmentAdapter.resolve(reader, adapters)
      // The typename check follows the fragment pass, so ProfileFragmentAdapter runs even when
      // "__typename" is missing.
      if(typename == null) CoroutineFailures.fail(reader, "__typename")
      return UserAccountShortWithProfilePhotoQuery.User(typename, fragment)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserAccountShortWithProfilePhotoQuery.User) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: UserAccountShortWithProfilePhotoQuery.User) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, adapters, value.__typename)
      ProfileFragmentAdapter.write(writer, adapters, value.fragment)
   }
}
