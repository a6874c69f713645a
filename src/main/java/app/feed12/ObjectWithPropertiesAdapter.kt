/*
 * Reads and writes VoucherUnitFragment.Voucher: three named keys plus a fragment taken from the
 * same JSON object. resolve fills __typename, id and properties by their index in RESPONSE_NAMES,
 * rewinds, and parses the fragment with FeedPropertiesAdapter. It then reports any of the three
 * keys that stayed null. accept writes the three keys in list order and lets
 * FeedPropertiesAdapter.writeFields add the fragment's fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ObjectWithPropertiesAdapter : Resolver<VoucherUnitFragment.Voucher> {
  /**
   * The order of this list matters: branches 0, 1 and 2 of the when below follow it. Reordering
   * the list without changing the branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOfArray(*arrayOf(
      "__typename",
      "id",
      "properties"
  ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VoucherUnitFragment.Voucher {
    var typename: String? = null
    var id: String? = null
    var properties: VoucherUnitFragment.Properties? = null
    loop@	while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The nested properties object goes through ShowCodeAdapter wrapped by Adapters.obj.
        // accept below uses the same wrapper, so the two stay symmetric.
        2 -> properties = Adapters.obj(ShowCodeAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    // The fragment adapter reads on from the same reader. It must therefore run after the loop and
    // the rewind call.
    val voucherFragment = FeedPropertiesAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (properties == null) {
      CoroutineFailures.fail(reader, "properties")
    }
    return VoucherUnitFragment.Voucher(typename, id, properties, voucherFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherUnitFragment.Voucher,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("properties")
    Adapters.obj(ShowCodeAdapter).accept(writer, customScalarAdapters, value.properties)
    FeedPropertiesAdapter.writeFields(writer, customScalarAdapters, value.voucherFragment)
  }
}
