/*
 * Wraps the page-related GraphQL queries and mutations behind two calling styles: RxJava Singles
 * and Completables built on the client's flow calls, and suspend functions that return Result.
 * Each method builds its operation with image dimensions from ImageSizes, and the page-editing
 * mutations also carry AuthorizationData naming the page. The suspend methods share one shape. A
 * client Failure is re-wrapped with its source, and a Success is cast to the operation's Data type
 * and drilled down to one fragment. A missing fragment becomes a conversion error, and anything
 * thrown goes through reportError before becoming a Failure.
 */
package app.business.data

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.PageEditableFragment
import app.feed12.PageFragment
import app.feed12.PageOnAccount
import app.feed12.PageOnAccountShortWithProfilePhotoFragment
import app.feed12.PageMeldeTraSubscriptionFragment
import app.feed12.UserEditableFragment
import app.graphql3.CurrentPageMigrateMutation
import app.graphql3.CurrentPageRegisterMutation
import app.graphql3.CurrentPageSaveAliasMutation
import app.graphql3.CurrentPageSaveCategoriesMutation
import app.graphql3.CurrentPageSaveNameMutation
import app.graphql3.CurrentPageSaveProfileMutation
import app.graphql3.CurrentUserPagePrototypeMutation
import app.graphql3.CurrentUserPagesCountQuery
import app.graphql3.CurrentUserPagesEditQuery
import app.graphql3.Defaults
import app.graphql3.PageAccountMeldeTraQuery
import app.graphql3.PageAccountShortWithProfilePhotoQuery
import app.graphql3.PageAccountWatcherQuery
import app.graphql3.PageQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.AuthType
import app.graphql4.GraphqlClient.AuthorizationData
import app.graphql4.GraphqlClient.Result
import app.graphql4.SneakyThrowingRunnable
import app.paging.RangeResult
import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

/**
 * Every operation built here takes its badge, poster, landscape and cover sizes from
 * photoSizeUtil, so changing that object changes the image sizes requested in every response, and
 * apolloClient runs all requests.
 */
class PageRepository(private val apolloClient: GraphqlClient, private val photoSizeUtil: ImageSizes, private val currentUserProvider: AuthRepository) {

    fun updatePageCategories(pageId: String, categoryIdList: List<String>): Single<PageFragment?> {
        // The page-editing mutations in this class (categories, name, profile, alias) pair the
        // page id with AuthType.PAGE, while the migrate and register calls pair it with
        // AuthType.TOKEN.
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        val mutation = CurrentPageSaveCategoriesMutation(categoryIdList, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return apolloClient.mutationFlowCache(mutation, authorizationData)
            .map { extractCategoriesResult(it) }
    }

    private fun extractCategoriesResult(response: e_2<*>): PageFragment? {
        // The cast targets a nullable type, so a null value passes through as null, while a value
        // of any other type throws ClassCastException.
        val data = response.c as CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData?
        return data?.currentPageSaveCategories?.pageFragment
    }

    suspend fun fetchPageToken(pageId: String): Result<PageFragment> {
        val authorizationData = AuthorizationData(pageId, AuthType.TOKEN)
        val mutation = CurrentPageMigrateMutation(photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        // A client Failure is passed on with its own source and error, and a Success is unpacked
        // inside a try so that a failed cast is also returned as a Failure instead of escaping the
        // coroutine.
        return when (val result = apolloClient.mutateAwait(mutation, authorizationData)) {
            is Result.Success -> try {
                // Re-run the page count query once the mutation went through
                val queryCount = CurrentUserPagesCountQuery()
                // The count query's result is not read, but anything it throws lands in the catch
                // below, so the call then reports Failure even though the migrate mutation itself
                // succeeded.
                apolloClient.fetchWithPolicy(queryCount)
                val data = result.response.c as CurrentPageMigrateMutation.CurrentPageMigrateData?
                val page = data?.currentpageMigrate?.pageFragment
                // A null fragment yields a Failure whose message names e_2 as the source type and
                // PageFragment as the target, as built by conversionError.
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageFragment::class.java))
            } catch (error: Throwable) {
                // Handler.post is asynchronous, so reporting never delays or replaces the Failure
                // returned on the next line.
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    /**
     * Sends the same mutation as renamePage, but returns a Single over the client's cached
     * mutation flow instead of suspending and returning Result.
     */
    fun observeRenamePage(pageId: String, name: String): Single<PageFragment?> {
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        val mutation = CurrentPageSaveNameMutation(name, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return apolloClient.mutationFlowCache(mutation, authorizationData)
            .map { extractRenamedPage(it) }
    }

    /**
     * Returns null both when the response holds no data and when it holds no saved page, so
     * callers cannot tell the two cases apart.
     */
    private fun extractRenamedPage(response: e_2<*>): PageFragment? {
        val data = response.c as CurrentPageSaveNameMutation.Data?
        return data?.currentpageSaveName?.pageFragment
    }

    /**
     * Suspending counterpart of observeRenamePage, where a missing page in the reply becomes a
     * conversion Failure rather than a null value.
     */
    suspend fun renamePage(pageId: String, pageName: String): Result<PageFragment> {
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        val mutation = CurrentPageSaveNameMutation(pageName, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return when (val result = apolloClient.mutateAwait(mutation, authorizationData)) {
            is Result.Success -> try {
                val data = result.response.c as CurrentPageSaveNameMutation.Data?
                val page = data?.currentpageSaveName?.pageFragment
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageFragment::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    fun updatePageProfile(pageId: String, newProfile: PageProfileInfo): Single<PageFragment?> {
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        // Arguments go in photo, cover, about order, which differs from the declaration order of
        // PageProfileInfo, and all three are Strings, so reordering either side would swap fields
        // without a compile error.
        val mutation = CurrentPageSaveProfileMutation(y0_2.c(newProfile.photoBase64), y0_2.c(newProfile.coverBase64), y0_2.c(newProfile.about), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return apolloClient.mutationFlowCache(mutation, authorizationData)
            .map { extractProfileResult(it) }
    }

    private fun extractProfileResult(response: e_2<*>): PageFragment? {
        val data = response.c as CurrentPageSaveProfileMutation.Data?
        return data?.currentpageSaveProfile?.pageFragment
    }

    /**
     * All three fields are nullable, and each is passed through y0_2.c before it reaches the
     * profile mutation.
     */
    data class PageProfileInfo(val about: String?, val photoBase64: String?, val coverBase64: String?)

    suspend fun savePageProfile(pageId: String, page: PageProfileInfo): Result<PageFragment> {
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        val mutation = CurrentPageSaveProfileMutation(y0_2.c(page.photoBase64), y0_2.c(page.coverBase64), y0_2.c(page.about), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return when (val result = apolloClient.mutateAwait(mutation, authorizationData)) {
            is Result.Success -> try {
                val data = result.response.c as CurrentPageSaveProfileMutation.Data?
                val page = data?.currentpageSaveProfile?.pageFragment
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageFragment::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    /**
     * Follows the same steps as fetchPageToken with the register mutation in place of migrate,
     * including the page count refetch after success.
     */
    suspend fun fetchUserToken(pageId: String): Result<PageFragment> {
        val authorizationData = AuthorizationData(pageId, AuthType.TOKEN)
        val mutation = CurrentPageRegisterMutation(photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return when (val result = apolloClient.mutateAwait(mutation, authorizationData)) {
            is Result.Success -> try {
                // Re-run the page count query once the mutation went through
                val queryCount = CurrentUserPagesCountQuery()
                apolloClient.fetchWithPolicy(queryCount)
                val data = result.response.c as CurrentPageRegisterMutation.CurrentPageRegisterData?
                val page = data?.currentpageRegister?.pageFragment
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageFragment::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    /**
     * Unlike the other mutations in this class, this one is sent without AuthorizationData.
     */
    suspend fun fetchCurrentUserId(): Result<String> {
        val mutation = CurrentUserPagePrototypeMutation()
        return when (val result = apolloClient.mutateAwait(mutation)) {
            is Result.Success -> try {
                val data = result.response.c as CurrentUserPagePrototypeMutation.Data?
                val userId = data?.currentuserPagePrototype?.token
                // The token field of the prototype response is what comes back as the String, and
                // an absent token becomes a conversion Failure with String as the target type.
                userId?.let {
                    Result.Success(result.source, userId)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, String::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    fun fetchPage(pageId: String): Single<PageOnAccount?> {
        val query = PageAccountWatcherQuery(pageId, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        // Single.fromObservable expects exactly one emission from the flow, so an empty flow or a
        // second emission ends in an error. CacheFirst allows a cached page to answer without a
        // network call.
        return Single.fromObservable(apolloClient.queryFlow(query, null, CachePolicy.CacheFirst))
            .map { extractPage(it) }
    }

    private fun extractPage(response: e_2<*>): PageOnAccount? {
        val data = response.c as PageAccountWatcherQuery.Data?
        return data?.page?.pageOnAccountFragment
    }

    /**
     * A page without qualify-extend data gives a Failure that names
     * PageMeldeTraSubscriptionFragment as the target type.
     */
    suspend fun fetchPageMetadata(pageId: String): Result<PageMeldeTraSubscriptionFragment> {
        // The query asks for badge and poster sizes only, matching the account-level fragment it
        // reads.
        val query = PageAccountMeldeTraQuery(pageId, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        return when (val result = apolloClient.fetchWithPolicy(query, null)) {
            is Result.Success -> try {
                val data = result.response.c as PageAccountMeldeTraQuery.Data?
                val metadata = data?.page?.pageMeldeTraSubscriptionFragment
                metadata?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source,
                    conversionError(result.source, e_2::class.java, PageMeldeTraSubscriptionFragment::class.java)
                )
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    /**
     * For example, fetchFromNetwork = true selects NetworkOnly and bypasses the cache, and false
     * selects CacheFirst.
     */
    fun observePage(pageId: String, fetchFromNetwork: Boolean): Single<PageOnAccountShortWithProfilePhotoFragment?> {
        val query = PageAccountShortWithProfilePhotoQuery(pageId, photoSizeUtil.badgeSize)
        val policy = if (fetchFromNetwork) CachePolicy.NetworkOnly else CachePolicy.CacheFirst
        return Single.fromObservable(apolloClient.queryFlow(query, null, policy))
            .map { extractPageAccount(it) }
    }

    private fun extractPageAccount(response: e_2<*>): PageOnAccountShortWithProfilePhotoFragment? {
        val data = response.c as PageAccountShortWithProfilePhotoQuery.Data?
        return data?.page?.pageOnAccountShortWithProfilePhotoFragment
    }

    /**
     * selectedPageAccount and currentUserAccount are nullable, while list holds the pages of the
     * current batch and may be empty.
     */
    data class CurrentUserPagesEditResponse(val selectedPageAccount: EditableAccount?, val currentUserAccount: EditableAccount?, val list: List<EditableAccount>)

    /**
     * One row of the account list, filled either from a page by pageAccount or from the current
     * user by userAccount.
     */
    data class EditableAccount(val accountId: String, val accountType: AuthorType, val accountName: String, val accountPhotoS: PhotoInfo?, val inboxSubscriptionUnreadCount: Int?, val canEdit: Boolean, val pageOfficialAccount: PageOfficialAccountTypeEnum?, val accountVerifiedTime: Calendar?)

    suspend fun loadPage(pageId: String, fetchFromNetwork: Boolean = true): Result<PageOnAccount> {
        val query = PageAccountWatcherQuery(pageId, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        /**
         * The flag becomes networkFirst, so the default true prefers the network, and passing
         * false lets the client's other order apply.
         */
        return when (val result = apolloClient.fetchWithPolicy(query, networkFirst = fetchFromNetwork)) {
            is Result.Success -> try {
                val data = result.response.c as PageAccountWatcherQuery.Data?
                val page = data?.page?.pageOnAccountFragment
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageOnAccount::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    suspend fun loadPageDetails(pageId: String, fetchFromNetwork: Boolean): Result<PageFragment> {
        val query = PageQuery(pageId, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
        return when (val result = apolloClient.fetchWithPolicy(query, networkFirst = fetchFromNetwork)) {
            is Result.Success -> try {
                // takeIf drops pages whose auth is null or whose can_edit is not true, so a page
                // the user cannot edit is reported as the same conversion Failure as a missing
                // page.
                val data = result.response.c as PageQuery.Data?
                val page = data?.page?.pageFragment?.takeIf { it.auth?.can_edit == true }
                page?.let {
                    Result.Success(result.source, it)
                } ?: Result.Failure(result.source, conversionError(result.source, e_2::class.java, PageFragment::class.java))
            } catch (error: Throwable) {
                reportError(error)
                Result.Failure(result.source, error.toErrorInfo())
            }
            is Result.Failure -> Result.Failure(result.source, result.error)
        }
    }

    fun fetchAccountList(selectedAccountId: String?, selectedAccountType: AuthorType?, after: String?, limit: Int, prependUser: Boolean): Single<RangeResult<CurrentUserPagesEditResponse>?> {
        // The two flags are set only for the first batch (after == null). The first is set for a
        // selected PAGE and the second when prependUser is true. For example, after = "x" sends
        // false, false whatever was selected, and a null selectedAccountId is sent as "Anonymous".
        val query = CurrentUserPagesEditQuery(
            selectedAccountId ?: "Anonymous",
            selectedAccountType == AuthorType.PAGE && after == null,
            prependUser && after == null,
            y0_2.c(after),
            limit,
            photoSizeUtil.badgeSize
        )
        return Single.fromObservable(apolloClient.queryFlow(query))
            .map { extractCurrentUserPagesEdit(it) }
    }

    private fun extractCurrentUserPagesEdit(response: e_2<*>): RangeResult<CurrentUserPagesEditResponse>? {
        // The elvis return makes a null value produce a null RangeResult rather than an empty one.
        val data = response.c as CurrentUserPagesEditQuery.Data? ?: return null
        val selectedPage = data.page?.pageEditableFragment?.pageAccount()
        val currentUser = data.currentuser?.userEditableFragment?.userAccount()
        // All accounts of this batch go into one CurrentUserPagesEditResponse, so the RangeResult
        // holds a single element, and the range's before value serves as both the more-to-load
        // flag and the next cursor.
        val list = ArrayList<EditableAccount>()
        // mapNotNull skips null nodes and nodes without an editable fragment, so list can be
        // shorter than the returned range.
        list.addAll(data.currentuser_pages.range.data.mapNotNull { node -> node?.pageEditableFragment?.pageAccount() })
        // A cursor means there is another page to load
        return RangeResult(
            listOf(CurrentUserPagesEditResponse(selectedPage, currentUser, list)),
            data.currentuser_pages.range.before != null,
            data.currentuser_pages.range.before,
            null
        )
    }

    /**
     * A null name becomes an empty string, a missing profile photo gives a null PhotoInfo, and
     * canEdit falls back to false when auth is absent.
     */
    private fun PageEditableFragment.pageAccount(): EditableAccount = EditableAccount(
        this.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.id,
        AuthorType.PAGE,
        this.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.name ?: "",
        this.pageOnAccountShortWithProfilePhotoFragment.profile?.photo?.let {
            // Only the S-size photo is used, with its src parsed to a Uri and its width and height
            // copied as given.
            PhotoInfo(it.id, it.sizeS.photoFragment.src.let { source -> Uri.parse(source) }, it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height)
        },
        this.inboxSubscriptionUnreadCount,
        this.auth?.canEdit ?: false,
        this.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.officialAccount?.type,
        this.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.verifiedTime
    )

    /**
     * A user row always has canEdit = true and no official account type, unlike a page row, which
     * takes both from the fragment.
     */
    private fun UserEditableFragment.userAccount(): EditableAccount = EditableAccount(
        this.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.id,
        AuthorType.USER,
        this.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.name ?: "",
        this.userOnAccountShortWithProfilePhotoFragment.profile?.photo?.let {
            PhotoInfo(it.id, it.sizeS.photoFragment.src.let { source -> Uri.parse(source) }, it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height)
        },
        this.inbox_subscription_unread_count,
        true,
        null,
        this.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.verified_time
    )

    /**
     * ignoreElement discards the returned page, so the Completable only reports whether the
     * mutation finished or failed.
     */
    fun updatePageAlias(pageId: String, newAlias: String): Completable {
        val authorizationData = AuthorizationData(pageId, AuthType.PAGE)
        val mutation = CurrentPageSaveAliasMutation(newAlias, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        return apolloClient.mutationFlowCache(mutation, authorizationData).ignoreElement()
    }

    /**
     * For example, with source "net" the message reads "Conversion Error", then "source:\tnet",
     * "fromType:\tclass …" and "toType:\tclass …" on separate lines, using Class.toString for the
     * type names.
     */
    private fun conversionError(source: Any?, fromType: Class<*>, toType: Class<*>): ErrorInfo {
        return ErrorInfo("Conversion Error\nsource:\t$source\nfromType:\t$fromType\ntoType:\t$toType")
    }

    // Hands the error over to the main thread when the flag is set
    private fun reportError(error: Throwable) {
        // With the flag off, the throwable reaches callers only through the Failure they receive.
        if (Defaults.DEFAULT_FLAG) {
            Handler(Looper.getMainLooper()).post(SneakyThrowingRunnable(error))
        }
    }
}
