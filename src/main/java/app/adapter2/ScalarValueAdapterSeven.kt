/*
 * Maps PageRoleEnum to a JSON string through rawValue and back through PageRoleEnum.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PageRoleEnum

object ScalarValueAdapterSeven : Adapter<PageRoleEnum> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageRoleEnum,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * nextString() must return a non-null string here, because a JSON null throws
     * NullPointerException at the !! assertion.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  PageRoleEnum.fromRawValue(reader.nextString()!!)
}
