/*
 * Converts the page entry of DiamondTransfersDiamondUsageQuery between JSON and its model. resolve
 * reads __typename, rewinds, and hands the object to AccountAdapter2 for the account fragment.
 * accept delegates to the public writeValue, which writes __typename and then lets AccountAdapter2
 * add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.AccountAdapter2
import app.graphql3.DiamondTransfersDiamondUsageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes DiamondTransfersDiamondUsageQuery.Page1: __typename plus the fragment that AccountAdapter2 reads from the same object.
 */
object TypenameObjectAdapter3 : Resolver<DiamondTransfersDiamondUsageQuery.Page1> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Page1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersDiamondUsageQuery.Page1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets AccountAdapter2 start at the object's first field instead of where the
    // __typename loop stopped.
    reader.rewind()
    val pageOnAccountShortFragment = AccountAdapter2.a(reader, customScalarAdapters)
    // The check sits after the fragment read, so AccountAdapter2 runs before a missing __typename
    // is reported.
    if (_typename == null) reader.fail("__typename")
    return DiamondTransfersDiamondUsageQuery.Page1(__typename = _typename, pageOnAccountShortFragment = pageOnAccountShortFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Page1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountAdapter2.b(writer, customScalarAdapters, value.pageOnAccountShortFragment)
  }
}
