/*
 * Wraps two calls to the GraphQL client that both send a LocationSaveMutation and read the
 * location fragment out of its response. searchNearby fills the input with a name, categories and
 * coordinates, while searchByFilter fills it with phone number, website and categories for a given
 * locationId. Both ask photoSizeUtil for the badge size and suspend until mutateAwait returns. The
 * convertTo lambda gives null when the response data, locationSave or locationFragment is missing.
 */
package app.search2

import app.coroutine.context.y0_2
import app.graphql3.LocationSaveMutation
import app.graphql4.GraphqlClient
import app.business.data.ImageSizes
import app.schema.LocationInput

class SearchDataSource(
        private val apolloClient: GraphqlClient,
        private val photoSizeUtil: ImageSizes
) {
    /**
     * The first mutation argument is always y0_2.a_2 here, and only name, categories, latitude and
     * longitude are set on the input.
     */
    suspend fun searchNearby(
            locationName: String,
            notSupportLocalizations: List<String>?,
            latitude: Double,
            longitude: Double
    ) = apolloClient.mutateAwait(
            LocationSaveMutation(
                    y0_2.a_2,
                    LocationInput(
                            name = y0_2.c_2(locationName),
                            categories = y0_2.c_2(notSupportLocalizations),
                            latitude = y0_2.c_2(latitude),
                            longitude = y0_2.c_2(longitude)
                    ),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize()
            )
    ).convertTo {
        (it.c as LocationSaveMutation.Data?)?.locationSave?.locationFragment
    }

    /**
     * Unlike searchNearby, the first mutation argument comes from locationId. The input carries
     * tel, website and categories but no name or coordinates. Null website or phoneNumber values
     * go through y0_2.c_2 like any other value.
     */
    suspend fun searchByFilter(
            locationId: String,
            notSupportLocalizations: List<String>?,
            website: String?,
            phoneNumber: String?
    ) = apolloClient.mutateAwait(
            LocationSaveMutation(
                    y0_2.c_2(locationId),
                    LocationInput(
                            tel = y0_2.c_2(phoneNumber),
                            website = y0_2.c_2(website),
                            categories = y0_2.c_2(notSupportLocalizations)
                    ),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize()
            )
    ).convertTo {
        (it.c as LocationSaveMutation.Data?)?.locationSave?.locationFragment
    }
}
