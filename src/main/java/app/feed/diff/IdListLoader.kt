/*
 * Loads the article category list through a CategoriesQuery and reduces each returned entry to its
 * category fragment. isSameItem decides whether a newly parsed list counts as unchanged.
 */
package app.feed.diff

import app.apollo.AbstractApolloMapper
import app.coroutine.context.ApolloResponse
import app.graphql3.CategoriesQuery
import app.feed12.ArticleCategoryFragment
import app.graphql4.GraphqlClient

class IdListLoader(
    apolloClient: GraphqlClient
) :
    AbstractApolloMapper<List<ArticleCategoryFragment>>(apolloClient) {
    override fun isSameItem(
        oldItem: List<ArticleCategoryFragment>?,
        newItem: List<ArticleCategoryFragment>
    ): Boolean {
        if (oldItem == null) return false

        // Compares the lists as sets: [A, B] matches [B, A], and [A, A, B] matches [A, B]. A null
        // previous list never matches.
        return oldItem.containsAll(newItem) && newItem.containsAll(oldItem)
    }

    override fun buildRequest(): CategoriesQuery {
        return CategoriesQuery()
    }

    override fun parseResponse(response: ApolloResponse<*>): List<ArticleCategoryFragment>? {
        // Gives null when any step of the data chain is null.
        return (response.data as CategoriesQuery.Data?)?.article_categories?.range?.data?.map {item ->
            item.articleCategoryFragment
        }
    }

}
