/*
 * Handles the Data of the page-admins query: RangeFieldAdapter5, wrapped in Adapters.obj, parses
 * and writes the required currentuser_page_admins object, which is stored in the
 * currentuserPageAdmins property.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserPageAdminsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserPageAdminsAdapter2 : Resolver<CurrentUserPageAdminsQuery.Data> {

    private val RESPONSE_NAMES = listOf("currentuser_page_admins")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageAdminsQuery.Data {
        var pageAdminsField: CurrentUserPageAdminsQuery.PageAdminsField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable wrapper is applied here, unlike the save-profile adapter, so this
                // field is read directly as an object.
                0 -> pageAdminsField =
                        Adapters.obj(RangeFieldAdapter5).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field fails the parse.
        require(pageAdminsField != null) {
            fail(reader, "currentuser_page_admins")
        }
        return CurrentUserPageAdminsQuery.Data(
                currentuserPageAdmins = pageAdminsField
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageAdminsQuery.Data) {
        writer.name("currentuser_page_admins")
        // The key is written for every value, using the same wrapped RangeFieldAdapter5 that
        // resolve uses.
        Adapters.obj(RangeFieldAdapter5).accept(writer, customScalarAdapters, value.currentuserPageAdmins)
    }
}
