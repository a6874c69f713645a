/*
 * Defines a GraphQL query for the feed items that follow a given article, with the article id and
 * one PhotoSize as its only variables. The response nests from FeedNextData through
 * FeedNextContainer and FeedNextRange down to a list of FeedNextItem, and each item pairs
 * __typename with FeedItemData. The companion creates the adapter and the root field once for all
 * instances, and ArticlePhotoWriter writes the variables from the instance.
 */
package app.graphql3

import app.feed12.FeedItemData
import app.graphql.adapter.ArticlePhotoWriter
import app.graphql.adapter.FeedNextAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FeedNextQuery(
    val articleId: String,
    val sizePhotoM: PhotoSize
): Query<FeedNextQuery.FeedNextData> {
    /**
     * feedNext is non-null here, unlike in the mutation classes, so every parsed FeedNextData
     * carries a container and a range.
     */
    data class FeedNextData(val feedNext: FeedNextContainer): Query.Data {
        // Printed under the GraphQL field names.
        override fun toString(): String = "Data(feed_next=$feedNext)"
    }

    /**
     * Mirrors feed_next in the document, which holds only a range.
     */
    data class FeedNextContainer(val range: FeedNextRange) {
        override fun toString(): String = "Feed_next(range=$range)"
    }

    /**
     * data may be empty, and the document caps it with range(limit: 10), a literal rather than a
     * variable, so changing the page size means editing document.
     */
    data class FeedNextRange(val data: List<FeedNextItem>) {
        override fun toString(): String = "Range(data=$data)"
    }

    /**
     * The __typename tells FeedItemArticle from FeedItemArticleSponsor, the two types for which
     * FeedItemNextFragment adds article fields; other feed item types get only id and stat_target.
     */
    data class FeedNextItem(val typename: String, val feedItemNextFragment: FeedItemData) {
        override fun toString(): String = "Data1(__typename=$typename, feedItemNextFragment=$feedItemNextFragment)"
    }

    companion object {
        /**
         * Only the medium audio thumbnail size is variable; the small one is fixed at s160x160.
         */
        val document: String
            get() = "query FeedNext(\$articleId: ID!, \$sizePhotoM: PhotoSize!) { feed_next(article: \$articleId) { range(limit: 10) { data { __typename ...FeedItemNextFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAudioFragment on Article { id stat_target creator { __typename ...AccountShortFragment } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } } teaser { title } }  fragment FeedItemNextFragment on FeedItem { __typename id stat_target ... on FeedItemArticle { article { __typename ...ArticleAudioFragment } } ... on FeedItemArticleSponsor { article { __typename ...ArticleAudioFragment } sponsor_purchase { sponsor { id } } } }"

        /**
         * A single adapter, wrapped with obj(), that adapter() returns for every instance.
         */
        private val rootSelections = FeedNextAdapter.obj()

        /**
         * A root named "data" of FieldKeys.queryType with selections from
         * app.graphql2.FeedNextQuery, written fully qualified because this class has the same
         * simple name.
         */
        private val responseFields = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(app.graphql2.FeedNextQuery.INSTANCE.selections)
            .build()
    }

    override fun adapter(): Adapter<FeedNextData> {
        return rootSelections
    }

    /**
     * A constant string, unaffected by changes to document.
     */
    override fun id(): String {
        return "fcb2ae757767236c829e0c3210f5ada3edb61fbc8c66a5a6139ad8c26a5ca53a"
    }

    override fun document(): String {
        return document
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // The instance passed here holds only articleId and sizePhotoM, which correspond to
        // $articleId and $sizePhotoM in document.
        ArticlePhotoWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        // Matches the operation name in the document text.
        return "FeedNext"
    }

    override fun rootField(): CompiledField {
        return responseFields
    }
}
