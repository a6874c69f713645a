/*
 * Fetches one page of location search results for a cursor, passing a fixed 20.0 and the badge
 * image size, and returns the raw fetch result.
 */
package app.async

import app.business.data.ImageSizes
import app.graphql3.SearchLocationPoiQuery
import app.graphql4.GraphqlClient

class PaginatedPhotoList(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    suspend fun loadPage(cursor: String): Any {
        return apolloClient.fetchWithPolicy(
            SearchLocationPoiQuery(cursor, 20.0, photoSizeUtil.badgeSize)
        )
    }
}
