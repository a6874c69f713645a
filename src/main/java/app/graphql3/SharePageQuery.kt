/*
 * Describes the SharePage GraphQL query for the Apollo client, holding its ten variables and
 * handing the client the query text, a fixed id, the variable writer and the response adapter.
 * Variables are written through OriginVariablesAdapter, and a response is read by
 * SharePageDataAdapter into Data, whose nested Articles, Range and Data1 classes follow the
 * selection in queryText. The adapter and the root field live in the companion object, so they are
 * built once and shared by every instance. equals and hashCode cover all ten variables, so two
 * queries built from the same arguments compare equal.
 */
package app.graphql3

import app.feed12.ArticleFragment
import app.graphql.adapter.OriginVariablesAdapter
import app.graphql.adapter.SharePageDataAdapter
import app.graphql2.SharePagesQuery
import app.schema.PhotoSize
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * originId is required, while before, limit, asUser and asPage are Optional, so a variable can be
 * left out entirely rather than sent as null. The five PhotoSize values are required and pick
 * image sizes inside the fragments: the two profile sizes for account photos, sizePhotoM for link,
 * block, video, audio and cover images, sizeCommentPhotoM for comment photos and sizePostTeaserM
 * for the teaser photo.
 */
class SharePageQuery(
    val originId: String,
    val before: Optional<String?>,
    val limit: Optional<Int?>,
    val asUser: Optional<String?>,
    val asPage: Optional<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : Query<SharePageQuery.Data>
{
    /**
     * Returns the companion's shared adapter instead of building a new one for each call.
     */
    override fun adapter(): Adapter<Data> = adapter


    /**
     * The identifier is a fixed string, so it stays the same whatever variables the instance
     * holds.
     */
    override fun id(): String {
        return "556ac6d981b55e3139ce278e4026f27eeca6d2e576025f96058c670dc9c5ef4a"
    }

    /**
     * The text comes from the companion, so every SharePageQuery sends the same document and only
     * the variables differ.
     */
    override fun document(): String = queryText


    /**
     * All variables: originId: ID!, before: ID, limit: Int, asUser: ID, asPage: ID, sizeProfilePhotoS: PhotoSize!, sizeProfilePhotoM: PhotoSize!, sizePhotoM: PhotoSize!, sizeCommentPhotoM: PhotoSize!, sizePostTeaserM: PhotoSize!
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes this instance so the adapter can read its fields, and forwards withDefaults so
        // the adapter decides whether defaulted variables are written.
        OriginVariablesAdapter.writeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaults,
        )
    }

    /**
     * The root field is typed as the query root and reuses a selection list taken from another
     * object, so response parsing depends on that list matching queryText.
     */
    override fun rootField(): CompiledField = responseField

    /**
     * Optional fields print through their own toString, which shows whether each one is absent or
     * present.
     */
    override fun toString(): String =
        "SharePageQuery(originId=$originId, before=$before, limit=$limit, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

    /**
     * Folds each field in the same order as equals, multiplying by 31 before each addition; with
     * only two fields the result would be 31 * h1 + h2, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = originId.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + asUser.hashCode()
        result = 31 * result + asPage.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        result = 31 * result + sizeCommentPhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        return result
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; an absent
     * Optional and a present null are different values, so they make two queries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharePageQuery) return false
        if (originId != other.originId) return false
        if (before != other.before) return false
        if (limit != other.limit) return false
        if (asUser != other.asUser) return false
        if (asPage != other.asPage) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        return true
    }

    /**
     * articles matches the alias that queryText gives to the share_pages field.
     */
    data class Data(
        val articles: Articles,
    ): Query.Data

    /**
     * count is the total reported by share_pages, while range holds only the slice chosen by the
     * before and limit variables.
     */
    data class Articles(
        val count: Int,
        val range: Range,
    )

    /**
     * before is the value the server returns in the range's before field, and data keeps the order
     * in which the server sends the items.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>,
    )

    /**
     * __typename is read for each item, and the rest of the item is parsed into ArticleFragment.
     */
    data class Data1(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    /**
     * The name matches the operation name written in queryText.
     */
    override fun name(): String = "SharePage"

    companion object {
        /**
         * obj() wraps the data adapter so it reads a JSON object into Data.
         */
        private val adapter: Adapter<Data> = SharePageDataAdapter.obj()

        /**
         * The field is named data and typed with QueryType, the usual root of a GraphQL response.
         */
        private val responseField = CompiledField.Builder(
            "data",
            QueryType.type,
        ).selections(app.graphql2.SharePagesQuery.INSTANCE.selections())
            .build()

        /**
         * The query aliases share_pages to articles and pages it with range(before, limit), then
         * appends every fragment that ArticleFragment needs, so the text is complete on its own.
         * asUser and asPage feed the auth and reaction fields, and some photo sizes are written
         * into the text as literals instead of being taken from variables.
         */
        val queryText: String
            get() = "query SharePage(\$originId: ID!, \$before: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { articles: share_pages(origin: \$originId) { count range(before: \$before, limit: \$limit) { before data { __typename ...ArticleFragment } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"
    }
}
