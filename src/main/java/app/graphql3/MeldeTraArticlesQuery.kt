/*
 * Defines a GraphQL query operation that fetches the article previews for one page, with the page
 * id and four photo sizes as its variables. Each query object returns a fixed operation name, id
 * and query text, together with a response adapter and compiled root field that all instances
 * share. It hands the writing of its variables to PageSizesSerializer, passing itself as the
 * source. A response is parsed into Data, which holds a list of MeldeTraArticle entries, each
 * pairing a __typename with an ArticlePreviewFragment. Equality and hashing cover every variable
 * and parsed value, so two instances built from the same inputs or results compare equal.
 */
package app.graphql3

import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Query
import app.coroutine.context.obj
import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.MeldeTraArticlesDataAdapter
import app.graphql.adapter.PageSizesSerializer
import app.graphql2.MeldeTraArticlesSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Instances are immutable: the five variables are read-only properties that are set only in the
 * constructor.
 */
class MeldeTraArticlesQuery : Query<MeldeTraArticlesQuery.Data> {
    /**
     * Bound to the non-null ID! variable $pageId, which the document passes as the page argument
     * of qualify_extend_articles.
     */
    val pageId: String

    /**
     * Fills the sizeS alias of profile photos in both the Page and User account fragments.
     */
    val sizeProfilePhotoS: PhotoSize

    /**
     * Fills the sizeM alias of profile photos in both the Page and User account fragments.
     */
    val sizeProfilePhotoM: PhotoSize

    /**
     * Used only for the sizeM alias of audio thumbnails; their sizeS alias is fixed at s160x160 in
     * the document.
     */
    val sizePhotoM: PhotoSize

    /**
     * Sets the sizeM alias of the article teaser photo.
     */
    val sizePostTeaserM: PhotoSize

    constructor(
        pageId: String,
        sizeProfilePhotoS: PhotoSize,
        sizeProfilePhotoM: PhotoSize,
        sizePhotoM: PhotoSize,
        sizePostTeaserM: PhotoSize,
    ) {
        this.pageId = pageId
        this.sizeProfilePhotoS = sizeProfilePhotoS
        this.sizeProfilePhotoM = sizeProfilePhotoM
        this.sizePhotoM = sizePhotoM
        this.sizePostTeaserM = sizePostTeaserM
    }

    override fun name(): String {
        return "MeldeTraArticles"
    }

    override fun document(): String {
        return Companion.document()
    }

    /**
     * A fixed string, the same for every instance whatever the variables hold.
     */
    override fun id(): String {
        return "fe9109d662fd10d2de51402d9104f43d875299a3cfffac22ca600c793b77cab4"
    }

    /**
     * Returns the companion's single adapter, so every instance parses with the same object.
     */
    override fun adapter(): Adapter<Data> {
        return OPERATION
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Gets this query itself, so the variables it writes come from this instance; withDefaults
        // is passed through unchanged.
        PageSizesSerializer.writeSizes(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Returns the shared compiled field named data on the query type, whose selections come from
     * MeldeTraArticlesSelections.
     */
    override fun rootField(): CompiledField {
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        // Lists the variables in constructor order.
        return "MeldeTraArticlesQuery(pageId=" + pageId + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ", sizePhotoM=" + sizePhotoM + ", sizePostTeaserM=" + sizePostTeaserM + ")"
    }

    override fun hashCode(): Int {
        // Folds the variable hashes in declaration order with multiplier 31: hashes a,b,c,d,e give
        // 31⁴a+31³b+31²c+31d+e, wrapping on Int overflow. It must stay in step with equals.
        var result = pageId.hashCode()
        result = (31 * result + sizeProfilePhotoS.hashCode())
        result = (31 * result + sizeProfilePhotoM.hashCode())
        result = (31 * result + sizePhotoM.hashCode())
        result = (31 * result + sizePostTeaserM.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other type are unequal; after that, each variable is compared with == and
        // the first mismatch returns false.
        if (other !is MeldeTraArticlesQuery) return false
        val that = other
        if (pageId != that.pageId) return false
        if (sizeProfilePhotoS != that.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != that.sizeProfilePhotoM) return false
        if (sizePhotoM != that.sizePhotoM) return false
        if (sizePostTeaserM != that.sizePostTeaserM) return false
        return true
    }

    class Data : Query.Data {
        /**
         * One entry per element of the qualify_extend_articles response field; equals compares the
         * lists element by element in order.
         */
        val meldeTraArticles: List<MeldeTraArticle>

        constructor(meldeTraArticles: List<MeldeTraArticle>) {
            this.meldeTraArticles = meldeTraArticles
        }

        override fun toString(): String {
            // The label uses the response field name from the document, not the property name.
            return "Data(qualify_extend_articles=" + meldeTraArticles + ")"
        }

        override fun hashCode(): Int {
            return meldeTraArticles.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            val that = other
            if (meldeTraArticles != that.meldeTraArticles) return false
            return true
        }
    }

    class MeldeTraArticle {
        /**
         * Holds the __typename requested beside the fragment spread; it takes part in equality, so
         * the same fragment with a different typename is unequal.
         */
        val typename: String

        val articlePreviewFragment: ArticlePreviewFragment

        constructor(typename: String, articlePreviewFragment: ArticlePreviewFragment) {
            this.typename = typename
            this.articlePreviewFragment = articlePreviewFragment
        }

        override fun toString(): String {
            return "Qualify_extend_article(__typename=" + typename + ", articlePreviewFragment=" + articlePreviewFragment + ")"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Example: a typename hash of 7 and a fragment hash of 2 give 31*7+2 = 219.
            result = (31 * result + articlePreviewFragment.hashCode())
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MeldeTraArticle) return false
            val that = other
            if (typename != that.typename) return false
            if (articlePreviewFragment != that.articlePreviewFragment) return false
            return true
        }
    }

    companion object {
        /**
         * The query document to send to the server
         */
        fun document(): String {
            // In a Kotlin raw string, ${'$'} is the way to write a literal dollar sign for GraphQL
            // variables; trimIndent removes the common indentation and the blank first and last
            // lines. The five declared variables match the class properties and are all non-null.
            return """
                    query MeldeTraArticles(${'$'}pageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { qualify_extend_articles(page: ${'$'}pageId) { __typename ...ArticlePreviewFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }
                """.trimIndent()
        }

        /**
         * Created once, when the companion initialises, and handed out by adapter() to every
         * instance.
         */
        private val OPERATION: Adapter<Data> = MeldeTraArticlesDataAdapter.obj()

        /**
         * Built once, as the data field of the query type with the shared selections, and returned
         * by rootField().
         */
        private val RESPONSE_FIELDS: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(MeldeTraArticlesSelections.INSTANCE.querySelections)
            .build()
    }
}
