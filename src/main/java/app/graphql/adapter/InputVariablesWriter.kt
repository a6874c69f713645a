/*
 * Serializes the variables of VouchersQuery into a JSON writer as named arguments. merchant and
 * before are written only when they are Optional2.Present; slug, limit and the two size keys are
 * written every time.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.VouchersQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object InputVariablesWriter {
  fun writeInputArgs(writer: JsonWriter, value: VouchersQuery, customScalarAdapters: CustomScalarAdapters, isResolveDefaults: Boolean) {
    val __merchant = value.merchant
    // An unset merchant gets no name at all, so it is left out instead of being written as null.
    // With only before set, the keys come out as slug, before, limit, sizePhotoM,
    // sizeProfilePhotoS.
    if (__merchant is Optional2.Present<*>) {
      writer.name("merchant")
      Adapters.optional(Adapters.IdAdapter).accept(writer, customScalarAdapters, __merchant)
    }
    writer.name("slug")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.slug)
    val __before = value.before
    if (__before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.IdAdapter).accept(writer, customScalarAdapters, __before)
    }
    writer.name("limit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
    writer.name("sizePhotoM")
    // Both size variables go through KeyScalarAdapter.writeValue, not the Adapters helpers used
    // for the other arguments.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
