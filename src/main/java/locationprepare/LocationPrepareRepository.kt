package locationprepare

import app.business.data.ImageSizes
import app.graphql3.LocationPrepareMutation
import app.graphql4.GraphqlClient

class LocationPrepareRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    /**
     * Runs location_prepare for the given id; the location it answers carries the id the app
     * loads the location by. behavior is passed by every caller and, as in PhotoDetailRepository,
     * not read.
     */
    suspend fun execute(locationId: String, behavior: Boolean): GraphqlClient.Result<n4.e_2<LocationPrepareMutation.Data>> =
        apolloClient.fetchAwait(LocationPrepareMutation(locationId, photoSizeUtil.badgeSize))
}
