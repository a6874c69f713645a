/*
 * Decodes and encodes DiamondTransfersByArticleQuery.Data1 by reading one JSON object twice: first
 * for __typename, then, after a rewind, by CartItemAdapter for the fragment fields. Writing emits
 * __typename and then lets CartItemAdapter add its fields through the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.CartItemAdapter
import app.graphql3.DiamondTransfersByArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes DiamondTransfersByArticleQuery.Data1: __typename plus a fragment
 * handled by CartItemAdapter.
 */
object TypenameFieldAdapter : Resolver<DiamondTransfersByArticleQuery.Data1> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersByArticleQuery.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersByArticleQuery.Data1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, CartItemAdapter would start where the name loop stopped and miss fields
    // it needs. Rewinding returns the reader to the start of the current object.
    reader.rewind()
    val diamondTransferFragment = CartItemAdapter.resolve(reader, customScalarAdapters)

    // The __typename check comes after the fragment read, so the fragment is parsed even when the
    // check then fails.
    if (_typename == null) reader.fail("__typename")
    return DiamondTransfersByArticleQuery.Data1(_typename, diamondTransferFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersByArticleQuery.Data1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    CartItemAdapter.toJson(writer, customScalarAdapters, value.diamondTransferFragment)
  }
}
