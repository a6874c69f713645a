/*
 * Builds a LocationReviewQuery for one id with the badge and carousel sizes from ImageSizes, and
 * runs it through fetchWithPolicy on Dispatchers.IO, returning whatever that call returns.
 */
package app.photo.data

import app.business.data.ImageSizes
import app.graphql3.LocationReviewQuery
import app.graphql4.GraphqlClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoInfoRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    suspend fun fetchPhoto(id: String) = withContext(Dispatchers.IO) {
        LocationReviewQuery(
            id = id,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
            .let { apolloClient.fetchWithPolicy(it) }
    }
}
