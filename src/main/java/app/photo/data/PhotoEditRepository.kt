package app.photo.data

import app.business.data.ImageSizes
import app.coroutine.context.Optional2
import app.graphql3.ReviewLocationSaveMutation
import app.graphql4.GraphqlClient
import app.schema.ReviewLocationInput

class PhotoEditRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
){
    /**
     * Unlike fetchPhoto, this does not switch dispatcher, so the mutation runs in the caller's
     * coroutine context. rating is always sent; the nullable fields go through Optional2.wrap.
     */
    suspend fun updatePhoto(
        locationId: String?,
        content: String?,
        locationName: String?,
        photoToken: String?,
        rating: Int
    )  =
            ReviewLocationSaveMutation(
                id = Optional2.of(locationId),
                data = ReviewLocationInput(
                    locationName = Optional2.wrap(locationName),
                    placeRating = rating,
                    textReview = Optional2.wrap(content),
                    photoToken = Optional2.wrap(photoToken)
                ),
                badgeMediaSize = photoSizeUtil.badgeSize,
                carouselSize = photoSizeUtil.carouselSize
            ).let { apolloClient.mutate(it) }
}
