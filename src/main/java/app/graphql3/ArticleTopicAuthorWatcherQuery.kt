/*
 * Describes one GraphQL query that fetches an article and a topic by id in a single request, along
 * with the two photo sizes its fragments ask for. The companion builds the resolver and the
 * response field once and holds the query text. The instance methods only hand these out, so every
 * instance shares them and only the four constructor values vary. Variables are written by
 * ArticleInputAdapter2, which receives the whole query object. The result comes back as Data,
 * which wraps an optional Article and an optional Topic; each pairs a type name with a fragment
 * object, and every class here compares by value.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleAuthorFragment
import app.feed12.TopicAuthorFragment
import app.graphql.adapter.ArticleInputAdapter2
import app.graphql.adapter.ArticleOrTopicDataAdapter
import app.graphql2.ArticleTopicQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The four constructor values are the only per-instance state, and each maps to a non-null
 * variable declared in the query text, so none can be left out of a request.
 */
class ArticleTopicAuthorWatcherQuery(
    val articleId: String,
    val topicId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : TerminalOutcome {
    /**
     * Holds the values that do not depend on the constructor arguments, so one copy is shared by
     * every instance.
     */
    companion object {
        /**
         * The resolver for this [ArticleTopicAuthorWatcherQuery] TerminalOutcome.
         */
        private val resolver: Resolver<*> = Adapters.wrap(ArticleOrTopicDataAdapter)

        /**
         * The ResponseField for the outcome of this TerminalOutcome.
         */
        private val responseField: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(ArticleTopicQuery.INSTANCE.selections)
            .build()

        /**
         * sizeProfilePhotoS is used by both the account fragments and the topic fragment, but
         * sizeProfilePhotoM appears only in the account fragments reached through the article's
         * creator, so the topic part never asks for a medium photo. Each dollar sign is escaped so
         * Kotlin keeps it as a literal variable marker instead of starting a string template.
         */
        fun query(): String = "query ArticleTopicAuthorWatcher(\$articleId: ID!, \$topicId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticleAuthorFragment } topic(id: \$topicId) { __typename ...TopicAuthorFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleAuthorFragment on Article { id type published_time qualified_time bookmark { action } creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } location { id name } invest { __typename ...ArticleInvestShortFragment } }  fragment TopicAuthorFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }"

    }

    /**
     * Both fields are nullable, so a Data may hold an article without a topic, a topic without an
     * article, or neither.
     */
    class Data(

        val article: ArticleTopicAuthorWatcherQuery.Article?,
        val topic: ArticleTopicAuthorWatcherQuery.Topic?
    ) : TerminalOutcome.Key {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleTopicAuthorWatcherQuery.Data) return false
            if (article != other.article) return false
            if (topic != other.topic) return false
            return true
        }

        /**
         * A null field counts as 0, and the multiply by 31 makes field order matter: an article
         * hashing to 7 with no topic gives 7 * 31 + 0 = 217, while no article and a topic hashing
         * to 7 gives 31 * 0 + 7 = 7.
         */
        override fun hashCode(): Int {
            var result = article?.hashCode() ?: 0
            result = 31 * result + (topic?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Data(article=$article, topic=$topic)"
    }
    
    /**
     * __typename is kept beside the fragment, so equals and hashCode also separate objects whose
     * fragment data match but whose reported type differs.
     */
    class Article(
        val __typename: String,
        val articleAuthorFragment: ArticleAuthorFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleTopicAuthorWatcherQuery.Article) return false
            if (__typename != other.__typename) return false
            if (articleAuthorFragment != other.articleAuthorFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + articleAuthorFragment.hashCode()
            return result
        }

        override fun toString(): String = "Article(__typename=$__typename, articleAuthorFragment=$articleAuthorFragment)"
    }
    
    /**
     * Has the same shape as Article: equals, hashCode and toString cover the type name and the
     * fragment in the same order.
     */
    class Topic(
        val __typename: String,
        val topicAuthorFragment: TopicAuthorFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleTopicAuthorWatcherQuery.Topic) return false
            if (__typename != other.__typename) return false
            if (topicAuthorFragment != other.topicAuthorFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + topicAuthorFragment.hashCode()
            return result
        }

        override fun toString(): String = "Topic(__typename=$__typename, topicAuthorFragment=$topicAuthorFragment)"
    }
    
    /**
     * Returns the [Resolver] for this [TerminalOutcome].
     */
    override fun resolver(): Resolver<*> = resolver

    /**
     * Returns a fixed constant string that does not depend on the constructor values, so every
     * instance reports the same id.
     */
    override fun id(): String = "62a33ea8dbd846eb8854852d84749de7c3531f6ba701b24feb56408dac40fc06"

    override fun document(): String = Companion.query()

    /**
     * Passes this whole object rather than single values, so the writer reads the four properties
     * itself; the scalar adapters and withDefaultValues are passed on unchanged.
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        ArticleInputAdapter2.write(jsonWriter, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Returns the [ResponseField] for the outcome of this [TerminalOutcome].
     */
    override fun responseField(): ResponseField = responseField

    /**
     * Compares the same four fields that hashCode combines, so two separately built queries for
     * the same article, topic and sizes are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleTopicAuthorWatcherQuery) return false
        if (articleId != other.articleId) return false
        if (topicId != other.topicId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + topicId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    /**
     * Returns the name of this TerminalOutcome.
     */
    override fun name(): String = "ArticleTopicAuthorWatcher"

    override fun toString(): String = "ArticleTopicAuthorWatcherQuery(articleId=$articleId, topicId=$topicId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
}
