/*
 * Encodes PageOfficialAccountTypeEnum as its rawValue string and decodes a JSON string back
 * through PageOfficialAccountTypeEnum.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PageOfficialAccountTypeEnum

object ScalarValueAdapter : Adapter<PageOfficialAccountTypeEnum> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageOfficialAccountTypeEnum,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * reader.nextString() is asserted non-null with !!, so a JSON null throws NullPointerException
     * before any lookup.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  PageOfficialAccountTypeEnum.fromRawValue(reader.nextString()!!)
}
