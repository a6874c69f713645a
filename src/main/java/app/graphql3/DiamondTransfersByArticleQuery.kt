/*
 * Describes a paged GraphQL query for an article's diamond count and one page of its diamond
 * transfers. The constructor properties are the operation's variables, and serializeVariables
 * passes the whole instance to ArticleQueryInputAdapter. ArticleAdapter2 parses the response into
 * nested classes that follow the selection path article, then diamond_transfers, then range, then
 * data. Because this is a data class, two queries with the same five variables are equal.
 */
package app.graphql3

import app.feed12.DiamondTransferFragment
import app.graphql.adapter.ArticleAdapter2
import app.graphql.adapter.ArticleQueryInputAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DiamondTransfersByArticleQuery(
        val articleId: String,
        val beforeId: Optional<String?>,
        val limit: Int,
        val sizeProfilePhotoS: PhotoSize,
        val sizeProfilePhotoM: PhotoSize
) : Query<DiamondTransfersByArticleQuery.Data> {
    override fun document(): String {
        return Companion.document()
    }

    override fun adapter(): Adapter<Data> {
        return responseAdapter
    }

    override fun id(): String = "7dd2e51e3cac0cb5b5e151ae5feeb19a32c4217f427e358548c3e8e6524e8c40"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        ArticleQueryInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String = "DiamondTransfersByArticle"

    override fun rootField(): CompiledField {
        return rootField
    }

    /**
     * Each transfer keeps __typename next to its fragment data because the document asks for
     * __typename before it spreads DiamondTransferFragment.
     */
    data class Data1(
        val __typename: String,
        val diamondTransferFragment: DiamondTransferFragment
    )

    /**
     * before is nullable, so a page may come back without it, but data is a non-null list.
     */
    data class Range(
        val data: List<Data1>,
        val before: String?
    )

    data class Diamond_transfers(val range: Range)

    data class Article(
        val diamonds: Int,
        val diamond_transfers: Diamond_transfers
    )

    /**
     * article is nullable, so a response can parse without the article. Once the article is
     * present, diamonds and diamond_transfers are non-null.
     */
    data class Data(val article: Article?) : Query.Data

    companion object {
        private val responseAdapter: Adapter<Data> = ArticleAdapter2.obj()
        private val rootField: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
                .selections(app.graphql2.ArticleDiamondTransfersQuery.instance.selections)
                .build()

        fun document(): String {
            return "query DiamondTransfersByArticle(\$articleId: ID!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { article(id: \$articleId) { diamonds diamond_transfers { range(before: \$beforeId, limit: \$limit) { data { __typename ...DiamondTransferFragment } before } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }"
        }
    }
}
