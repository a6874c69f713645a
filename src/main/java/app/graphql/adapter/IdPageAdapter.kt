/*
 * Reads and writes an admin entry of PageAdminInvitationQuery: a required string id and a required
 * page object parsed by TypenameAndThirdFragmentAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import app.graphql3.PageAdminInvitationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdPageAdapter : Adapter<PageAdminInvitationQuery.AdminEntry> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "page"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAdminInvitationQuery.AdminEntry {
        var id: String? = null
        var page: PageAdminInvitationQuery.Page? = null

        while(true) {
            // Keys may arrive in any order; each match stores its value and the first non-matching
            // selectName result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> page = TypenameAndThirdFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField is reached for id before page, so a response lacking both hits id first.
        if (id == null) {
            missingField(reader, "id")
        }
        if (page == null) {
            missingField(reader, "page")
        }
        return PageAdminInvitationQuery.AdminEntry(
            id,
            page
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PageAdminInvitationQuery.AdminEntry) {
        // The writer always emits id then page, whatever order the input had.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("page")
        TypenameAndThirdFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.page)
    }
}
