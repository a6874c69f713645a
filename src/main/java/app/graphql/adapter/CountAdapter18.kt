/*
 * Converts the AdminEditors object of PageWithPeopleQuery, which holds only a required integer
 * count, between JSON and Kotlin.
 */
package app.graphql.adapter

import app.graphql3.PageWithPeopleQuery
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object CountAdapter18 : Adapter<PageWithPeopleQuery.AdminEditors> {
	
    private val responseNames = listOf(
        "count"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageWithPeopleQuery.AdminEditors {
        // Nullable only while reading, so a missing key can be told apart from a real count of 0.
        var count: kotlin.Int? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // If no "count" key was read, count is still null and Assertions.missingField is called
        // with that key name. A count of 0 is kept as 0.
        return PageWithPeopleQuery.AdminEditors(
            count = count ?: Assertions.missingField(reader, "count")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageWithPeopleQuery.AdminEditors) {
        Adapters.IntAdapter.toJson(writer.name("count"), customScalarAdapters, value.count)
    }
}
