/*
 * Reads and writes one IAP product variant whose __typename the caller has already read. read uses
 * that typename as its starting value and still accepts a __typename field in the object. It then
 * rewinds so SkuAdapter parses the whole object as the fragment. Callers use read and write
 * directly, since the object does not implement Adapter.
 */
package app.graphql.adapter

import app.graphql3.IapProductsQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameFragmentAdapter32 {
  private val RESPONSE_NAMES = listOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      typename: String): IapProductsQuery.IapProductDiamond {
    // Because typename0 starts with the non-null typename argument, the missingField check below
    // passes even when the object has no __typename field.
    var typename0: String? = typename
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()

    val fragment = SkuAdapter.fromJson(reader, customScalarAdapters)
    typename0 ?: missingField(reader, "__typename")

    return IapProductsQuery.IapProductDiamond(
        typename = typename0,
        fragment = fragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IapProductsQuery.IapProductDiamond
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    SkuAdapter.toJson(writer, customScalarAdapters, value.fragment)
  }
}
