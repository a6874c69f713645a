/*
 * Sends one GraphQL mutation that applies a bookmark action to a location and returns the
 * resulting short location fragment.
 */
package app.bookmark2

import app.business.data.ImageSizes
import app.feed12.LocationShortFragment
import app.graphql3.BookmarkLocationSaveMutation
import app.graphql4.GraphqlClient
import app.schema.BookmarkAction
import app.schema.BookmarkInput

class BookmarkFetchHelper(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
) {

    /**
     * Suspends until the mutation finishes, then converts its data. The fragment is null when the
     * data, the save result or its location is absent.
     */
    suspend fun fetchBookmark(poiId: String, action: BookmarkAction): GraphqlClient.Result<LocationShortFragment> = apolloClient
        .mutateAwait(BookmarkLocationSaveMutation(BookmarkInput(poiId, action), photoSizeUtil.badgeSize))
        .convertTo { (it.c as BookmarkLocationSaveMutation.Data?)?.bookmark_location_save?.location?.locationShortFragment }
}
