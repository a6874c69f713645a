/*
 * Reads and writes the in-app product of MeldeTraFragment: its __typename plus a fragment that
 * ProductMeldeTraAdapter reads from the same JSON object. The typename loop, the rewind and the
 * fragment read must run in that order. accept writes the typename and the fragment's fields side
 * by side in one object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter4 : Resolver<MeldeTraFragment.Iap_product> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraFragment.Iap_product {
    var __typename: String? = null

    // Only "__typename" is matched, and any other result from selectName ends this first pass.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // The fragment is read from the start of the same object again
    reader.rewind()
    // ProductMeldeTraAdapter reads the whole object again, so it sees the same fields the
    // loop above did.
    val iapProductMeldeTra = ProductMeldeTraAdapter.resolve(reader, customScalarAdapters)

    // This is checked after the fragment read, so a fragment failure comes first. Any non-null
    // string passes.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")

    return MeldeTraFragment.Iap_product(
      __typename = __typename,
      iapProductFragment = iapProductMeldeTra
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraFragment.Iap_product,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // Writes the fragment's pairs straight after __typename, without opening a nested object.
    ProductMeldeTraAdapter.accept(writer, customScalarAdapters, value.iapProductFragment)
  }
}
