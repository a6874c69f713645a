/*
 * Converts ExploreMenusQuery's explore_menus object into Explore_menus and back; its one required
 * key "range" is parsed through DataListAdapter4. resolve loops over the keys, keeps the last
 * "range" value seen, checks it and builds the model. writeValue emits "range" through the same
 * wrapped adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ExploreMenusQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventRangeAdapter: Resolver<ExploreMenusQuery.Explore_menus> {

   private val RESPONSE_NAMES = listOf("range")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): ExploreMenusQuery.Explore_menus {
      var range: ExploreMenusQuery.Range? = null
      // Any selectName result other than 0 leaves the loop.
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> range = Adapters.obj(DataListAdapter4).resolve(reader, adapters)
            else -> break
         }
      }
      // An absent range is reported under its JSON key before construction.
      if(range == null) CoroutineFailures.fail(reader, "range")
      return ExploreMenusQuery.Explore_menus(range)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: ExploreMenusQuery.Explore_menus) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: ExploreMenusQuery.Explore_menus) {
      writer.name("range")
      Adapters.obj(DataListAdapter4).accept(writer, adapters, value.range)
   }
}
