/*
 * Caches the user's default landing screen and a loaded flag from the current-user config query.
 * fetchSortOrder copies both from every response that has config; until then the defaults are
 * false and popular.
 */
package app.data.remote

import app.graphql3.CurrentUserConfigQuery
import app.graphql4.GraphqlClient
import app.schema.DefaultLandingScreenEnum
import io.reactivex.rxjava3.core.Completable

class SortOrderRepositoryImpl : SortOrderRepository {

    private var loaded: Boolean = false
    private var sortOrder: DefaultLandingScreenEnum = DefaultLandingScreenEnum.popular

    override fun fetchSortOrder(apolloClient: GraphqlClient): Completable {
        return apolloClient.observeQuery(CurrentUserConfigQuery())
            .map { response ->
                response.c?.currentuserConfig?.apply {
                    // loaded takes the showAccountSuggest value from the config, so it can be
                    // false even after a successful fetch.
                    this@SortOrderRepositoryImpl.loaded = showAccountSuggest
                    this@SortOrderRepositoryImpl.sortOrder = defaultLandingScreen
                }
                Unit
            }.ignoreElements()
    }

    override fun isLoaded(): Boolean = loaded

    override fun getSortOrder(): DefaultLandingScreenEnum = sortOrder

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setSortOrder(sortOrder: DefaultLandingScreenEnum) {
        this.sortOrder = sortOrder
    }
}
