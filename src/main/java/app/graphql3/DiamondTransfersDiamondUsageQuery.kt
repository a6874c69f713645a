/*
 * Describes one GraphQL query that fetches a page of diamond transfers sent from a given user. The
 * TerminalOutcome overrides expose the operation's identifier, text, name, variable writer,
 * response resolver and root field. The nested data classes mirror the selection set: Data holds
 * Diamond_transfers, which holds a Range of Data1 transfers, and each transfer has From, To and
 * Target parts. The companion object builds the resolver and root field once and shares them
 * across all instances.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.Owner
import app.feed12.PageOnAccountShortFragment
import app.feed12.UserOnAccountShortFragment
import app.graphql.adapter.DiamondTransfersAdapter
import app.graphql.adapter.UserIdVariablesAdapter
import app.graphql2.DiamondTransfersQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import java.util.Calendar

/**
 * userId is required, matching ID! in DOCUMENT. beforeId and limit are wrapped in Optional,
 * matching the nullable $beforeId and $limit that feed range(before:, limit:).
 */
data class DiamondTransfersDiamondUsageQuery(
  val userId: String,
  val beforeId: Optional<String?>,
  val limit: Optional<Int?>,
) : TerminalOutcome {

    /**
     * This is a fixed 64-character hex constant and is not computed from DOCUMENT, so editing the
     * query text leaves it unchanged.
     */
    override fun id(): String = "25e9a7546d630ce5437a54f6f0ecb7f24a32d927c4ef81fadb81011a8465a2a7"

    override fun document(): String = DOCUMENT

    override fun name(): String = "DiamondTransfersDiamondUsage"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // UserIdVariablesAdapter does all variable writing and is given the whole query object,
        // not only userId.
        UserIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Resolver<Data> = ADAPTER

    override fun rootField(): ResponseField = ROOT_FIELD

    data class Article(
        val id: String,
        val teaser: Teaser,
    )

    /**
     * Article1 is the article reached through a premium target. Unlike Article, it also carries
     * its creator.
     */
    data class Article1(
        val id: String,
        val teaser: Teaser1,
        val creator: Creator,
    )

    /**
     * Holds the AccountShortFragment selection, typed as Owner.
     */
    data class Creator(
        val __typename: String,
        val accountShortFragment: Owner,
    )

    data class Data(
        val diamond_transfers: Diamond_transfers,
    ) : TerminalOutcome.Data

    data class Data1(
        val id: String,
        val quantity: Int,
        val created_time: Calendar,
        val anonymous: Boolean,
        val from: From,
        val to: To,
        val target: Target,
    )

    data class Diamond_transfers(
        val range: Range,
    )

    /**
     * user and page are both nullable, mirroring the two sibling selections under from.
     */
    data class From(
        val user: User?,
        val page: Page?,
    )

    data class OnPremiumArticle(
        val id: String,
        val article: Article1,
    )

    /**
     * Both Premium implementations carry a non-null onPremiumArticle.
     */
    data class OtherPremium(
        val __typename: String,
        override val onPremiumArticle: OnPremiumArticle,
    ) : Premium

    data class Page(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment,
    )

    data class Page1(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment,
    )

    // Common shape of the premium target variants
    interface Premium {
        val onPremiumArticle: OnPremiumArticle
    }

    data class PremiumArticlePremium(
        val __typename: String,
        override val onPremiumArticle: OnPremiumArticle,
    ) : Premium

    /**
     * before mirrors the range's before field, the same argument name the query fills from
     * beforeId.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>,
    )

    /**
     * Both target kinds are nullable, so a transfer can carry an article, a premium, both or
     * neither.
     */
    data class Target(
        val article: Article?,
        val premium: Premium?,
    )

    data class Teaser(
        val title: String?,
    )

    data class Teaser1(
        val title: String?,
    )

    data class To(
        val page: Page1?,
    )

    data class User(
        val __typename: String,
        val userOnAccountShortFragment: UserOnAccountShortFragment,
    )

    companion object {
        private val ADAPTER: Resolver<Data> = Adapters.adapt(DiamondTransfersAdapter)

        /**
         * The root field is named "data" on the query type, and its selections are taken from
         * DiamondTransfersQuery rather than built here.
         */
        private val ROOT_FIELD: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).
			selections(DiamondTransfersQuery.INSTANCE.rootSelections).build()

        /**
         * This is a getter, so the string is rebuilt on each access. ${'$'} yields a literal
         * dollar sign instead of a Kotlin template, and the three fragments follow the query body.
         */
        val DOCUMENT: String
            get() = "query DiamondTransfersDiamondUsage(${'$'}userId: ID!, ${'$'}beforeId: ID, ${'$'}limit: Int) { diamond_transfers(from: { user: ${'$'}userId } ) { range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { id quantity created_time anonymous from { user { __typename ...UserOnAccountShortFragment } page { __typename ...PageOnAccountShortFragment } } to { page { __typename ...PageOnAccountShortFragment } } target { article { id teaser { title } } premium { __typename ... on PremiumArticle { id article { id teaser { title } creator { __typename ...AccountShortFragment } } } } } } } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }"
    }
}
