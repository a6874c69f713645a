/*
 * Converts the root data of the page refresh token query, whose single nullable field page is read
 * and written by AuthCredentialsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql3.PageRefreshTokenQuery

object PageFieldAdapter3 : Adapter<PageRefreshTokenQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageRefreshTokenQuery.Data {
        var page: PageRefreshTokenQuery.Page? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads page as a nested object, and nullable() lets a JSON null through as
                // null.
                0 -> page = AuthCredentialsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // page stays null whether the key is absent or null, because no missingField check
        // applies.
        return PageRefreshTokenQuery.Data(page = page)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRefreshTokenQuery.Data) {
        writer.name("page")
        // page is always written, as null when the model holds no page.
        AuthCredentialsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
}
