/*
 * Sends MeldeTraSubscriptionCancelMutation for a photo id with business authorization and reduces
 * the reply to one MeldeTraSubscriptionFragment, in the same shape as
 * BusinessMediaLoader.loadMedia. setBusinessId has to run before loadPhotos. A missing fragment,
 * or an exception while reading the response, becomes a Failure that keeps the response source.
 */
package app.business.photos

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.MeldeTraSubscriptionFragment
import app.graphql3.Defaults
import app.graphql3.MeldeTraSubscriptionCancelMutation
import app.graphql4.GraphqlClient

class BusinessPhotoLoader(private val apolloClient: GraphqlClient, private val photoSizeUtil: ImageSizes) {
    /**
     * Uninitialized until setBusinessId runs. loadPhotos reads it before its try block, so an
     * unset id throws UninitializedPropertyAccessException to the caller.
     */
    private lateinit var businessId: String

    fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    suspend fun loadPhotos(photoId: String): GraphqlClient.Result<MeldeTraSubscriptionFragment> {
        val query = MeldeTraSubscriptionCancelMutation(photoId, photoSizeUtil.badgeSize)
        val result = apolloClient.fetchAwait(
            query,
            GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                val source = result.source
                try {
                    // No cast is made here. A null data, meldeTraSubscriptionCancel or fragment
                    // ends in the Conversion Error failure below.
                    val fragment = result.response.data?.meldeTraSubscriptionCancel?.meldeTraSubscriptionFragment
                    if (fragment != null) {
                        GraphqlClient.Result.Success(source, fragment)
                    } else {
                        GraphqlClient.Result.Failure(
                            source,
                            ErrorInfo(
                                "Conversion Error\nsource:\t" + source +
                                        "\nfromType:\t" + ApolloResponse::class.java +
                                        "\ntoType:\t" + MeldeTraSubscriptionFragment::class.java
                            )
                        )
                    }
                } catch (throwable: Throwable) {
                    // With Defaults.DEFAULT_FLAG set, the throwable is also rethrown on the main
                    // looper, yet the caller still gets a Failure.
                    if (Defaults.DEFAULT_FLAG) Handler(Looper.getMainLooper()).post(PhotoLoadErrorRethrower(throwable))
                    GraphqlClient.Result.Failure(source, throwable.toErrorInfo())
                }
            }
        }
    }

    /** Rethrows the given error when run, e.g. on the main thread. */
    class PhotoLoadErrorRethrower(private val error: Throwable) : Runnable {
        override fun run() {
            throw error
        }
    }
}
