/*
 * Implements AsyncAction by sending the location-prepare mutation for the given id with the badge
 * image size and returning the raw mutation result.
 */
package app.async

import app.business.data.ImageSizes
import app.graphql3.LocationPrepareMutation
import app.graphql4.GraphqlClient

class PhotoDetailRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) : AsyncAction {

    override suspend fun execute(photoId: String, behavior: Boolean): Any {
        return apolloClient.mutateAwait(LocationPrepareMutation(photoId, photoSizeUtil.badgeSize))
    }
}
