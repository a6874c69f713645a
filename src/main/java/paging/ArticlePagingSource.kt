/*
 * Pages an article's vouchers through a GraphQL query. The base paged source supplies the cursor
 * and limit, and calls back here to build each request and to read the next cursor and items from
 * each response. The article id must be set before the first request, because buildRequest reads
 * the lateinit field.
 */
package paging

import app.analytics.EventTracker
import app.graphql4.GraphqlClient
import app.feed12.VoucherContentFragment
import n4.a1_2 as QueryOperation
import app.coroutine.context.Optional2 as QueryOptional
import app.coroutine.context.ApolloResponse as QueryResponse
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.graphql3.ArticleVouchersQuery

class ArticlePagingSource(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<VoucherContentFragment>(apolloClient, externalAnalyticsUtil) {

    /**
     * Stays unset until setArticleId is called; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var articleId: String

    fun setArticleId(articleId: String) {
        this.articleId = articleId
    }

    override val pageSize: Int get() = 10

    override fun isSameItem(newItem: VoucherContentFragment, oldItem: VoucherContentFragment) = newItem.id == oldItem.id

    override fun buildRequest(
        cursor: String?,
        limit: Int
    ): QueryOperation<*> = ArticleVouchersQuery(
        articleId = articleId,
        before = QueryOptional.fromNullable(cursor),
        limit = limit,
        sizePhotoM = photoSizeUtil.carouselSize,
        sizeProfilePhotoS = photoSizeUtil.badgeSize
    )

    override fun parseText(response: QueryResponse<*>): String? {
        // Returns the 'before' cursor for the next request, or null when the data or any nested
        // level of the response is missing.
        return (response.data as ArticleVouchersQuery.Data?)?.article?.vouchers?.range?.before
    }

    override fun parseItems(response: QueryResponse<*>): List<VoucherContentFragment> {
        return (response.data as ArticleVouchersQuery.Data?)?.article?.vouchers?.range?.data
            ?.map(ArticleVouchersQuery.VoucherItem::voucherContentFragment) ?: listOf()
    }
}
