/*
 * Loads a location header with its reviews over GraphQL, either once as a Result or as a
 * continuing stream. Both paths build the same query from the id, with null sent as an empty
 * string, and from the badge and carousel image sizes. fetchPhoto turns a missing fragment into a
 * Failure with a conversion message. It turns a thrown exception into a mapped Failure.
 * observePhoto wraps the client's cached-query flow in MappedFlow, which emits the fragment, or
 * null, for each response.
 */
package app.photos

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.LocationWithReviewsFragment
import app.graphql3.BuildConfig
import app.graphql3.LocationReviewsHeaderQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.Result
import app.graphql4.GraphqlClient.Result.Failure
import app.graphql4.GraphqlClient.Result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.context.e_2

class PhotoRemoteSource(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    suspend fun fetchPhoto(id: String?): Result<LocationWithReviewsFragment> {
        val apolloQuery = LocationReviewsHeaderQuery(
            id = id.orEmpty(),
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
            sizePhotoM = photoSizeUtil.getCarouselSize()
        )
        return when (val response = apolloClient.fetchWithPolicy(apolloQuery, networkFirst = false)) {
            is Failure -> Failure(response.source, response.error)
            is Success -> try {
                val fragment = (response.response.c as LocationReviewsHeaderQuery.Data?)?.location?.locationWithReviewsFragment
                if (fragment != null) {
                    Success(response.source, fragment)
                } else {
                    // A successful response without the fragment is still a Failure; the message
                    // records the source and the source and target types.
                    Failure(
                        response.source,
                        ErrorInfo(
                            "Conversion Error\n" +
                                    "source:\t${response.source}\n" +
                                    "fromType:\t${e_2::class.java}\n" +
                                    "toType:\t${LocationWithReviewsFragment::class.java}"
                        )
                    )
                }
            } catch (e: Throwable) {
                // In debug builds the exception is posted to the main thread and rethrown there,
                // which crashes the app so the error is seen. This call still returns a Failure.
                if (BuildConfig.DEBUG) {
                    Handler(Looper.getMainLooper()).post {
                        throw e
                    }
                }
                Failure(response.source, ErrorMapper.toErrorInfo(e))
            }
        }
    }

    suspend fun observePhoto(id: String?): Flow<LocationWithReviewsFragment?> {
        val apolloQuery = LocationReviewsHeaderQuery(
            id = id.orEmpty(),
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
            sizePhotoM = photoSizeUtil.getCarouselSize()
        )
        // Unchecked cast: it relies on the client's flow carrying responses for this query's data
        // type.
        @Suppress("UNCHECKED_CAST")
        val apolloFlowSource = apolloClient.queryAndCache(apolloQuery) as Flow<e_2<LocationReviewsHeaderQuery.Data>>
        return MappedFlow(apolloFlowSource)
    }

    class MappedFlow(
        private val source: Flow<e_2<LocationReviewsHeaderQuery.Data>>
    ) : Flow<LocationWithReviewsFragment?> {

        override suspend fun collect(collector: FlowCollector<LocationWithReviewsFragment?>) {
            source.collect(MappedCollector(collector))
        }

        class MappedCollector(
            private val downstream: FlowCollector<LocationWithReviewsFragment?>
        ) : FlowCollector<e_2<LocationReviewsHeaderQuery.Data>> {

            /**
             * Each upstream response gives exactly one downstream value; missing data is emitted
             * as null, not skipped.
             */
            override suspend fun emit(value: e_2<LocationReviewsHeaderQuery.Data>) {
                downstream.emit(
                    value.c?.location?.locationWithReviewsFragment
                )
            }
        }
    }
}
