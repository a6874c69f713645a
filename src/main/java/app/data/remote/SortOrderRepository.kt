package app.data.remote

import app.graphql4.GraphqlClient
import app.schema.DefaultLandingScreenEnum
import io.reactivex.rxjava3.core.Completable

/**
 * The signed-in user's config (the landing screen the feed opens on), which SortOrderRepositoryImpl
 * loads; the session and the DI root hold it as CurrentUserConfigManager.
 */
interface SortOrderRepository {
    fun fetchSortOrder(apolloClient: GraphqlClient): Completable
    fun isLoaded(): Boolean
    fun getSortOrder(): DefaultLandingScreenEnum
}
