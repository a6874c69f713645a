/*
 * Reads and writes PageProfileNavigationQuery.Page, a page object with six fields. resolve stores
 * each key into its own nullable local as the keys arrive, then checks the required ones while
 * building the Page; write emits all six keys in FIELD_NAMES order. id and stat_target must be
 * present, while name, follow, share and auth may be missing and stay null.
 */
package app.graphql.adapter

import app.coroutine.context.nullable
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileAdapter: Resolver<PageProfileNavigationQuery.Page> {
    /**
     * Each name's index is its branch number in resolve's when, id 0 through auth 5; inserting a
     * name shifts every later branch.
     */
    private val FIELD_NAMES = listOf("id", "name", "stat_target", "follow", "share", "auth")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileNavigationQuery.Page) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileNavigationQuery.Page {
        var id: String? = null
        var name: String? = null
        var statTarget: String? = null
        var follow: PageProfileNavigationQuery.Follow? = null
        var share: PageProfileNavigationQuery.Share? = null
        var auth: PageProfileNavigationQuery.Auth? = null
        // Key order in the JSON does not matter: each branch fills only its own local, so
        // {"stat_target":…,"id":…} yields the same Page as the reverse order.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // id and stat_target use the non-null StringAdapter while name uses
                // nullableStringAdapter, matching which Page fields are checked below.
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
                2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // follow, share and auth each use their own resolver wrapped in nullable(),
                // matching their nullable types and the lack of any check below.
                3 -> follow = Adapters.typedWith(ActionDataAdapter, false).nullable().resolve(reader, customScalarAdapters)
                4 -> share = Adapters.typedWith(UrlAdapter, false).nullable().resolve(reader, customScalarAdapters)
                5 -> auth = Adapters.typedWith(InboxPermissionsAdapter, false).nullable().resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields are checked in argument order, so when both are missing
        // CoroutineFailures.fail is called for "id" before "stat_target".
        return PageProfileNavigationQuery.Page(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            name = name,
            stat_target = statTarget ?: CoroutineFailures.fail(reader, "stat_target"),
            follow = follow,
            share = share,
            auth = auth
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileNavigationQuery.Page) {
        // Keys are written in the FIELD_NAMES order; the optional fields are still written under
        // their keys when null, not skipped.
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        writer.name("follow")
        Adapters.typedWith(ActionDataAdapter, false).nullable().accept(writer, customScalarAdapters, value.follow)
        writer.name("share")
        Adapters.typedWith(UrlAdapter, false).nullable().accept(writer, customScalarAdapters, value.share)
        writer.name("auth")
        Adapters.typedWith(InboxPermissionsAdapter, false).nullable().accept(writer, customScalarAdapters, value.auth)
    }
}
