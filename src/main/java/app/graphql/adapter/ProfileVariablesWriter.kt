/*
 * Writes the two variables of VoucherTypeQuery, slug and then sizeProfilePhotoS, each preceded by
 * its name. Both are always written, and the size value is encoded by KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.VoucherTypeQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfileVariablesWriter {
  fun writeProfileArgs(writer: JsonWriter, value: VoucherTypeQuery, customScalarAdapters: CustomScalarAdapters, isResolveDefaults: Boolean) {
    writer.name("slug")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.slug)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
