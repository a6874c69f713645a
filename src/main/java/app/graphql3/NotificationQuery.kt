/*
 * Describes a single-notification GraphQL read, keyed by a notification id, as a TerminalOutcome.
 * Each instance holds the six variables, and the companion holds the query text, the response
 * field tree and the result adapter, which every instance shares. A caller sends queryDocument()
 * or operationId() with the variables written by serializeVariables, then parses the reply through
 * responseAdapter() into Data. Data's Notification wraps the __typename plus a
 * NotificationFragment. The five PhotoSize variables only choose image renditions inside nested
 * fragments, so changing one alters which sizes the server returns, not which fields. equals and
 * hashCode cover all six variables, so two queries built from the same inputs compare equal.
 */
package app.graphql3

import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.feed12.NotificationItem as NotificationFragment
import app.graphql.adapter.NotificationAdapter
import app.graphql.adapter.ProfileSizesAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Each constructor value is a query variable. id selects the notification, and each PhotoSize is
 * bound by name to a $size variable in queryDocument. sizeProfilePhotoS, for example, feeds
 * account profile photos and voucher merchant logos. sizeProfilePhotoM feeds account,
 * question-creator, agency-page and business photos. sizePostTeaserM feeds article teasers and
 * question photos. sizeSeriesCoverS feeds series covers, and sizePhotoM feeds voucher covers.
 */
class NotificationQuery (
    val id: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizeSeriesCoverS: PhotoSize,
    val sizePhotoM: PhotoSize,
) : TerminalOutcome {
    /**
     * These members are built once and shared by all instances, so nothing stored here depends on
     * a particular query's variables.
     */
    companion object {
        /**
         * This is a getter, so the concatenation is evaluated on each read. The root selects
         * notification(id:) and spreads NotificationFragment, which branches on __typename into
         * twenty concrete notification types. Each piece ends with spaces so the fragments stay
         * separated once joined. Every fragment spread in the text has its definition in the same
         * string, as GraphQL requires when a document is sent whole.
         */
        val queryDocument: String
            get() = "query Notification(${'$'}id: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeSeriesCoverS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { notification(id: ${'$'}id) { __typename ...NotificationFragment } }  " +
                    "fragment PhotoFragment on Photo { src width height }  " +
                    "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
                    "fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  " +
                    "fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  " +
                    "fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  " +
                    "fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  " +
                    "fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  " +
                    "fragment NotificationArticleInfoFragment on Article { id creator { __typename ...AccountFragment } auth { can_edit } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } invest { __typename ...ArticleInvestShortFragment } }  " +
                    "fragment NotificationArticleCommentFragment on NotificationArticleComment { article { __typename ...NotificationArticleInfoFragment } }  " +
                    "fragment NotificationCommentArticleReplyFragment on NotificationCommentArticleReply { comment { id content article { __typename ...NotificationArticleInfoFragment } creator { __typename ...AccountFragment } } }  " +
                    "fragment NotificationQuarantinedArticleFragment on NotificationArticleQuarantine { article { __typename ...NotificationArticleInfoFragment } }  " +
                    "fragment SeriesNotificationInfoFragment on Series { id profile { title cover { id pixelate sizeS: size(size: ${'$'}sizeSeriesCoverS) { __typename ...PhotoFragment } } } }  " +
                    "fragment NotificationQuarantinedSeriesFragment on NotificationSeriesQuarantine { series { __typename ...SeriesNotificationInfoFragment } }  " +
                    "fragment NotificationQualifiedArticleFragment on NotificationArticleQualify { article { __typename ...NotificationArticleInfoFragment } }  " +
                    "fragment NotificationArticleShareFragment on NotificationArticleShare { article { __typename ...NotificationArticleInfoFragment } }  " +
                    "fragment NotificationPageShareFragment on NotificationPageShare { page { __typename ...PageOnAccountFragment } }  " +
                    "fragment NotificationUserShareFragment on NotificationUserShare { user { __typename ...UserOnAccountFragment } }  " +
                    "fragment NotificationSeriesShareFragment on NotificationSeriesShare { series { __typename ...SeriesNotificationInfoFragment } }  " +
                    "fragment NotificationReviewedSponsorFragment on NotificationSponsorReview { status sponsor_purchase { id title sponsor { __typename id ... on SponsorArticle { article { __typename ...NotificationArticleInfoFragment } } ... on SponsorPage { page { __typename ...PageOnAccountFragment } } } } }  " +
                    "fragment NotificationDiamondTransferFragment on NotificationDiamondTransfer { diamond_transfer { target { article { __typename ...NotificationArticleInfoFragment } } } }  " +
                    "fragment NotificationInfoFragment on NotificationInfo { title description icon link caption }  " +
                    "fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  " +
                    "fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  " +
                    "fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  " +
                    "fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  " +
                    "fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  " +
                    "fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  " +
                    "fragment NotificationPaymentPay on NotificationPaymentPay { payment { id status pay_for { __typename ...PaymentPayForFragment } wallet { business { id } } } }  " +
                    "fragment NotificationPageAdmin on NotificationPageAdmin { page { __typename ...PageOnAccountFragment } }  " +
                    "fragment NotificationInboxMessageFragment on NotificationInboxMessage { receiver { __typename ... on User { __typename ...UserOnAccountFragment } ... on Page { __typename ...PageOnAccountFragment } } }  " +
                    "fragment QuestionNotificationFragment on Question { id stat_target title creator { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } }  " +
                    "fragment NotificationQuestionAnswerFragment on NotificationQuestionAnswer { article { id question { __typename ...QuestionNotificationFragment } } }  " +
                    "fragment NotificationQuestionQuarantineFragment on NotificationQuestionQuarantine { question { __typename ...QuestionNotificationFragment } }  " +
                    "fragment AgencyPageBusinessFragment on Agency { id business { id name } page { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } }  " +
                    "fragment NotificationAgencyRequestFragment on NotificationAgencyRequest { agency { __typename ...AgencyPageBusinessFragment } }  " +
                    "fragment BusinessAdminFragment on Business { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } admin { id role status } }  " +
                    "fragment NotificationBusinessAdminFragment on NotificationBusinessAdmin { business { __typename ...BusinessAdminFragment } }  " +
                    "fragment NotificationQuestionShareFragment on NotificationQuestionShare { question { __typename ...QuestionNotificationFragment } }  " +
                    "fragment NotificationFragment on Notification { __typename id notified_time acknowledged_time ... on NotificationArticleComment { __typename ...NotificationArticleCommentFragment } ... on NotificationCommentArticleReply { __typename ...NotificationCommentArticleReplyFragment } ... on NotificationArticleQuarantine { __typename ...NotificationQuarantinedArticleFragment } ... on NotificationSeriesQuarantine { __typename ...NotificationQuarantinedSeriesFragment } ... on NotificationArticleQualify { __typename ...NotificationQualifiedArticleFragment } ... on NotificationArticleShare { __typename ...NotificationArticleShareFragment } ... on NotificationPageShare { __typename ...NotificationPageShareFragment } ... on NotificationUserShare { __typename ...NotificationUserShareFragment } ... on NotificationSeriesShare { __typename ...NotificationSeriesShareFragment } ... on NotificationSponsorReview { __typename ...NotificationReviewedSponsorFragment } ... on NotificationDiamondTransfer { __typename ...NotificationDiamondTransferFragment } ... on NotificationInfo { __typename ...NotificationInfoFragment } ... on NotificationPaymentPay { __typename ...NotificationPaymentPay } ... on NotificationPageAdmin { __typename ...NotificationPageAdmin } ... on NotificationInboxMessage { __typename ...NotificationInboxMessageFragment } ... on NotificationQuestionAnswer { __typename ...NotificationQuestionAnswerFragment } ... on NotificationQuestionQuarantine { __typename ...NotificationQuestionQuarantineFragment } ... on NotificationAgencyRequest { __typename ...NotificationAgencyRequestFragment } ... on NotificationBusinessAdmin { __typename ...NotificationBusinessAdminFragment } ... on NotificationQuestionShare { __typename ...NotificationQuestionShareFragment } }"

        /**
         * This is the selection tree used to read the reply, rooted at a field named data of the
         * query type. Its selections come from INSTANCE.operation of
         * app.graphql2.NotificationQuery rather than from parsing queryDocument, so the two
         * descriptions of the fields are kept in step separately.
         */
        private val request: ResponseField = ResponseField.Builder("data", QueryType.type).selections(
                app.graphql2.NotificationQuery.INSTANCE.operation
        ).build()

        /**
         * Built once from NotificationAdapter and typed to Data; responseAdapter returns this same
         * object to every caller.
         */
        private val adapter: Resolver<Data> = NotificationAdapter.obj()
    }

    /**
     * The return type is widened to Resolver<*> here, although the stored field is a
     * Resolver<Data>.
     */
    override fun responseAdapter(): Resolver<*> = adapter

    /**
     * This is a fixed identifier returned as is; it is not computed from queryDocument at run
     * time.
     */
    override fun operationId(): String = "f2dc82bb9d778f46d1e7b1dd40de866b1d5715c8939736fb6b7749a848efdbdb"

    /**
     * Qualified with the class name so it reads the companion property, not this method.
     */
    override fun queryDocument(): String = NotificationQuery.queryDocument

    /**
     * Delegates writing of every variable to ProfileSizesAdapter, passing this query itself as the
     * source. withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean) {
      ProfileSizesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseField(): ResponseField = request

    /**
     * Variables are compared in declaration order, and the first difference returns false. id uses
     * structural equality, while each PhotoSize uses reference identity, so two sizes match only
     * when they are the same instance.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationQuery) return false

        if (id != other.id) return false

        if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false

        if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false

        if (sizePostTeaserM !== other.sizePostTeaserM) return false

        if (sizeSeriesCoverS !== other.sizeSeriesCoverS) return false

        if (sizePhotoM !== other.sizePhotoM) return false

        return true
    }

    /**
     * Folds the six variable hashes in declaration order with the 31 multiplier. For example, an
     * id hash of 7 and a sizeProfilePhotoS hash of 2 give 31*7+2 = 219 before the next size is
     * added, and Int overflow simply wraps around. Queries that equals accepts hash alike, since
     * identical size instances share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        result = 31 * result + sizeSeriesCoverS.hashCode()
        result = 31 * result + sizePhotoM.hashCode()

        return result
    }

    /**
     * This is the operation name as it appears after the query keyword in queryDocument.
     */
    override fun name(): String = "Notification"

    /**
     * Lists all six variables, so a logged query shows which image sizes it asked for.
     */
    override fun toString(): String {
        return "NotificationQuery(id=$id, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM, sizeSeriesCoverS=$sizeSeriesCoverS, sizePhotoM=$sizePhotoM)"
    }

    /**
     * Root of the parsed reply. notification is nullable, so Data can represent a reply that holds
     * no notification.
     */
    class Data(
        val notification: Notification?,
    ) : TerminalOutcome.Data {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (notification != other.notification) return false

            return true
        }

        override fun hashCode(): Int {
            // A null notification hashes to 0, which matches equals treating two nulls as equal.
            return notification?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(notification=$notification)"
    }

    /**
     * Wraps one notification. __typename names the concrete type the server returned among the
     * NotificationFragment branches, and notificationFragment holds the fields read through that
     * fragment. Its type is the imported NotificationItem under its alias.
     */
    class Notification(
        val __typename: String,
        val notificationFragment: NotificationFragment,
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false

            if (__typename != other.__typename) return false

            if (notificationFragment != other.notificationFragment) return false

            return true
        }

        /**
         * Uses the same 31-based folding as the query hash, over __typename first and then the
         * fragment.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + notificationFragment.hashCode()

            return result
        }

        override fun toString(): String =
                "Notification(__typename=$__typename, notificationFragment=$notificationFragment)"
    }
}
