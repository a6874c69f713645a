/*
 * Builds VoucherUnitsFeedQuery.Voucher from a JSON object in two passes. The first pass pulls
 * "__typename" and "id"; the reader is then rewound so VoucherPropertiesAdapter can read the same
 * object for the fragment. Writing follows the same order: the two keys first, then the fragment,
 * written into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.VoucherPropertiesAdapter
import app.graphql3.VoucherUnitsFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdentifiedNodeAdapter: Resolver<VoucherUnitsFeedQuery.Voucher> {

   /**
    * "__typename" is index 0 and "id" is index 1.
    */
   private val RESPONSE_NAMES = listOf("__typename", "id")

   override fun resolve(reader: JsonReader, adapters: CustomScalarAdapters): VoucherUnitsFeedQuery.Voucher {
      var typename: String? = null
      var id: String? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, adapters)
            1 -> id = Adapters.StringAdapter.resolve(reader, adapters)
            else -> break
         }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      val voucherPropertiesFragment = VoucherPropertiesAdapter.resolve(reader, adapters)
      // These checks run after the fragment pass, so the fragment is parsed even when "__typename"
      // or "id" is absent. __typename is checked first.
      if(typename == null) CoroutineFailures.fail(reader, "__typename")
      if(id == null) CoroutineFailures.fail(reader, "id")
      return VoucherUnitsFeedQuery.Voucher(typename, id, voucherPropertiesFragment)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Voucher) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Voucher) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, adapters, value.__typename)
      writer.name("id")
      Adapters.StringAdapter.accept(writer, adapters, value.id)
      // The fragment gets no name or object of its own; VoucherPropertiesAdapter writes into the
      // object already open, after "id", matching the rewind on read.
      VoucherPropertiesAdapter.writeValue(writer, adapters, value.voucherPropertiesFragment)
   }
}
