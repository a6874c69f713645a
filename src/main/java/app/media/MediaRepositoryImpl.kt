/*
 * Reads the current user's hidden pages and hidden users as paged RangeResult lists, and sends
 * mutations that change whether a user or page is hidden. Both reads pass the before, after and
 * limit cursors through y0_2.c, plus badge and poster sizes from ImageSizes. Writes pick the user
 * or page mutation by AuthorType and differ only in the HideAction sent: none or hide.
 */
package app.media

import app.business.data.ImageSizes
import app.graphql3.CurrentUserPageHidesQuery
import app.graphql3.CurrentUserUserHidesQuery
import app.graphql3.HidePageSaveMutation
import app.graphql3.HideUserSaveMutation
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.HideAction
import app.schema.HideInput
import com.branotix.core.model.AuthorType
import app.coroutine.context.y0_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MediaRepositoryImpl constructor(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient
) : PostModelFactory {

    /**
     * Each page item becomes its pageOnAccountFragment. The second RangeResult argument is true
     * only when a before cursor came back, and that cursor is passed on as well.
     */
    override fun createTextPost(before: String?, after: String?, limit: Int?): Single<RangeResult<*>?> {
        val apolloQuery = apolloClient.query(
            CurrentUserPageHidesQuery(
                y0_2.c(before), y0_2.c(after), y0_2.c(limit),
                photoSizeUtil.getBadgeSize(), photoSizeUtil.getPosterSize()
            )
        ).map { response ->
            // Null when the response carries no range.
            response.data?.currentuser
                ?.page_hides
                ?.range
                ?.let { pageHides ->
                    RangeResult(pageHides.data.map { it.pageOnAccountFragment }, pageHides.before != null, pageHides.before, null)
                }
        }
        // Single.fromObservable requires exactly one emission; an empty observable fails with
        // NoSuchElementException.
        return Single.fromObservable(apolloQuery)
    }

    override fun createAuthorInfo(accountId: String, type: AuthorType): Completable {
        // The when covers USER and PAGE, and sends HideAction.none where hideVisibility sends
        // HideAction.hide.
        return when (type) {
            AuthorType.USER -> setUserVisibility(accountId, HideAction.none)
            AuthorType.PAGE -> setPageVisibility(accountId, HideAction.none)
        }
    }

    override fun createMediaPost(before: String?, after: String?, limit: Int?): Single<RangeResult<*>?> {
        val apolloQuery = apolloClient.query(
            CurrentUserUserHidesQuery(y0_2.c(before), y0_2.c(after), y0_2.c(limit), photoSizeUtil.getBadgeSize(), photoSizeUtil.getPosterSize())
        ).map { response ->
            // Null when the response carries no range.
            (response.data as CurrentUserUserHidesQuery.CurrentUserData?)?.currentuser
                ?.user_hides
                ?.range
                ?.let { userHides ->
                    RangeResult(userHides.data.map { it.userOnAccountFragment }, userHides.before != null, userHides.before, null)
                }
        }
        return Single.fromObservable(apolloQuery)
    }


    fun hideVisibility(accountId: String, type: AuthorType): Completable {
        return when (type) {
            AuthorType.USER -> setUserVisibility(accountId, HideAction.hide)
            AuthorType.PAGE -> setPageVisibility(accountId, HideAction.hide)
        }
    }

    /**
     * ignoreElement drops the mutation's response, so callers see only completion or the error.
     */
    private fun setUserVisibility(currentIdentityId: String, action: HideAction): Completable {
        val updateMutation = apolloClient.mutate(
            HideUserSaveMutation(HideInput(currentIdentityId, action), photoSizeUtil.getBadgeSize(), photoSizeUtil.getPosterSize())).ignoreElement()
        return updateMutation
    }

    /**
     * Mirrors setUserVisibility but sends HidePageSaveMutation with the same HideInput and image
     * sizes.
     */
    private fun setPageVisibility(currentIdentityId: String, action: HideAction): Completable {
        val updateMutation = apolloClient.mutate(
            HidePageSaveMutation(HideInput(currentIdentityId, action), photoSizeUtil.getBadgeSize(), photoSizeUtil.getPosterSize())).ignoreElement()
        return updateMutation
    }
}
