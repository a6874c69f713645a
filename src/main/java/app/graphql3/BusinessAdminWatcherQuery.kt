/*
 * Defines the GraphQL query that loads a business by id along with its admin entries and a medium
 * profile photo, exposed through the TerminalOutcome overrides. The two constructor properties are
 * required variables, and BusinessVariablesWriter writes them. The adapter and root field are
 * built once in the companion and shared by all instances. Responses land in Data as a nullable
 * business carrying BusinessAdminFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.BusinessAdminFragment
import app.graphql.adapter.BusinessAdapter
import app.graphql.adapter.BusinessVariablesWriter
import app.graphql2.BusinessQuery6
import app.schema.PhotoSize
import app.schema.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both properties are non-null, matching ID! and PhotoSize! in the document.
 */
data class BusinessAdminWatcherQuery(
        val businessId: String,
        val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {

    override fun adapter(): Resolver<*> = Companion.adapter
    override fun operationId(): String = "aa17bde5db9c6f2bc7e600d15d336edc57dbdb72d1048d2011a55377341762d3"
    override fun document(): String = Companion.operationDocument

    override fun name(): String = "BusinessAdminWatcher"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BusinessVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): ResponseField = Companion.rootField

    companion object {
        private val adapter: Resolver<*> = Adapters.obj(BusinessAdapter)
        /**
         * Selections come from BusinessQuery6.INSTANCE, so any change to the document text below
         * has to be mirrored there by hand.
         */
        private val rootField: ResponseField = ResponseField.Builder("data", QueryType.type)
                .selections(app.graphql2.BusinessQuery6.INSTANCE.selections())
                .build()

        /**
         * Rebuilt on each read. Only sizeM is requested, so sizeProfilePhotoM is the one photo
         * size this query uses.
         */
        val operationDocument: String
            get() = """query BusinessAdminWatcher(${'$'}businessId: ID!, ${'$'}sizeProfilePhotoM: PhotoSize!) { business(id: ${'$'}businessId) { __typename ...BusinessAdminFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessAdminFragment on Business { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } admin { id role status } }"""
    }

    data class Data(
        val business: Business?,
    ) : TerminalOutcome.TerminalOutcomeKey

    data class Business(
        val __typename: String,
        val businessAdminFragment: BusinessAdminFragment,
    )
}
