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
     * coroutine context. rating is always sent; the nullable fields are sent only when they hold a value.
     */
    suspend fun updatePhoto(
        locationId: String?,
        content: String?,
        locationName: String?,
        photoToken: String?,
        rating: Int
    )  =
            ReviewLocationSaveMutation(
                id = Optional2.present(locationId),
                review = ReviewLocationInput(
                    location = Optional2.presentIfNotNull(locationName),
                    rating = rating,
                    content = Optional2.presentIfNotNull(content),
                    photo = Optional2.presentIfNotNull(photoToken)
                ),
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizePhotoM = photoSizeUtil.carouselSize
            ).let { apolloClient.mutateAwait(it) }
}
