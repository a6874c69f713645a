/*
 * Maps a business object with a required id and an optional name to PaymentPayForFragment.Business
 * and back.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdNameAdapter2 : Resolver<PaymentPayForFragment.Business> {

  private val responseNames = AbstractQueueBase.of("id", "name")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentPayForFragment.Business {
    // id must end up non-null. name may stay null, since it is read with NullableStringAdapter and
    // has no check after the loop.
    var id: String? = null
    var name: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id is checked. {"name": "x"} with no id calls fail with "id", while {"id": "b1"} with
    // no name yields Business(id = "b1", name = null).
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return PaymentPayForFragment.Business(
      id = id,
      name = name,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentPayForFragment.Business,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    // The name key is written unconditionally, so a null name still goes out through
    // NullableStringAdapter rather than being left out.
    writer.name("name")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.name)
  }
}
