/*
 * Encodes a UserStatus as the JSON string in rawValue and decodes the next JSON string with
 * UserStatus.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.UserStatus

object ScalarValueAdapterThree : Adapter<UserStatus> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserStatus,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The !! rejects a null string value with a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  UserStatus.fromRawValue(reader.nextString()!!)
}
