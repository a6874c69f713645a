/*
 * Builds a PhotoQuery for one photo code at the carousel and badge image sizes, and returns the
 * response data unchanged.
 */
package photo.fetch

import app.apollo.AbstractApolloMapper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.graphql.selections.PhotoQuery
import app.graphql4.GraphqlClient

class PhotoByCodeQuery(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient
) : AbstractApolloMapper<PhotoQuery.Data, PhotoQuery.Data>(apolloClient) {

    /**
     * setCode must be called before buildRequest; otherwise the !! there throws a
     * NullPointerException.
     */
    private var code: String? = null

    /**
     * Two results count as the same item only when their data objects are equal.
     */
    override fun isSameItem(oldItem: PhotoQuery.Data?, newItem: PhotoQuery.Data) = newItem == oldItem

    override fun buildRequest(): PhotoQuery {
        return PhotoQuery(
            code!!,
            photoSizeUtil.carouselSize,
            photoSizeUtil.badgeSize
        )
    }

    override fun parseResponse(response: ApolloResponse<*>) = response.data

    fun setCode(code: String) {
        this.code = code
    }

}
