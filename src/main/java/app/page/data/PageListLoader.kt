/*
 * Loads a page's article previews on top of AbstractApolloMapper: buildRequest makes the query and
 * parseResponse turns the reply into fragments. isSameItem uses containsAll both ways, so it
 * ignores order and repeat counts; for example, [a, a, b] matches [a, b]. Without setPageId, the
 * query gets an empty page id.
 */
package app.page.data

import app.graphql4.GraphqlClient
import app.feed12.ArticlePreviewFragment
import app.graphql3.MeldeTraArticlesQuery
import app.apollo.AbstractApolloMapper
import app.coroutine.context.ApolloResponse
import app.business.data.ImageSizes

class PageListLoader(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient
) : AbstractApolloMapper<List<ArticlePreviewFragment>>(apolloClient) {
    private var pageId: String? = null

    // Same items in any order
    override fun isSameItem(oldItem: List<ArticlePreviewFragment>?, newItem: List<ArticlePreviewFragment>): Boolean =
        oldItem != null && oldItem.containsAll(newItem) && newItem.containsAll(oldItem)

    override fun buildRequest(): MeldeTraArticlesQuery = MeldeTraArticlesQuery(
        pageId ?: "",
        photoSizeUtil.getBadgeSize(),
        photoSizeUtil.getPosterSize(),
        photoSizeUtil.getCarouselSize(),
        photoSizeUtil.getAvatarSize()
    )

    override fun parseResponse(response: ApolloResponse<*>): List<ArticlePreviewFragment>? {
        // Missing data or a missing list gives null, not an empty list.
        val meldeTra = (response.data as MeldeTraArticlesQuery.Data?)?.meldeTraArticles ?: return null
        // Null entries and entries without a preview fragment are dropped.
        return meldeTra
            .mapNotNull { it?.articlePreviewFragment }
    }

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }
}
