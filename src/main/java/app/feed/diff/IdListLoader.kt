package app.feed.diff

import app.apollo.AbstractApolloMapper
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Operation
import app.graphql3.CategoriesQuery
import app.feed12.ArticleCategoryFragment
import app.graphql4.GraphqlClient

class IdListLoader(
    apolloClient: GraphqlClient
) :
    AbstractApolloMapper<List<ArticleCategoryFragment>>(apolloClient) {
    override fun areItemsTheSame(
        oldItem: List<ArticleCategoryFragment>?,
        newItem: List<ArticleCategoryFragment>
    ): Boolean {
        // With no previous list, a fresh result always counts as changed.
        if (oldItem == null) return false

        // Order-blind comparison that ignores duplicate counts, so [a, a, b] equals [a, b].
        return oldItem.containsAll(newItem) && newItem.containsAll(oldItem)
    }

    override fun buildRequest(): Operation<CategoriesQuery.Data> {
        return CategoriesQuery()
    }

    override fun parseResponse(response: ApolloResponse<CategoriesQuery.Data>): List<ArticleCategoryFragment>? {
        // Null, not empty, when the response has no range data.
        return response.data?.articleCategories?.range?.data?.map {item ->
            item.articleCategoryFragment
        }
    }

}
