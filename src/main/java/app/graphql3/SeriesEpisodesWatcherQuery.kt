/*
 * Describes a GraphQL query that fetches a series' id and its article count from a single
 * seriesId. The companion holds the fixed text, identifier, shared Resolver and root field.
 * serialize hands the one variable to SeriesIdInputAdapter, and results map to Data, whose
 * nullable series carries the count.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.SeriesIdInputAdapter
import app.graphql.adapter.SeriesWrapperAdapter
import app.graphql2.SeriesArticlesQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

/**
 * seriesId feeds the required $seriesId variable, so it is a plain non-null String rather than an
 * optional wrapper.
 */
data class SeriesEpisodesWatcherQuery(
    val seriesId: String
) : TerminalOutcome {
    companion object {
        const val OPERATION_ID: String =
            "dd1d1fd9bbf0ab8b22f15c2c9847db759f0285bb5da88f2cd3538d6f320e322b"

        val DOCUMENT: String
            get() =
                "query SeriesEpisodesWatcher(\$seriesId: ID!) { series(id: \$seriesId) { id articles { count } } }"

        private val adapter: Resolver<*> =
            Adapters.obj(SeriesWrapperAdapter)

        /**
         * The selections come from SeriesArticlesQuery2, not from DOCUMENT, so changing the query
         * text alone leaves them untouched.
         */
        private val rootField: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(SeriesArticlesQuery2.INSTANCE.seriesArticlesSelections).build()
    }

    override fun document(): String = DOCUMENT

    override fun name(): String = "SeriesEpisodesWatcher"

    override fun operationId(): String = OPERATION_ID

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        SeriesIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Resolver<*> = adapter

    override fun rootField(): ResponseField = rootField

    /**
     * series is nullable while Articles.count is not, so callers must check series before reading
     * the count.
     */
    data class Data(
        val series: Series?
    ) : TerminalOutcome.TerminalOutcomeKey

    data class Series(
        val id: String,
        val articles: Articles
    )

    data class Articles(
        val count: Int
    )
}
