/*
 * Handles the accounts object of FeedHomeAccountSuggestLoadNextQuery, whose only required key
 * "range" becomes a PagedRange through ScrollPageAdapter. resolve scans keys with selectName,
 * assigns the match, checks that it was present and builds Accounts. writeValue writes "range"
 * back through an identical adapter chain, so the written shape matches what resolve reads.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedRangeAdapter: Resolver<FeedHomeAccountSuggestLoadNextQuery.Accounts> {

   private val RESPONSE_NAMES = listOf("range")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): FeedHomeAccountSuggestLoadNextQuery.Accounts {
      // Starts as null so a missing key can be detected after the loop.
      var range: FeedHomeAccountSuggestLoadNextQuery.PagedRange? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> range = Adapters.obj(ScrollPageAdapter).resolve(reader, adapters)
            else -> break
         }
      }
      // Without "range", the field name goes to CoroutineFailures.fail.
      if(range == null) CoroutineFailures.fail(reader, "range")
      return FeedHomeAccountSuggestLoadNextQuery.Accounts(range)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.Accounts) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.Accounts) {
      writer.name("range")
      Adapters.obj(ScrollPageAdapter).accept(writer, adapters, value.range)
   }
}
