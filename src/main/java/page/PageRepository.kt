/*
 * Fetches a page profile through a GraphQL mutation authorized as the current page and returns it
 * as a PageFragment result. setPageId must be called before fetchPage, because pageId is lateinit.
 * Success responses are unpacked inside runCatching. A missing fragment becomes a conversion
 * Failure, and a thrown error becomes a mapped Failure, which may also be rethrown on the main
 * thread.
 */
package page

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.PageFragment
import app.graphql3.CurrentPageSaveProfileTelMutation
import app.graphql3.Defaults
import app.graphql4.GraphqlClient
import app.coroutine.context.e_2

class PageRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    private lateinit var pageId: String

    @Suppress("NestedLambdaShadowedImplicitParameter")
    suspend fun fetchPage(name: String): GraphqlClient.Result<PageFragment> {
        // pageId is read while the authorization is built, outside runCatching, so an unset id
        // throws straight to the caller.
        return when (val response = apolloClient.mutateAwait(
            mutation = CurrentPageSaveProfileTelMutation(
                tel = name,
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizeProfilePhotoM = photoSizeUtil.posterSize,
                sizeProfileCoverS = photoSizeUtil.landscapeSize,
                sizeProfileCoverM = photoSizeUtil.coverSize
            ),
            authorization = GraphqlClient.AuthorizationData(
                pageId,
                GraphqlClient.AuthType.PAGE
            )
        )) {
            is GraphqlClient.Result.Success -> {

                kotlin.runCatching {
                    val pageFragment = (response.response.c as? CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData)
                        ?.currentPageSaveProfile?.pageFragment
                    // A null anywhere along the cast-and-navigate chain ends up in the else
                    // branch, reported as a Failure naming the source and the target types.
                    if (pageFragment != null) {
                        GraphqlClient.Result.Success(
                            response.source,
                            pageFragment
                        )
                    } else {
                        GraphqlClient.Result.Failure(
                            response.source,
                            ErrorInfo(
                                "Conversion Error\nsource:\t${response.source}\nfromType:\t${e_2::class.java}\ntoType:\t${PageFragment::class.java}"
                            )
                        )
                    }
                }.getOrElse { throwable ->
                    if (Defaults.DEFAULT_FLAG) {
                        // When the flag is set, the throwable is posted to the main looper, where
                        // ErrorRethrower throws it outside this coroutine; the caller still
                        // receives the Failure below.
                        Handler(Looper.getMainLooper())
                            .post(ErrorRethrower(throwable))
                    }
                    GraphqlClient.Result.Failure(
                        response.source,
                        ErrorMapper.toErrorInfo(throwable)
                    )
                }
            }

            is GraphqlClient.Result.Failure -> {
                GraphqlClient.Result.Failure(response.source, response.error)
            }
        }
    }

    /**
     * Throws its stored throwable when run, so posting it to a Handler raises the error on that
     * Handler's thread.
     */
    class ErrorRethrower(private val throwable: Throwable) : Runnable {
        override fun run() {
            throw throwable
        }
    }


    fun setPageId(pageId: String) {
        this.pageId = pageId
    }
}
