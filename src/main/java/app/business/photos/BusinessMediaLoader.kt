/*
 * Sends MeldeTraSubscriptionRenewMutation for a media id with business authorization and narrows
 * the reply to one MeldeTraSubscriptionFragment. setBusinessId must be called first, because
 * loadMedia reads the stored id. Any outcome other than a found fragment becomes a Failure that
 * keeps the original source.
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
import app.graphql3.MeldeTraSubscriptionRenewMutation
import app.graphql4.GraphqlClient

class BusinessMediaLoader(private val apolloClient: GraphqlClient, private val photoSizeUtil: ImageSizes) {
    /**
     * Reading this before setBusinessId throws UninitializedPropertyAccessException. That happens
     * outside the try below, so it is not turned into a Failure.
     */
    private lateinit var businessId: String

    fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    suspend fun loadMedia(mediaId: String): GraphqlClient.Result<MeldeTraSubscriptionFragment> {
        val query = MeldeTraSubscriptionRenewMutation(mediaId, photoSizeUtil.badgeSize)
        val result = apolloClient.fetchAwait(
            query,
            GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                val source = result.source
                try {
                    // A data object of any other type throws ClassCastException here, which the
                    // catch below handles. A null at any step of the chain leaves fragment null.
                    val fragment = (result.response.data as MeldeTraSubscriptionRenewMutation.Data?)?.qualify_extend_subscription_renew?.meldeTraSubscriptionFragment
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
                    // When Defaults.DEFAULT_FLAG is true, the throwable is also thrown again on
                    // the main thread, while this call still returns a Failure.
                    if (Defaults.DEFAULT_FLAG) Handler(Looper.getMainLooper()).post(MediaLoadErrorRethrower(throwable))
                    GraphqlClient.Result.Failure(source, throwable.toErrorInfo())
                }
            }
        }
    }

    /** Rethrows the given error when run, e.g. on the main thread. */
    class MediaLoadErrorRethrower(private val error: Throwable) : Runnable {
        override fun run() {
            throw error
        }
    }
}
