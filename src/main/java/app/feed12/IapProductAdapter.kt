/*
 * Converts MeldeTraSubscriptionFragment.Qualify_extend to and from a JSON object with two required
 * keys. "id" is a string, and "iap_product" is a nested object read and written through obj around
 * SubscriptionQualifyAdapter. resolve collects both values before building the result, and accept
 * forwards to write.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.obj
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IapProductAdapter : Resolver<MeldeTraSubscriptionFragment.Qualify_extend> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("id", "iap_product")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionFragment.Qualify_extend {
    var id: String? = null
    var iapProduct: MeldeTraSubscriptionFragment.IapProductRef? = null
    while (true) {
      // Keys may arrive in any order. For {"iap_product": {...}, "id": "a"}, the calls return
      // index 1 and then 0, filling iapProduct and then id, and the end of the object breaks the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> iapProduct = obj(SubscriptionQualifyAdapter,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each missing key is reported under its JSON spelling, so the variable iapProduct appears as
    // "iap_product". The id check runs first.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (iapProduct == null) {
      CoroutineFailures.fail(reader, "iap_product")
    }
    return MeldeTraSubscriptionFragment.Qualify_extend(id, iapProduct)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MeldeTraSubscriptionFragment.Qualify_extend) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MeldeTraSubscriptionFragment.Qualify_extend) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("iap_product")
    obj(SubscriptionQualifyAdapter,
        true).accept(writer, customScalarAdapters, value.iap_product)
  }
}
