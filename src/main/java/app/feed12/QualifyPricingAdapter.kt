/*
 * Reads and writes IapProductFragment2 from an object with id, qualify_extend and a nested pricing
 * object, all three required. The JSON key qualify_extend is stored in the meldeTra property.
 * accept writes it back under qualify_extend, so a read followed by a write keeps the original
 * key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object QualifyPricingAdapter : Resolver<IapProductFragment2> {
  private val FIELD_NAMES = AbstractQueueBase.fieldsOf("id", "qualify_extend", "pricing")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductFragment2 {
    var id: String? = null
    var qualify_extend: Int? = null
    var pricing: IapProductFragment2.Pricing? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> qualify_extend = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        // pricing is a nested object, handed to PriceAdapter3 through Adapters.obj.
        2 -> pricing = Adapters.obj(PriceAdapter3).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Checks run in the order id, qualify_extend, pricing. If id and pricing are both missing,
    // fail is reached for id first.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (qualify_extend == null) {
      CoroutineFailures.fail(reader, "qualify_extend")
    }

    if (pricing == null) {
      CoroutineFailures.fail(reader, "pricing")
    }

    return IapProductFragment2(
        id = id,
        meldeTra = qualify_extend,
        pricing = pricing
    )
  }

  /**
   * Writes the three pairs in a fixed order into an object the caller has already opened.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductFragment2) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("qualify_extend")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.meldeTra)
    writer.name("pricing")
    Adapters.obj(PriceAdapter3).accept(writer, customScalarAdapters, value.pricing)
  }
}
