/*
 * Describes a GraphQL query that fetches one article by id with its creator account, category,
 * teaser photo, reactions, stats, attachment and invest data. The data class carries the
 * operation's four variables, and its overrides hand out the operation text, a fixed identifying
 * string, the result adapter, the response field selections and a call that writes these variables
 * out. The companion builds the adapter and selections once, and all instances share them. A
 * parsed response lands in Data, whose Article wraps the fragment that carries the article's
 * fields.
 */
package app.graphql3

import app.feed12.ArticleSearchPostViewFragment
import app.graphql.adapter.ArticleWrapperAdapter3
import app.graphql.adapter.ProfilePhotosInputAdapter
import app.graphql2.ArticleQuery13
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Each property feeds one declared variable: id selects the article, sizeProfilePhotoS and
 * sizeProfilePhotoM size the creator's profile photo under the sizeS and sizeM aliases, and
 * sizePostTeaserM sizes the teaser photo under sizeM.
 */
data class ArticleSearchPostBrareNixQuery(
    val id: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<ArticleSearchPostBrareNixQuery.Data> {
    override fun a(): n4.a_2<Data> = ArticleSearchPostBrareNixQuery.adapter

    /**
     * A constant 64-character hexadecimal string that does not depend on the variable values, so
     * every instance returns the same one.
     */
    override fun b(): String =
        "057ff18b1d670f9dacbfd0dd446c38ae65cf0b2f0ad1f52018dd41f3b8c602ce"

    override fun c(): String = ArticleSearchPostBrareNixQuery.query()

    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        // Hands this whole object to the writer so its variable values are serialised;
        // withDefaults is passed through unchanged.
        ProfilePhotosInputAdapter.writeInput(writer, value = this, customScalarAdapters, withDefaults = withDefaults)
    }

    override fun e(): n4.r_2 = ArticleSearchPostBrareNixQuery.responseFields

    override fun name(): String = "ArticleSearchPostBrareNix"

    companion object {
        /**
         * Built from ArticleWrapperAdapter3 once per class and shared by every instance through
         * a().
         */
        private val adapter: n4.a_2<Data> = n4.b_2.d(ArticleWrapperAdapter3, false, 1, null)

        /**
         * Selections rooted at the "data" field of the query type, taken from ArticleQuery13's
         * selections; e() returns this shared value.
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(app.graphql2.ArticleQuery13.INSTANCE.selections())
            .c()

        /**
         * Both \$ and ${'$'} put a literal dollar sign into the text, so the GraphQL variable
         * references such as $sizeProfilePhotoS survive instead of being read as Kotlin templates,
         * which would not compile here. Category lists are capped by range(limit: 1), and the two
         * profile-size variables are reused in both the Page and the User branches of
         * AccountFragment.
         */
        public fun query(): String =
            "query ArticleSearchPostBrareNix(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { article(id: \$id) { __typename ...ArticleSearchPostViewFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }"
    }

    /**
     * The article is nullable, so callers must handle a response that carries no article.
     */
    data class Data(
        val article: Article?,
    ) : n4.a1_2.a_2

    /**
     * The article's own fields are reached through articleSearchPostViewFragment; __typename names
     * the concrete type the server returned.
     */
    data class Article(
        val __typename: String,
        val articleSearchPostViewFragment: ArticleSearchPostViewFragment,
    )
}
