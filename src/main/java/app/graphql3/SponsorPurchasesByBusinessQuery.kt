/*
 * Holds one GraphQL query that fetches a business's sponsor purchases for one range, with each
 * purchase's details and its statistics for a chosen period. The data class carries the eleven
 * variable values, and its overrides return the operation name, a fixed string, the query text, a
 * variable writer and a prebuilt field tree. Writing variables is handed to
 * BusinessInsightsVariablesAdapter and parsing to an adapter from SponsorPurchasesAdapter, while
 * the nested Data classes mirror the response shape. The query text, the field tree taken from
 * SponsorPurchasesQuery and the Data classes are each written out separately, and none is derived
 * from another, so a change to the selection set has to be made in each of them.
 */
package app.graphql3

import app.feed12.SponsorPurchaseFullFragment
import app.graphql.adapter.BusinessInsightsVariablesAdapter
import app.graphql.adapter.SponsorPurchasesAdapter
import app.graphql2.SponsorPurchasesQuery
import app.schema.PhotoSize
import app.schema.QueryType
import app.schema.StatPeriod
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * The constructor properties are the values for the eleven variables declared in document, one
 * property per variable. The three wrapped in y0_2 (pageId, before, limit) are exactly the
 * variables that document declares without "!", and the other eight are declared non-null. Each
 * PhotoSize property feeds a size(size: ...) argument somewhere in the fragments. For example,
 * sizeProfileCoverS and sizeProfileCoverM appear only under cover in PageProfileFragment, and
 * sizePhotoM appears only in AudioFragment's thumbnail. Because this is a data class, two queries
 * built with equal values compare equal.
 */
data class SponsorPurchasesByBusinessQuery(
    val businessId: String,
    val pageId: y0_2<String>,
    val period: StatPeriod,
    val before: y0_2<String>,
    val limit: y0_2<Int>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize
) : a1_2<SponsorPurchasesByBusinessQuery.Data> {

    /**
     * Returns the single adapter held in the companion, so every instance of this query shares one
     * adapter and none is created per call.
     */
    override fun a(): a_2<Data> = SponsorPurchasesByBusinessQuery.dataAdapter

    /**
     * This literal matches the operation name written after "query" at the start of document, so
     * renaming one without the other leaves them disagreeing.
     */
    override fun name(): String = "SponsorPurchasesByBusiness"

    /**
     * This is a fixed literal and is not computed from document in this code, so editing the query
     * text leaves this value unchanged.
     */
    override fun b(): String =
        "5a3b88e30213a1cb8eb6d6a6e713a5f429b92060a9c16d08abe8ca62089f7915"

    /**
     * Returns the value of the companion getter, so each call rebuilds the concatenated query
     * text.
     */
    override fun c(): String = document

    /**
     * Writes this query's variable values through the given writer, passing writer,
     * customScalarAdapters and the withDefaultValues flag on unchanged.
     */
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaultValues: Boolean
    ) {
        // The whole query object is passed as this, so the values the adapter writes come from the
        // constructor properties above. Any rename or addition there has to line up with what that
        // adapter reads.
        BusinessInsightsVariablesAdapter.writeVariables(writer, this,customScalarAdapters, withDefaultValues)
    }

    /**
     * Returns the field tree built once in the companion, not one built per call.
     */
    override fun e(): r_2 = operationField

    /**
     * Root of the parsed response. The property name keeps the snake_case spelling of the root
     * field sponsor_purchases in document so that the two line up.
     */
    data class Data(
        val sponsor_purchases: Sponsor_purchases
    ) : a1_2.a_2

    /**
     * One element of range.data, pairing the __typename string with the object parsed from the
     * "__typename ...SponsorPurchaseFullFragment" selection in document.
     */
    data class Data1(
        val __typename: String,
        val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment
    )

    /**
     * Only range is modelled here. The business: $businessId and page: $pageId arguments that
     * document passes to sponsor_purchases exist only in the query text and have no counterpart in
     * this class.
     */
    data class Sponsor_purchases(
        val range: Range
    )

    /**
     * Mirrors the range(before: $before, limit: $limit) selection. The before field returned by
     * the server may be null, while data is a non-null list whose elements are also non-null.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>
    )

    /**
     * These values are created when the companion is first initialised and are then shared by
     * every query instance.
     */
    companion object {
        /**
         * SponsorPurchasesAdapter.d() is called once here, and the result is what a() returns for
         * all instances.
         */
        private val dataAdapter: a_2<Data> = SponsorPurchasesAdapter.d()

        /**
         * The field tree comes from SponsorPurchasesQuery.INSTANCE.selections rather than from document. An
         * edit to the selection set in document is therefore not reflected here unless those
         * selections change as well.
         */
        private val operationField: r_2 = r_2.a_2("data", QueryType.type)
                .e(SponsorPurchasesQuery.INSTANCE.selections)
                .c()

        /**
         * This is a getter, so the concatenation runs on every access. Each piece ends or starts
         * with a space to keep tokens apart. For example, "before " + "data " yields "before
         * data", while dropping the space would yield "beforedata", which would read as one
         * unknown field. The eleven declared variables match the constructor properties, and
         * $period is used only by stat_sponsor in SponsorPurchaseStatSponsorFragment. Some sizes
         * are fixed as s160x160 and s1200x0, so they do not follow any property. The fragment
         * definitions come after the operation and end with SponsorPurchaseFullFragment, which
         * combines the detail and stat fragments.
         */
        public val document: String
            get() =
    "query SponsorPurchasesByBusiness(" +
            "\$businessId: ID!, " +
            "\$pageId: ID, " +
            "\$period: StatPeriodEnum!, " +
            "\$before: ID, \$limit: Int, " +
            "\$sizeProfilePhotoS: PhotoSize!, " +
            "\$sizeProfilePhotoM: PhotoSize!, " +
            "\$sizeProfileCoverS: PhotoSize!, " +
            "\$sizeProfileCoverM: PhotoSize!, " +
            "\$sizePostTeaserM: PhotoSize!, " +
            "\$sizePhotoM: PhotoSize!" +
            ") " +
            "{ " +
            "sponsor_purchases(" +
            "business: \$businessId, " +
            "page: \$pageId" +
            ") " +
            "{ " +
            "range(" +
            "before: \$before, " +
            "limit: \$limit" +
            ") " +
            "{ " +
            "before " +
            "data " +
            "{ " +
            "__typename " +
            "...SponsorPurchaseFullFragment" +
            " } " +
            "} " +
            "} " +
            "}  " +
            "fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta " +
            "{ action content }  " +
            "fragment PhotoFragment on Photo { src width height }  " +
            "fragment PageOnAccountFragment on Page " +
            "{ " +
            "id " +
            "stat_target " +
            "alias " +
            "name " +
            "verified_time " +
            "hide " +
            "{ " +
            "action " +
            "} " +
            "profile " +
            "{ " +
            "website " +
            "tel " +
            "photo " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeS: size(size: \$sizeProfilePhotoS) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeM: size(size: \$sizeProfilePhotoM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "} " +
            "auth " +
            "{ " +
            "can_follow " +
            "can_edit " +
            "} " +
            "followers " +
            "{ " +
            "count " +
            "} " +
            "follow " +
            "{ " +
            "action " +
            "} " +
            "star: articles(status: qualified) " +
            "{ " +
            "count " +
            "} " +
            "options " +
            "{ " +
            "show_monetize_ad " +
            "} " +
            "official_account " +
            "{ " +
            "type " +
            "} " +
            "}  " +
            "fragment UserOnAccountFragment on User " +
            "{ " +
            "id " +
            "stat_target " +
            "alias " +
            "name " +
            "verified_time " +
            "hide " +
            "{ " +
            "action " +
            "} " +
            "profile " +
            "{ " +
            "photo " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeS: size(size: \$sizeProfilePhotoS) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeM: size(size: \$sizeProfilePhotoM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "} " +
            "auth " +
            "{ " +
            "can_follow " +
            "can_edit " +
            "} " +
            "followers " +
            "{ " +
            "count " +
            "} " +
            "follow " +
            "{ " +
            "action " +
            "} " +
            "star: articles(status: qualified) " +
            "{ " +
            "count " +
            "} " +
            "inbox_subscription_unread_count " +
            "}  " +
            "fragment AccountFragment on Account " +
            "{ " +
            "__typename " +
            "... on Page " +
            "{ " +
            "__typename " +
            "...PageOnAccountFragment" +
            " } " +
            "... on User " +
            "{ " +
            "__typename " +
            "...UserOnAccountFragment" +
            " } " +
            "}  " +
            "fragment AudioFragment on Audio " +
            "{ " +
            "id " +
            "src " +
            "status " +
            "duration " +
            "thumbnail " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeM: size(size: \$sizePhotoM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeS: size(size: s160x160) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "last_played_sec " +
            "}  " +
            "fragment FinancialsFragment on Financials " +
            "{ " +
            "__typename " +
            "... on FinancialsETF " +
            "{ " +
            "previous_close " +
            "} " +
            "... on FinancialsStock " +
            "{ " +
            "previous_close " +
            "} " +
            "}  " +
            "fragment InvestFinancialsFragment on Invest " +
            "{ " +
            "financials_updated_time " +
            "financials " +
            "{ " +
            "__typename " +
            "...FinancialsFragment" +
            " } " +
            "}  " +
            "fragment ArticleInvestShortFragment on Invest " +
            "{ " +
            "__typename " +
            "invest_sentiment " +
            "invest_security " +
            "{ " +
            "__typename " +
            "id " +
            "symbol " +
            "... on InvestSecurityETF " +
            "{ " +
            "country " +
            "} " +
            "... on InvestSecurityStock " +
            "{ " +
            "country " +
            "} " +
            "} " +
            "...InvestFinancialsFragment" +
            " }  " +
            "fragment ArticlePreviewFragment on Article " +
            "{ " +
            "id " +
            "stat_target " +
            "type " +
            "published_time " +
            "updated_time " +
            "qualified_time " +
            "status " +
            "question " +
            "{ " +
            "id " +
            "} " +
            "auth(as_user: null, as_page: null) " +
            "{ " +
            "can_edit " +
            "can_delete " +
            "can_boost " +
            "can_analyze " +
            "} " +
            "creator " +
            "{ " +
            "__typename " +
            "...AccountFragment" +
            " } " +
            "teaser " +
            "{ " +
            "title " +
            "photo " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeM: size(size: \$sizePostTeaserM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "} " +
            "categories " +
            "{ " +
            "range(limit: 1) " +
            "{ " +
            "data " +
            "{ " +
            "id " +
            "name " +
            "} " +
            "} " +
            "} " +
            "share " +
            "{ " +
            "url " +
            "} " +
            "attachment " +
            "{ " +
            "__typename " +
            "... on ArticleAttachmentAudio " +
            "{ " +
            "audio " +
            "{ " +
            "__typename " +
            "...AudioFragment" +
            " } " +
            "} " +
            "... on ArticleAttachmentVideo " +
            "{ " +
            "video " +
            "{ " +
            "id " +
            "status " +
            "} " +
            "} " +
            "} " +
            "origin " +
            "{ " +
            "__typename " +
            "... on NorroVexArticle " +
            "{ " +
            "article " +
            "{ " +
            "id " +
            "} " +
            "} " +
            "} " +
            "bookmark " +
            "{ " +
            "action " +
            "} " +
            "options " +
            "{ " +
            "qualify_extend " +
            "} " +
            "invest " +
            "{ " +
            "__typename " +
            "...ArticleInvestShortFragment" +
            " } " +
            "}  " +
            "fragment PageProfileFragment on PageProfile " +
            "{ " +
            "about " +
            "tel " +
            "website " +
            "photo " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeM: size(size: \$sizeProfilePhotoM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeS: size(size: \$sizeProfilePhotoS) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeFullscreen: size(size: s1200x0) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "cover " +
            "{ " +
            "id " +
            "pixelate " +
            "sizeS: size(size: \$sizeProfileCoverS) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeM: size(size: \$sizeProfileCoverM) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "sizeFullscreen: size(size: s1200x0) " +
            "{ " +
            "__typename " +
            "...PhotoFragment" +
            " } " +
            "} " +
            "}  " +
            "fragment PageCategoryFragment on PageCategory " +
            "{ id group name }  " +
            "fragment PageFragment on Page " +
            "{ " +
            "id " +
            "alias " +
            "name " +
            "stat_target " +
            "created_time " +
            "verified_time " +
            "admin " +
            "{ " +
            "id " +
            "role " +
            "} " +
            "profile " +
            "{ " +
            "__typename " +
            "...PageProfileFragment" +
            " } " +
            "hide " +
            "{ " +
            "action " +
            "} " +
            "auth " +
            "{ " +
            "can_manage " +
            "can_edit " +
            "can_delete " +
            "can_follow " +
            "can_video " +
            "can_audio " +
            "can_analyze " +
            "can_boost " +
            "can_create " +
            "can_inbox_read " +
            "can_inbox_send " +
            "} " +
            "followers " +
            "{ " +
            "count " +
            "} " +
            "follow " +
            "{ " +
            "follower " +
            "{ " +
            "id " +
            "} " +
            "followee " +
            "{ " +
            "id " +
            "} " +
            "action " +
            "} " +
            "categories " +
            "{ " +
            "range " +
            "{ " +
            "data " +
            "{ " +
            "__typename " +
            "...PageCategoryFragment" +
            " } " +
            "} " +
            "} " +
            "share " +
            "{ " +
            "url " +
            "} " +
            "articles " +
            "{ " +
            "count " +
            "} " +
            "star: articles(status: qualified) " +
            "{ " +
            "count " +
            "} " +
            "sponsor_review_page " +
            "{ " +
            "status " +
            "} " +
            "inbox_subscription_unread_count " +
            "options " +
            "{ show_monetize_ad } " +
            "qualify_extend_subscription " +
            "{ " +
            "id " +
            "status " +
            "} " +
            "official_account " +
            "{ " +
            "type " +
            "} " +
            "}  " +
            "fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget " +
            "{ " +
            "age " +
            "{ " +
            "max " +
            "min " +
            "} " +
            "article_categories " +
            "{ " +
            "range " +
            "{ " +
            "data " +
            "{ " +
            "id " +
            "name " +
            "icon " +
            "} " +
            "} " +
            "} " +
            "gender " +
            "}  " +
            "fragment SponsorPurchaseDetailFragment on SponsorPurchase " +
            "{ " +
            "id " +
            "title " +
            "status " +
            "created_time " +
            "status_user " +
            "business " +
            "{ " +
            "id " +
            "} " +
            "auth " +
            "{ " +
            "can_analyze " +
            "can_edit " +
            "} " +
            "summary " +
            "{ " +
            "status " +
            "delivered_amount " +
            "} " +
            "budget_daily " +
            "budget_lifetime " +
            "start_time " +
            "end_time " +
            "cta " +
            "{ " +
            "__typename " +
            "...SponsorPurchaseCtaFragment" +
            " } " +
            "sponsor " +
            "{ " +
            "__typename " +
            "id " +
            "status " +
            "slots " +
            "format " +
            "... on SponsorArticle " +
            "{ " +
            "review_article " +
            "{ " +
            "description " +
            "} " +
            "article " +
            "{ " +
            "__typename " +
            "qualified_gauge " +
            "...ArticlePreviewFragment" +
            " } " +
            "} " +
            "... on SponsorPage " +
            "{ " +
            "review_page " +
            "{ " +
            "description " +
            "} " +
            "page " +
            "{ " +
            "__typename " +
            "...PageFragment" +
            " } " +
            "} " +
            "} " +
            "target " +
            "{ " +
            "__typename " +
            "...SponsorPurchaseTargetFragment" +
            " } " +
            "}  " +
            "fragment StatSponsorClickFragment on StatSponsorClick " +
            "{ " +
            "bookmark " +
            "comment " +
            "diamond " +
            "follow " +
            "link " +
            "others " +
            "photo " +
            "profile " +
            "reaction " +
            "share " +
            "}  " +
            "fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase " +
            "{ " +
            "id " +
            "stat_sponsor(period: \$period) " +
            "{ " +
            "amount " +
            "impression " +
            "click " +
            "{ " +
            "__typename " +
            "...StatSponsorClickFragment" +
            " } " +
            "} " +
            "}  " +
            "fragment SponsorPurchaseFullFragment on SponsorPurchase " +
            "{ " +
            "__typename " +
            "...SponsorPurchaseDetailFragment" +
            " " +
            "...SponsorPurchaseStatSponsorFragment }"
    }

}
