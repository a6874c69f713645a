/*
 * Describes one GraphQL mutation that sets an article's status to published through article_save.
 * It reads back the article with a large nested selection, plus its creator's article count. The
 * constructor takes the operation's eight variables: three optional IDs and five required photo
 * sizes, which the document uses for auth and reaction arguments and for image size arguments. The
 * accessors hand the caller the document text, the name, a fixed identifier, the shared response
 * adapter and the prebuilt root field, while serializeVariables writes the variable values through
 * a separate adapter. Data and ArticleSave hold the parsed response and compare by value.
 */
package app.graphql3

import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleSaveAdapter3
import app.graphql.adapter.ArticleVariablesAdapter
import app.graphql2.ArticleSaveMutation4
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Mutation
import app.coroutine.context.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

/**
 * Publishes an article and returns it together with its creator's article count.
 */
public class ArticleSavePostNowMutation(
    public val articleId: Optional<String?>,
    public val asUser: Optional<String?>,
    public val asPage: Optional<String?>,
    public val sizeProfilePhotoS: PhotoSize,
    public val sizeProfilePhotoM: PhotoSize,
    public val sizePhotoM: PhotoSize,
    public val sizeCommentPhotoM: PhotoSize,
    public val sizePostTeaserM: PhotoSize,
) : Mutation<ArticleSavePostNowMutation.Data> {
    /**
     * The text does not depend on this instance's variables; the variable values travel separately
     * through serializeVariables.
     */
    override fun document(): String = Companion.document()

    /**
     * Matches the operation name written after the mutation keyword in the document text, so the
     * two must be changed together.
     */
    override fun name(): String = "ArticleSavePostNow"

    /**
     * A constant hex identifier that every instance returns, whatever its variables.
     */
    override fun id(): String = "7e07312530ffc43ff8678a5d496bcee9cfc431e1fb5e4dc57b0890540d0db629"

    /**
     * Returns the companion's adapter, so every instance of this mutation shares one adapter
     * object.
     */
    override fun adapter(): Adapter<Data> = adapter

    /**
     * Returns the field built once in the companion: named data, typed as the mutation root, with
     * its selections taken from ArticleSaveMutation4.
     */
    override fun rootField(): CompiledField = responseFields

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this whole instance, from which the variables adapter reads the properties, and
        // forwards withDefaultValues unchanged.
        ArticleVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Lists the eight variables in constructor order, the same fields that equals compares and
     * hashCode folds in.
     */
    override fun toString(): String =
        "ArticleSavePostNowMutation(articleId=$articleId, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

    /**
     * Two mutations are equal only when all eight variables are equal, so instances built from the
     * same arguments are interchangeable under equality.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits before any of the eight field comparisons.
        if (this === other) return true
        // Rejects null and any other type, including other mutation classes that happen to carry
        // the same variables.
        if (other !is ArticleSavePostNowMutation) return false

        // The Optional wrappers are compared with their own equals, so whether an absent value
        // equals a present null depends on how Optional defines equality.
        if (articleId != other.articleId) return false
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
     * Folds in the same eight fields as equals, so equal instances hash equally. Each step
     * multiplies the running value by 31 and adds the next hash: if articleId hashes to 1 and
     * asUser to 2, the value after the second step is 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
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
     * Top level of the parsed response; articleSave is nullable, so a response in which
     * article_save is null still yields a Data object.
     */
    public class Data(
        public val articleSave: ArticleSave?,
    ) : Mutation.Data {
        /**
         * Labels the field article_save, its name in the response, rather than using the Kotlin
         * property name.
         */
        override fun toString(): String = "Data(article_save=$articleSave)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (articleSave != other.articleSave) return false

            return true
        }

        /**
         * articleSave may be null; Kotlin's hashCode on a nullable receiver returns 0 for null, so
         * a null result hashes to 0 instead of throwing.
         */
        override fun hashCode(): Int {
            return articleSave.hashCode()
        }
    }

    /**
     * One returned article: the GraphQL type name together with the fragment data, which carries
     * both the article and its creator's article count.
     */
    public class ArticleSave(
        public val __typename: String,
        public val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment,
    ) {
        override fun toString(): String =
            "Article_save(__typename=$__typename, articleAndArticlesCountFragment=$articleAndArticlesCountFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleSave) return false

            // __typename takes part in equality, so identical fragment content under different
            // type names counts as unequal.
            if (__typename != other.__typename) return false
            if (articleAndArticlesCountFragment != other.articleAndArticlesCountFragment) return false

            return true
        }

        /**
         * Starting from 0 makes the first step just the __typename hash: if __typename hashes to 2
         * and the fragment to 5, the result is 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (__typename.hashCode())
            result = 31 * result + (articleAndArticlesCountFragment.hashCode())
            return result
        }
    }

    /**
     * Holds the state that all instances share: the document text, the response adapter and the
     * root field.
     */
    public companion object {
        /**
         * Each ${'$'} inserts a literal dollar sign, so GraphQL variable names such as $articleId
         * stay in the text instead of being read as Kotlin string templates. The input to
         * article_save is fixed to status published, and only the target id varies. articleId,
         * asUser and asPage are declared as nullable ID, matching the Optional constructor
         * parameters. The five PhotoSize variables are required, matching the plain parameters.
         * Some image sizes, such as s1200x0, are written as literals and cannot be set through the
         * constructor.
         */
        public fun document(): String = "mutation ArticleSavePostNow(${'$'}articleId: ID, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { article_save(id: ${'$'}articleId, article: { status: published } ) { __typename ...ArticleAndArticlesCountFragment } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"

        /**
         * Created once when the companion initializes, then returned by adapter() for every
         * instance.
         */
        private val adapter: Adapter<Data> = ArticleSaveAdapter3.obj()

        /**
         * Built once when the companion initializes; its selections come from
         * ArticleSaveMutation4.INSTANCE, not from the document text above.
         */
        private val responseFields: CompiledField = CompiledField.Builder(
            name = "data",
            type = Columns.accessors.mutationType,
        ).selections(ArticleSaveMutation4.INSTANCE.operation).build()
    }
}
