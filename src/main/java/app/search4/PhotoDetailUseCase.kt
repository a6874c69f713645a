/*
 * Wraps a single GraphQL mutation call keyed by location id; nothing from the mutation is returned
 * to the caller.
 */
package app.search4

import app.graphql3.RecentLocationSaveMutation
import app.graphql4.GraphqlClient

class PhotoDetailUseCase(
    private val apolloClient: GraphqlClient
) {

    /** Sends [RecentLocationSaveMutation] for the given location. */
    suspend fun fetchPhotoDetail(
        locationId: String
    ) {
        apolloClient.mutateAwait(RecentLocationSaveMutation(locationId))
    }
}
