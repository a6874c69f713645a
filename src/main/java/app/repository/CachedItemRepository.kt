/*
 * Keeps an in-memory copy of the article categories and of the question menus, so later callers
 * get them without another query. Each fetch method first copies its list under that list's own
 * lock. If the copy is not empty, it returns it at once. Otherwise it runs a CacheFirst GraphQL
 * query, fills the list from the response while still holding the lock, and returns a copy. The
 * two lists and their locks are independent, and nothing here ever clears them.
 */
package app.repository

import app.feed12.ArticleCategoryFragment
import app.feed12.QuestionMenuFragment
import app.graphql3.CategoriesQuery
import app.graphql3.QuestionMenusQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Single

/**
 * Repository for fetching cached categories and menus
 */
class CachedItemRepository(private val apolloClient: GraphqlClient) {

    /**
     * Stays empty until a response carries category data; a response that is null at any level
     * leaves it empty, so the next call queries again.
     */
    private val cachedItems = mutableListOf<ArticleCategoryFragment>()
    private val cachedOtherItems = mutableListOf<QuestionMenuFragment>()

    /**
     * Get categories (cached first)
     */
    fun fetchItems(): Single<RangeResult<ArticleCategoryFragment>> {
        // Copying under the lock means the returned list never changes if another thread fills the
        // cache later.
        val snapshot = synchronized(cachedItems) { cachedItems.toList() }
        if (snapshot.isNotEmpty()) {
            return RangeResult(
                snapshot,
                false,
                null,
                null
            ).let { Single.just(it) }
        }
        return Single.fromObservable(
            apolloClient.queryFlow(CategoriesQuery(), responseFetcher = CachePolicy.CacheFirst)
                .map {
                    synchronized(cachedItems) {
                        // Two calls that both missed the snapshot can both query; this check lets
                        // only the first response with data fill the list, so items are never
                        // added twice.
                        if (cachedItems.isEmpty()) {
                            (it.data as CategoriesQuery.Data?)?.article_categories?.range?.data?.let { dataList ->
                                cachedItems.addAll(
                                    dataList.map { data -> data.articleCategoryFragment }
                                )
                            }
                        }
                        RangeResult(
                            cachedItems.toList(),
                            false,
                            null,
                            null
                        )
                    }
                }
        )
    }

    /**
     * Get question menus (cached first)
     */
    fun fetchOtherItems(): Single<RangeResult<QuestionMenuFragment>> {
        val snapshot = synchronized(cachedOtherItems) { cachedOtherItems.toList() }
        if (snapshot.isNotEmpty()) {
            return RangeResult(
                snapshot,
                false,
                null,
                null
            ).let { Single.just(it) }
        }
        return Single.fromObservable(
            apolloClient.queryFlow(QuestionMenusQuery(), responseFetcher = CachePolicy.CacheFirst)
                .map {
                    // Same guard as for categories: only the first response with question menu
                    // data fills the list, and the result is a copy made under the lock.
                    synchronized(cachedOtherItems) {
                        if (cachedOtherItems.isEmpty()) {
                            (it.data as QuestionMenusQuery.Data?)?.questionMenus?.range?.data?.let { dataList ->
                                cachedOtherItems.addAll(
                                    dataList.map { data -> data.questionMenuFragment }
                                )
                            }
                        }
                        RangeResult(
                            cachedOtherItems.toList(),
                            false,
                            null,
                            null
                        )
                    }
                }
        )
    }
}
