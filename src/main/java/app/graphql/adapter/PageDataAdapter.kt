package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PageProfileNavigationQuery
import json.JsonReader
import json.JsonWriter

object PageDataAdapter : Adapter<PageProfileNavigationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "page"
    )

    /**
     * page is optional and has no missingField check.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileNavigationQuery.Data {
        var page: PageProfileNavigationQuery.Page? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null page reads as null. An absent key also leaves page null.
                0 -> page = ProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PageProfileNavigationQuery.Data(
            page
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: PageProfileNavigationQuery.Data) {
        writer.name("page")
        // Uses the same obj().nullable() chain as reading, so a null page is written as null.
        ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
}
