/*
 * Defines the PageProfileNavigation GraphQL query, which fetches a page's id, name, stat target,
 * follow action and share url, plus the viewer's inbox and edit permissions. Its only variable,
 * pageId, is written by PageIdVariablesAdapter. The shared adapter reads the response into the
 * nested Data classes.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.PageDataAdapter
import app.graphql.adapter.PageIdVariablesAdapter
import app.graphql2.PageQuery4
import app.schema.FieldKeys
import app.schema.FollowAction
import com.apollographql.apollo3.api.json.JsonWriter

class PageProfileNavigationQuery(
    val pageId: String
) : TerminalOutcome {
    override fun name(): String = "PageProfileNavigation"

    override fun document(): String = document

    override fun id(): String = operationId

    override fun adapter(): Resolver<Data> = adapter

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance so the adapter reads pageId from it.
        PageIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): ResponseField = responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageProfileNavigationQuery) return false
        if (pageId != other.pageId) return false
        return true
    }

    /**
     * With a single property, the hash is just pageId's hash, which matches equals.
     */
    override fun hashCode(): Int = pageId.hashCode()

    override fun toString(): String = "PageProfileNavigationQuery(pageId=$pageId)"

    /**
     * page is nullable, so callers must handle an id that yields no page.
     */
    data class Data(
        val page: Page?
    ) : TerminalOutcome.TerminalOutcomeKey

    /**
     * stat_target is non-null, while name, follow, share and auth may each be absent.
     */
    data class Page(
        val id: String,
        val name: String?,
        val stat_target: String,
        val follow: Follow?,
        val share: Share?,
        val auth: Auth?
    )

    data class Follow(
        val action: FollowAction
    )

    data class Share(
        val url: String?
    )

    /**
     * All three flags are non-null whenever auth itself is present.
     */
    data class Auth(
        val can_inbox_read: Boolean,
        val can_inbox_send: Boolean,
        val can_edit: Boolean
    )

    companion object {
        val document: String =
            "query PageProfileNavigation(\$pageId: ID!) { page(id: \$pageId) { id name stat_target follow { action } share { url } auth { can_inbox_read can_inbox_send can_edit } } }"

        const val operationId: String =
            "e412e56c92bcadb4e7c62583f45d8bdaa24ca73c27e0b69146a9eaa55facb43d"

        private val adapter = Adapters.wrap(PageDataAdapter, false)

        /**
         * Built once from the query root type and PageQuery4's selections, and shared by every
         * instance.
         */
        private val responseFields =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(PageQuery4.INSTANCE.selections).build()
    }
}
