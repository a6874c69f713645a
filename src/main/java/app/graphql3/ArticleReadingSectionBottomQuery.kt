/*
 * Describes one GraphQL query that loads an article's series navigation and up to five of its
 * vouchers, pairing the query text with its variables and result shapes. The constructor
 * properties supply the five query variables, which serializeVariables hands to ArticleWriter,
 * while document(), name() and id() return fixed values. Responses go through the shared companion
 * adapter and root field. The nested data classes mirror the selection tree: Data holds an
 * optional Article, whose Vouchers hold one Range of Data1 entries, each wrapping a
 * VoucherContentFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.Query
import app.coroutine.context.Adapter
import app.feed12.ArticleSeriesFragment
import app.feed12.VoucherContentFragment
import app.graphql.adapter.ArticleResultAdapter
import app.graphql.adapter.ArticleWriter
import app.graphql2.ArticleQuery12
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Each property feeds the variable of the same name in DOCUMENT. Only $seriesId is declared
 * nullable there, which is why seriesId is an Optional2 while the other four are required.
 */
data class ArticleReadingSectionBottomQuery(
    val articleId: String,
    val seriesId: Optional2<String?>,
    val sizePhotoM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizePostTeaserS: PhotoSize
) : Query<ArticleReadingSectionBottomQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "b1510e9a6611b1a2bb22b7009c601acb8365bc132ec66779017f841ebe9b9d44"

        /**
         * This is a getter, so the concatenation runs on every access. Every fragment spread in
         * the query, including nested ones such as PhotoFragment, needs its definition somewhere
         * in this text.
         */
        val DOCUMENT: String
            get() =
                "query ArticleReadingSectionBottom(\$articleId: ID!, \$seriesId: ID, \$sizePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizePostTeaserS: PhotoSize!) { article(id: \$articleId) { __typename id ...ArticleSeriesFragment vouchers { range(limit: 5) { before data { __typename ...VoucherContentFragment } } } } }" +
                "  fragment PhotoFragment on Photo { src width height }" +
                "  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }" +
                "  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }" +
                "  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }" +
                "  fragment ArticleSeriesNavigationFragment on Article { id teaser { title photo { id pixelate sizeS: size(size: \$sizePostTeaserS) { __typename ...PhotoFragment } } } invest { __typename ...ArticleInvestShortFragment } }" +
                "  fragment SeriesNavigationFragment on Series { id profile { title } articles { nextSeries: range(before: \$articleId) { data { __typename ...ArticleSeriesNavigationFragment } } prevSeries: range(after: \$articleId) { data { __typename ...ArticleSeriesNavigationFragment } } } }" +
                "  fragment ArticleSeriesFragment on Article { articleSeries: serieses { range(at: \$seriesId) { data { __typename ...SeriesNavigationFragment } } } }" +
                "  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }" +
                "  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }"

        /**
         * Held in the companion, so every instance returns this same object from adapter().
         */
        private val adapter: Adapter<Data> =
            Adapters.obj(ArticleResultAdapter)

        /**
         * The root is named "data" on the query type, and its selections come from ArticleQuery12,
         * not from DOCUMENT. Editing the query text alone does not change them.
         */
        private val rootField: CompiledField =
            CompiledField.Builder("data", FieldKeys.queryType).selections(ArticleQuery12.INSTANCE.selections).build()
    }

    override fun document(): String = DOCUMENT

    override fun name(): String = "ArticleReadingSectionBottom"

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this whole instance, so ArticleWriter decides how the five properties are written
        // as JSON variables.
        ArticleWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = adapter

    override fun rootField(): CompiledField = rootField

    data class Data(
        val article: Article?
    ) : Query.Data

    /**
     * __typename and id come from the query's own selection. articleSeriesFragment carries the
     * fields that the ArticleSeriesFragment spread adds to the same object.
     */
    data class Article(
        val __typename: String,
        val id: String,
        val vouchers: Vouchers?,
        val articleSeriesFragment: ArticleSeriesFragment
    )

    data class Vouchers(
        val range: Range
    )

    /**
     * before is the range's own nullable field, and data is the voucher list, which the query caps
     * with range(limit: 5).
     */
    data class Range(
        val before: String?,
        val data: List<Data1>
    )

    data class Data1(
        val __typename: String,
        val voucherContentFragment: VoucherContentFragment
    )
}
