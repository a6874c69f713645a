/*
 * Converts the JSON object holding "before" and "data" into FeedInvestFollowSecuritiesQuery.Range
 * and back. resolve walks the object's keys with selectName, fills two local slots, then builds
 * Range. writeValue emits the same two keys in a fixed order and uses the same list adapter chain,
 * so the shape it writes matches the shape resolve reads.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedInvestFollowSecuritiesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter8: Resolver<FeedInvestFollowSecuritiesQuery.Range> {

   /**
    * Position sets the branch: selectName returns 0 for "before" and 1 for "data", and the when
    * below depends on that order.
    */
   private val RESPONSE_NAMES = listOf("before", "data")

   override fun resolve(
      reader: JsonReader,
      adapters: CustomScalarAdapters
   ): FeedInvestFollowSecuritiesQuery.Range {
      var before: String? = null
      var data: List<FeedInvestFollowSecuritiesQuery.FeedItemEntry>? = null
      // Keys may arrive in any order; any selectName result other than 0 or 1 leaves the loop.
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> before = Adapters.NullableStringAdapter.resolve(reader, adapters)
            1 -> data = Adapters.list(Adapters.obj(TypenameAdapter2, true)).resolve(reader, adapters)
            else -> break
         }
      }
      // Only "data" is required; "before" may stay null.
      if(data == null) CoroutineFailures.fail(reader, "data")
      return FeedInvestFollowSecuritiesQuery.Range(before, data)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.Range) = writeValue(writer, adapters, value)

   /**
    * Only names and values are written here, with no beginObject or endObject, so the caller must
    * already have the object open.
    */
   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.Range) {
      writer.name("before")
      Adapters.NullableStringAdapter.accept(writer, adapters, value.before)
      writer.name("data")
      Adapters.list(Adapters.obj(TypenameAdapter2, true)).writeValue(writer, adapters, value.data)
   }
}
