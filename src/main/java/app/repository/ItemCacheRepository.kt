/*
 * Serves explore menu fragments from an in-memory list and queries the GraphQL client only while
 * that list is empty. toResult refills the list from a successful response, and an error empties
 * it. After a failure or an empty response, the next fetchItems call queries again.
 */
package app.repository

import app.feed12.ExploreMenuFragment
import app.graphql3.ExploreMenusQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import io.reactivex.rxjava3.core.Single
import app.coroutine.context.e_2

class ItemCacheRepository(
    private val apolloClient: GraphqlClient
) {

    private val cachedItems = ArrayList<ExploreMenuFragment>()

    fun fetchItems(): Single<RangeResult<ExploreMenuFragment>> {
        // On a cache hit the caller gets a copy, so it cannot change the cached list.
        return if (cachedItems.isNotEmpty()) {
            Single.just(
                RangeResult(
                    cachedItems.toList(),
                    false,
                    null,
                    null,
                )
            )
        } else {
            val query = ExploreMenusQuery()

            // The lambda given to doOnError empties the cache.
            apolloClient
                .executeQuery(query)
                .doOnError { clearCache() }
                .map { toResult(it) }
        }
    }


    private fun toResult(response: e_2<ExploreMenusQuery.Data>): RangeResult<ExploreMenuFragment> {

        // The list is cleared first so that a refill never adds to stale entries.
        clearCache()

        val data = response.c;

        data?.explore_menus?.range?.data?.let { items ->
            for (item in items.filterNotNull()) {
                cachedItems.add(item.exploreMenuFragment);
            }
        }

        return RangeResult(
            cachedItems.toList(),
            false,
            null,
            null,
        )
    }

    private fun clearCache() {
        cachedItems.clear()
    }
}
