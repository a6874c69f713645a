package app.search2

import com.apollographql.apollo3.api.Optional
import app.graphql3.LocationSaveMutation
import app.graphql4.GraphqlClient
import app.business.data.ImageSizes
import app.schema.LocationInput

class SearchDataSource(
        private val apolloClient: GraphqlClient,
        private val photoSizeUtil: ImageSizes
) {
    /**
     * Sends the mutation without an id, unlike searchByFilter; only name, categories and
     * coordinates are set in the input.
     */
    suspend fun searchNearby(
            name: String,
            categories: List<String>,
            latitude: Double,
            longitude: Double
    ) = apolloClient.mutateAwait(
            operation = LocationSaveMutation(
                    Optional.absent(),
                    LocationInput(
                            name = Optional.present(name),
                            categories = Optional.present(categories),
                            latitude = Optional.present(latitude),
                            longitude = Optional.present(longitude)
                    ),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize()
            )
    ).mapOrDefault {
        // Null when the response has no data or no locationSave.
        it.data?.locationSave?.locationFragment
    }

    /**
     * Sends the given id with only tel, website and categories; name and coordinates are left out
     * of the input.
     */
    suspend fun searchByFilter(
            id:String,
            categories: List<String>,
            website: String,
            tel: String
    ) = apolloClient.mutateAwait(
            operation = LocationSaveMutation(
                    Optional.present(id),
                    LocationInput(
                            tel = Optional.present(tel),
                            website = Optional.present(website),
                            categories = Optional.present(categories)
                    ),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize()
            )
    ).mapOrDefault {
        it.data?.locationSave?.locationFragment
    }
}
