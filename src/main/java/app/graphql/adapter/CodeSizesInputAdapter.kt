/*
 * Writes the variables of a VoucherUnitQuery as three named JSON entries: code goes through the
 * standard string adapter, and the two size values go through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql2.VoucherUnitQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object CodeSizesInputAdapter {
  /**
   * No beginObject or endObject is written here, so the caller must already have an object open on
   * the writer.
   */
  fun write(writer: JsonWriter, value: VoucherUnitQuery, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
