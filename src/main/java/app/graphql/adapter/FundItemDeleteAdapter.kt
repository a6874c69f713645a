/*
 * Maps FundItemDeleteMutation's response data, whose "fund_item_delete" key holds an object parsed
 * by IdAdapter. resolve reads the key into a FundItemDeleteResult, requires it, and builds
 * FundItemDeleteData. writeValue writes the key back from the fundItemDelete property through the
 * same wrapped IdAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FundItemDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FundItemDeleteAdapter: Resolver<FundItemDeleteMutation.FundItemDeleteData> {

   private val RESPONSE_NAMES = listOf("fund_item_delete")

   override fun resolve(reader: JsonReader, adapters: CustomScalarAdapters): FundItemDeleteMutation.FundItemDeleteData {
      var fundItemDelete: FundItemDeleteMutation.FundItemDeleteResult? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // IdAdapter is reached through Adapters.obj both here and in writeValue, which keeps
            // both directions on one adapter chain.
            0 -> fundItemDelete = Adapters.obj(IdAdapter).resolve(reader, adapters)
            else -> break
         }
      }
      // The JSON key name is reported here, not the Kotlin property name fundItemDelete.
      if(fundItemDelete == null) CoroutineFailures.fail(reader, "fund_item_delete")
      return FundItemDeleteMutation.FundItemDeleteData(fundItemDelete)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: FundItemDeleteMutation.FundItemDeleteData) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: FundItemDeleteMutation.FundItemDeleteData) {
      writer.name("fund_item_delete")
      Adapters.obj(IdAdapter).accept(writer, adapters, value.fundItemDelete)
   }
}
