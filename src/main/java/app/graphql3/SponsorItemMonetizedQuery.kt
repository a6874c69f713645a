/*
 * Describes one GraphQL operation that fetches a sponsored feed item for a given source and unit,
 * along with the sizes in which its nested account photos, article teaser photos and audio
 * thumbnails are returned. The six constructor values are the operation's variables. d() hands
 * this object to SponsorQueryInputAdapter to write them, and c() supplies the query text. a() and
 * e() return companion objects built from SponsorItemAdapter and from SponsorItemQuery's
 * selections. The result type is SponsorItemMonetizedData, whose nullable sponsorItem wraps the
 * shared app.feed.SponsorItem fragment type.
 */
package app.graphql3

import app.feed.SponsorItem
import app.graphql.adapter.SponsorItemAdapter
import app.graphql.adapter.SponsorQueryInputAdapter
import app.graphql2.SponsorItemQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SponsorItemSourceInput
import app.schema.SponsorItemUnit

/**
 * Two instances with equal values for all six properties are equal and hash alike, so a query
 * compares by its variables alone. Every property is non-null, matching the non-null variable
 * declarations in queryDocument.
 */
class SponsorItemMonetizedQuery(
    public val sponsorItemSourceInput: SponsorItemSourceInput,
    public val sponsorItemUnitEnum: SponsorItemUnit,
    public val sizeProfilePhotoS: PhotoSize,
    public val sizeProfilePhotoM: PhotoSize,
    public val sizePostTeaserM: PhotoSize,
    public val sizePhotoM: PhotoSize
) : n4.a1_2<SponsorItemMonetizedQuery.SponsorItemMonetizedData> {

    /**
     * Returns the single companion adapter, so every instance shares it instead of building its
     * own.
     */
    override fun a(): n4.a_2<SponsorItemMonetizedData> {
        return adapter
    }

    /**
     * The identifier of this operation.
     */
    public override fun b(): String = "eb21cb1e65513f6436056fde1161aa492033fd204b9201446a6f8d3cb4af25b0"

    /**
     * The companion getter rebuilds this string on each call, but the text never depends on this
     * instance's properties; their values are sent only through d().
     */
    public override fun c(): String = queryDocument

    public override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query rather than individual values, so SponsorQueryInputAdapter reads
        // the six properties itself; withDefaultValues is forwarded unchanged.
        SponsorQueryInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    public override fun e(): n4.r_2 = rootField

    /**
     * Checks the properties in declaration order and returns at the first mismatch; the identity
     * check answers true for the same object without comparing anything.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsorItemMonetizedQuery) return false
        if (sponsorItemSourceInput != other.sponsorItemSourceInput) return false
        if (sponsorItemUnitEnum != other.sponsorItemUnitEnum) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        return true
    }

    /**
     * Folds each property in with multiplier 31, in the same order that equals compares them. For
     * example, property hashes 1,0,0,0,0,0 give 31^5 = 28,629,151, so equal queries always share a
     * hash.
     */
    public override fun hashCode(): Int {
        var result = sponsorItemSourceInput.hashCode()
        result = 31 * result + sponsorItemUnitEnum.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        return result
    }

    /**
     * Matches the operation name written after "query" in queryDocument.
     */
    public override fun name(): String = "SponsorItemMonetized"

    public override fun toString(): String {
        return "SponsorItemMonetizedQuery(sponsorItemSourceInput=$sponsorItemSourceInput, sponsorItemUnitEnum=$sponsorItemUnitEnum, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"
    }

    public class SponsorItemMonetizedData(
        public val sponsorItem: SponsorItem?
    ) : n4.a1_2.a_2 {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorItemMonetizedData) return false
            if (sponsorItem != other.sponsorItem) return false
            return true
        }

        /**
         * Kotlin's nullable hashCode returns 0 for a null sponsorItem instead of throwing.
         */
        public override fun hashCode(): Int = sponsorItem.hashCode()

        /**
         * Labels the field with the GraphQL name sponsor_item rather than the Kotlin property
         * name.
         */
        public override fun toString(): String = "Data(sponsor_item=$sponsorItem)"
    }

    /**
     * Inside the query class, the simple name SponsorItem means this nested class, which is why
     * the fragment property spells out app.feed.SponsorItem. __typename carries the concrete
     * GraphQL type, such as SponsorItemArticle, SponsorItemGoogle or SponsorItemArticleHouse in
     * queryDocument.
     */
    public class SponsorItem(
        public val __typename: String,
        public val sponsorItemMonetizedFragment: app.feed.SponsorItem
    ) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorItem) return false
            if (__typename != other.__typename) return false
            if (sponsorItemMonetizedFragment != other.sponsorItemMonetizedFragment) return false
            return true
        }

        /**
         * Combines the two fields with multiplier 31, in the same order that equals checks them.
         */
        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + sponsorItemMonetizedFragment.hashCode()
            return result
        }

        public override fun toString(): String =
            "Sponsor_item(__typename=$__typename, sponsorItemMonetizedFragment=$sponsorItemMonetizedFragment)"
    }

    /**
     * Everything here is created once for the class and shared by all instances.
     */
    public companion object {
        /**
         * ${'$'} inserts a literal dollar sign because raw strings cannot escape it. The source
         * and unit variables select the item. sizeProfilePhotoS and sizeProfilePhotoM size the
         * creator's account photos, sizePostTeaserM sizes the teaser photo, and sizePhotoM sizes
         * the audio thumbnail's sizeM. The thumbnail's sizeS is fixed at s160x160 and takes no
         * variable. The Kotlin SponsorItemUnit value is declared here as SponsorItemUnitEnum.
         */
        public val queryDocument: String
            get() = """query SponsorItemMonetized(${'$'}sponsorItemSourceInput: SponsorItemSourceInput!, ${'$'}sponsorItemUnitEnum: SponsorItemUnitEnum!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { sponsor_item(source: ${'$'}sponsorItemSourceInput, unit: ${'$'}sponsorItemUnitEnum) { __typename ...SponsorItemMonetizedFragment } }  fragment SponsorPurchaseFeedCtaFragment on SponsorPurchase { id sponsor { __typename id ... on SponsorArticle { article { id creator { __typename ... on Page { id } } } } } cta { action content } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleMonetizedFragment on Article { id stat_target type status creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } } invest { __typename ...ArticleInvestShortFragment } }  fragment SponsorItemMonetizedFragment on SponsorItem { __typename stat_target ... on SponsorItemArticle { sponsor_purchase { __typename ...SponsorPurchaseFeedCtaFragment } article { __typename ...ArticleMonetizedFragment } } ... on SponsorItemGoogle { stat_target } ... on SponsorItemArticleHouse { article { __typename ...ArticleMonetizedFragment } } }"""

        /**
         * The selections come from SponsorItemQuery.INSTANCE.selections, not from queryDocument.
         */
        private val rootField: n4.r_2 =
                n4.r_2.a_2("data", FieldKeys.queryType).e(SponsorItemQuery.INSTANCE.selections)
                .c()

        /**
         * Built once from SponsorItemAdapter and returned unchanged by every a() call.
         */
        private val adapter: n4.a_2<SponsorItemMonetizedData> = n4.b_2.d(SponsorItemAdapter)
    }
}
