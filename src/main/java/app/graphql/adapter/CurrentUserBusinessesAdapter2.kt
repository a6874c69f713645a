/*
 * Reads and writes the currentuser_businesses field of BusinessAdminInvitationQuery.Data, passing
 * the nested object to RangeAdapter14 through obj. The JSON key and the Kotlin property share the
 * same snake_case name. If the key changes, the string in RESPONSE_NAMES, the fail call and the
 * writer must all change together.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.BusinessAdminInvitationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserBusinessesAdapter2 : Resolver<BusinessAdminInvitationQuery.Data> {
    private val RESPONSE_NAMES = listOf("currentuser_businesses")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAdminInvitationQuery.Data {
        var currentuser_businesses: BusinessAdminInvitationQuery.CurrentuserBusinesses? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentuser_businesses = obj(RangeAdapter14).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without currentuser_businesses never reaches the Data constructor with null;
        // fail receives the key instead.
        return BusinessAdminInvitationQuery.Data(
            currentuser_businesses = currentuser_businesses ?: fail(reader, "currentuser_businesses")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminInvitationQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminInvitationQuery.Data) {
        writer.name("currentuser_businesses")
        obj(RangeAdapter14).write(writer, customScalarAdapters, value.currentuser_businesses)
    }
}
