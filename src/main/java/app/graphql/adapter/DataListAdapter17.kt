/*
 * Converts CategoriesQuery.Range to and from JSON. Its only field, data, is a required list whose
 * elements go through TypenameNodeAdapter6 inside a buffered object wrapper in both directions.
 */
package app.graphql.adapter

import app.graphql3.CategoriesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataListAdapter17 : Adapter<CategoriesQuery.Range> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesQuery.Range {
        var data: List<CategoriesQuery.Data1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty JSON array gives an empty list, which passes the missingField check
                // below; only an absent key fails.
                0 -> data = TypenameNodeAdapter6.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoriesQuery.Range(
                data = data ?: missingField(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoriesQuery.Range) {
        writer.name("data")
        TypenameNodeAdapter6.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * There is one name, so index 0 is the only case fromJson acts on.
     */
    private val RESPONSE_NAMES = listOf("data")
}
