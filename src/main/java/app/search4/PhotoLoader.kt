/*
 * Loads a single location by id and narrows the response to its LocationFragment, returning a
 * GraphqlClient.Result. Fetch failures pass through, a missing fragment becomes a conversion
 * failure, and exceptions thrown while unwrapping are mapped to an error; every branch keeps the
 * original source.
 */
package app.search4

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.LocationFragment
import app.graphql3.Defaults
import app.graphql3.LocationQuery
import app.graphql4.GraphqlClient

class PhotoLoader(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    /** Fetches the location detail and extracts [LocationFragment]. */
    suspend fun loadPhoto(
        locationId: String
    ): Any {
        val onResponse = apolloClient.fetchWithPolicy(
            query = LocationQuery(locationId, photoSizeUtil.badgeSize)
        )
        return when (onResponse) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(onResponse.source, onResponse.error)
            is GraphqlClient.Result.Success -> {
                try {
                    // The cast throws if data is of another type, and that case lands in the catch
                    // below.
                    val fragment = (onResponse.response.data as LocationQuery.Data?)?.location?.locationFragment
                    if (fragment != null) {
                        GraphqlClient.Result.Success(
                            source = onResponse.source,
                            response = fragment
                        )
                    } else {
                        // A null data, location or fragment is reported with a message naming the
                        // source and both types.
                        GraphqlClient.Result.Failure(
                            source = onResponse.source,
                            error = ErrorInfo(
                                message = "Conversion Error" +
                                        "\nsource:\t${onResponse.source}" +
                                        "\nfromType:\t${ApolloResponse::class.java}" +
                                        "\ntoType:\t${LocationFragment::class.java}"
                            )
                        )
                    }
                } catch (exception: Throwable) {
                    // With the flag on, the exception is rethrown on the main thread so it
                    // surfaces there, yet a failure result is still returned.
                    if (Defaults.DEFAULT_FLAG) {
                        Handler(Looper.getMainLooper()).post {
                            throw exception
                        }
                    }
                    GraphqlClient.Result.Failure(
                        source = onResponse.source,
                        error = ErrorMapper.toErrorInfo(exception)
                    )
                }
            }
        }
    }
}
