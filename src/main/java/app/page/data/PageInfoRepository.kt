/*
 * Loads page info by sending a create mutation under business authorization and reducing the reply
 * to one MeldeTraFragment. setIdentifiers must come first, because the ids are lateinit and
 * reading them unset throws UninitializedPropertyAccessException. A transport failure keeps its
 * source and error. A success without the fragment becomes a Failure with a conversion message,
 * and any exception while reading it becomes a Failure mapped by ErrorMapper.
 */
package app.page.data

import android.os.Handler
import android.os.Looper
import app.graphql4.GraphqlClient
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.MeldeTraFragment
import app.graphql3.MeldeTraCreateMutation
import app.coroutine.context.ApolloResponse
import app.graphql3.Defaults
import app.business.data.ImageSizes

class PageInfoRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    private lateinit var businessId: String
    private lateinit var pageId: String
    private lateinit var iapId: String

    fun setIdentifiers(businessId: String, pageId: String, iapId: String) {
        this.businessId = businessId
        this.pageId = pageId
        this.iapId = iapId
    }

    suspend fun fetchPageInfo(): GraphqlClient.Result<MeldeTraFragment> {
        // The small profile photo uses the badge size and the medium one uses the poster size.
        val query = MeldeTraCreateMutation(
            pageId = pageId,
            iapId = iapId,
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
            sizeProfilePhotoM = photoSizeUtil.getPosterSize()
        )
        val authData = GraphqlClient.AuthorizationData(
            id = businessId,
            type = GraphqlClient.AuthType.BUSINESS
        )
        // A Failure is rebuilt with the same source and error so that it matches the declared
        // result type.
        return when (val result = apolloClient.mutateAwait(query, authData)) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> try {
                // Data of another operation throws ClassCastException here; the catch below turns it
                // into a Failure.
                val data = result.response.c as MeldeTraCreateMutation.Data?
                val extendFragment = data?.qualify_extend_create?.meldeTraFragment
                // A null at any step of the data?.qualify_extend_create chain ends in the
                // conversion Failure below.
                if (extendFragment != null) {
                    GraphqlClient.Result.Success(
                        result.source,
                        extendFragment
                    )
                } else {
                    GraphqlClient.Result.Failure(
                        result.source,
                        ErrorInfo("Conversion Error\nsource:\t${result.source}\nfromType:\t${ApolloResponse::class.java}\ntoType:\t${MeldeTraFragment::class.java}")
                    )
                }
            } catch (e: Throwable) {
                // The post only schedules the throw, so this call still returns the Failure below.
                if (Defaults.DEFAULT_FLAG) {
                    // Rethrow on the main thread so the failure is not swallowed
                    Handler(Looper.getMainLooper()).post { throw e }
                }
                GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(e))
            }
        }
    }
}
