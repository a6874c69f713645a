/*
 * Converts LocationCategoriesParentQuery.Location_categories, a wrapper around one required range
 * object, between JSON and Kotlin. resolve hands the range value to BeforeDataAdapter25 through
 * Adapters.obj, and write uses the same adapter, so the nested shape is defined there rather than
 * here.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationCategoriesParentQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeDataAdapter5 : Resolver<LocationCategoriesParentQuery.Location_categories> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoriesParentQuery.Location_categories {
        var range: LocationCategoriesParentQuery.Range? = null
        while (true) {
            // Index 0 matches the one entry of RANGE_DATA_KEYS; any other result ends the loop.
            when (reader.selectName(RANGE_DATA_KEYS)) {
                0 -> range = Adapters.obj(BeforeDataAdapter25).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no range key, the value is still null here and goes to missingField under the name
        // range.
        return LocationCategoriesParentQuery.Location_categories(
            range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesParentQuery.Location_categories) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesParentQuery.Location_categories) {
        writer.name("range")
        Adapters.obj(BeforeDataAdapter25).write(writer, customScalarAdapters, value.range)
    }

    private val RANGE_DATA_KEYS = AbstractQueueBase.keys("range")

}
