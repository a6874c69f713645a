/*
 * Writes the variables of a BusinessNewQuery as name/value pairs into a JSON object the caller has
 * already opened. Both keys are written on every call, businessId as a plain string and then
 * sizeProfilePhotoS through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BusinessNewQuery
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessWriter {
    fun write(writer: JsonWriter, value: BusinessNewQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // businessId is written unconditionally with the non-null string adapter, so it is never
        // left out.
        writer.name("businessId")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.businessId)

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
