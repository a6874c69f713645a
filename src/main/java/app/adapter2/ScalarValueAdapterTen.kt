/*
 * Writes BookmarkType as its rawValue string and reads one back through BookmarkType.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkType

object ScalarValueAdapterTen : Adapter<BookmarkType> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BookmarkType,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The !! makes a JSON null throw NullPointerException before the fromRawValue lookup runs, so
     * only string input is decoded.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  BookmarkType.fromRawValue(reader.nextString()!!)
}
