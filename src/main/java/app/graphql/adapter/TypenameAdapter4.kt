/*
 * Reads and writes a CouponSaveResult: a __typename string plus a coupon fragment parsed from the
 * same JSON object. resolve scans for __typename, rewinds to the start of the object and lets
 * PurchaseAdapter read the whole object again. writeTyped writes __typename and then lets
 * PurchaseAdapter add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PurchaseAdapter
import app.graphql3.CouponSaveMutation.CouponSaveResult
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAdapter4 : Resolver<CouponSaveResult> {
   private val fieldNames = listOf("__typename")

   override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CouponSaveResult
   ) =
      writeTyped(writer, customScalarAdapters, value)

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : CouponSaveResult {

      // Fields other than __typename are left for the fragment pass after the rewind.
      var typename: String? = null
      while (true) {
         when (reader.selectName(fieldNames)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
         }
      }

      // read the same object again for the fragment fields
      reader.rewind()
      // PurchaseAdapter needs the rewind above to see every field, including __typename itself,
      // because the first pass has already moved past it.
      val couponFragment = PurchaseAdapter.resolve(reader, customScalarAdapters)

      // This check runs only after the fragment has been read. A missing __typename is therefore
      // reported after PurchaseAdapter has consumed the object.
      if (typename == null) fail(reader, "__typename")
      return CouponSaveResult(__typename = typename, couponFragment = couponFragment)
   }

   fun writeTyped(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CouponSaveResult
   ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      // toJson writes no name of its own, so the fragment's fields land alongside __typename
      // inside the caller's open object.
      PurchaseAdapter.toJson(writer, customScalarAdapters, value.couponFragment)
   }
}
