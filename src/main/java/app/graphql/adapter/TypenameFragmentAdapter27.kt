/*
 * Reads and writes Data1 of an official-account pages query, made of a required __typename plus a
 * fragment that SearchStatItemAdapter reads and writes over the same JSON object. resolve reads
 * __typename, rewinds, and lets the fragment adapter parse the whole object again. accept writes
 * __typename and then the fragment's fields directly after it, without a nested name.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchStatItemAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter27 : Resolver<app.graphql3.OfficialAccountPagesQuery.Data1> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.OfficialAccountPagesQuery.Data1 {
      var typename: String? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader,customScalarAdapters)
            else -> {
               // Without this rewind, the fragment adapter would start at the end of the object
               // the loop has already consumed.
               reader.rewind()
               val searchItemHomeMenusFragment = SearchStatItemAdapter.resolve(reader,customScalarAdapters)
               // This check runs only after the fragment parse, so an object lacking __typename is
               // still read by SearchStatItemAdapter before it is reported.
               if(typename == null) {
                  CoroutineFailures.fail(reader,"__typename")
               }

               return app.graphql3.OfficialAccountPagesQuery.Data1(__typename = typename, searchItemHomeMenusFragment = searchItemHomeMenusFragment)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.OfficialAccountPagesQuery.Data1) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.__typename)
      SearchStatItemAdapter.accept(writer,customScalarAdapters,value.searchItemHomeMenusFragment)
   }
}
