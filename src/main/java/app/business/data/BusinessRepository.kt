/*
 * Wraps the business-related GraphQL queries and mutations of a GraphqlClient in RxJava streams
 * and suspend functions. Each public method builds an operation, usually with image sizes taken
 * from photoSizeUtil, and runs it through one of the client's entry points: queryObservable or
 * queryFlow wrapped in Single.fromObservable, querySingle, watchObservable, queryObservableCached,
 * mutationFlowCache or mutateAwait. A paired private parser then turns each response into a
 * fragment, a string, a list or a RangeResult, and returns null when the value in c is not the
 * expected data type or a needed field is missing. Calls scoped to one business attach
 * AuthorizationData of type BUSINESS, and registration attaches a TOKEN one. Paged results take
 * hasMore and lastId from the range's before cursor, which the caller passes back as beforeId for
 * the next page.
 */
package app.business.data

import android.os.Handler
import android.os.Looper
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.AgencyPageShortFragment
import app.feed12.BusinessAdminFragment
import app.feed12.BusinessFragment
import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.feed12.PageOnAccount
import app.graphql3.BusinessAdminInvitationQuery
import app.graphql3.BusinessAgenciesQuery
import app.graphql3.BusinessProfileWatcherQuery
import app.graphql3.BusinessQuery
import app.graphql3.BusinessShortProfileWatcherQuery
import app.graphql3.BusinessShortWatcherQuery
import app.graphql3.CurrentBusinessDeleteMutation
import app.graphql3.CurrentBusinessRegisterMutation
import app.graphql3.CurrentBusinessSaveProfileMutation
import app.graphql3.CurrentBusinessSaveNameMutation
import app.graphql3.CurrentUserAcceptBusinessMutation
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import app.graphql3.CurrentUserBusinessPrepareMutation
import app.graphql3.CurrentUserBusinessPrototypeQuery
import app.graphql3.CurrentUserBusinessesQuery
import app.graphql3.CurrentUserPageAdminsQuery
import app.graphql3.CurrentUserRejectBusinessMutation
import app.graphql3.Defaults
import app.graphql4.GraphqlClient
import app.graphql4.SneakyThrowingRunnable
import app.paging.RangeResult
import app.payment3.CardPaymentMethod
import app.payment3.PaymentMethod
import app.payment3.PromptPayPaymentMethod
import app.schema.BusinessProfileInput
import app.schema.PageAdminPermission
import app.schema.PageRoleEnum
import app.schema.PaymentStatus
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.coroutine.context.e_2
import n4.y0_2

// รวมงาน business หลักไว้ที่เดียว
class BusinessRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
) {

    /**
     * Lists the businesses reachable through the page's agency admins for one permission, one page
     * at a time. The response is parsed by parseBusinessResponse.
     */
    fun fetchPageDetails(
        pageId: String,
        pageAdminPermission: PageAdminPermission,
        beforeId: String?,
        limit: Int,
        personalBusinessId: String?,
    ): Single<RangeResult<BusinessProfileFragment>?> {
        // A null personalBusinessId is sent as an empty string with the flag false, and a value
        // "b1" is sent as "b1" with the flag true, so the two arguments always agree.
        val query = CurrentUserAgencyAdminBusinessesQuery(
            pageId,
            pageAdminPermission,
            y0_2.c(beforeId),
            limit,
            personalBusinessId ?: "",
            personalBusinessId != null,
            photoSizeUtil.getBadgeSize(),
        )
        // Single.fromObservable signals an error if the observable completes without an item or
        // emits more than one, so this Single expects exactly one response from queryObservable.
        return Single.fromObservable(apolloClient.queryObservable(query))
            .map { response -> parseBusinessResponse(response) }
    }

    /**
     * Returns null only when the value in c is not CurrentUserAgencyAdminBusinessesQuery.Data.
     * Otherwise it returns a page, which may be empty.
     */
    private fun parseBusinessResponse(
        response: e_2<*>,
    ): RangeResult<BusinessProfileFragment>? {
        val payload = response.c
                as? CurrentUserAgencyAdminBusinessesQuery.Data
            ?: return null
        // Any null link in the chain makes any() yield null, and null == true is false, so a
        // missing page, admin or permission list counts as no boost permission.
        val isBoost = payload.page
            ?.admin
            ?.permissions
            ?.any { it == PageAdminPermission.boost } == true
        val businessProfile = payload.business?.businessProfileFragment
        val adminRange = payload.currentuser_agency_admins.range
        // Rows whose business or profile fragment is null are dropped rather than kept as gaps.
        // The copy is mutable so the main business can be appended below.
        val list = adminRange.data
            .mapNotNull { it?.business?.businessProfileFragment }
            .toMutableList()
        // เพิ่ม business หลักเมื่อมีสิทธิ์ boost
        if (isBoost && businessProfile != null) {
            // The main business is appended after the admin rows. For example, two admin rows, one
            // with a null business, plus boost give a list of two with the main business last.
            // Because it comes from the same query, it is appended on every page whose response
            // carries it.
            list.add(businessProfile)
        }
        // hasMore is true exactly when the range has a before cursor, and that same cursor becomes
        // lastId. On the last page both are false and null, and totalCount is never filled.
        return RangeResult(
            result = list,
            hasMore = adminRange.before != null,
            lastId = adminRange.before,
            totalCount = null,
        )
    }

    /**
     * Lists the pages that a business administers as an agency for the given permission, paged by
     * beforeId and limit, with badge and poster sizes for the images.
     */
    fun fetchBusinessPages(
        businessId: String,
        pageAdminPermission: PageAdminPermission,
        beforeId: String?,
        limit: Int,
    ): Single<RangeResult<PageOnAccount>?> {
        val query = CurrentUserAgencyAdminPagesQuery(
            businessId,
            pageAdminPermission,
            y0_2.c(beforeId),
            limit,
            photoSizeUtil.getBadgeSize(),
            photoSizeUtil.getPosterSize(),
        )
        return Single.fromObservable(apolloClient.queryObservable(query))
            .map { response -> parseBusinessPageResponse(response) }
    }

    /**
     * Returns null when the cast fails or currentUserAgencyAdmins or its range is missing. The
     * rows are mapped without a null filter, so each row must carry a page.
     */
    private fun parseBusinessPageResponse(
        response: e_2<*>,
    ): RangeResult<PageOnAccount>? {
        val payload = response.c
                as? CurrentUserAgencyAdminPagesQuery.Data
            ?: return null
        val adminRange = payload.currentUserAgencyAdmins?.range ?: return null
        return RangeResult(
            result = adminRange.data.map { it.page.pageOnAccountFragment },
            hasMore = adminRange.before != null,
            lastId = adminRange.before,
            totalCount = null,
        )
    }

    /**
     * Returns the current user's businesses as short fragments in a single response with no
     * cursor. Anything beyond the fixed limit is not reachable through this method.
     */
    fun fetchRoles(): Single<List<BusinessShortFragment>?> {
        // observeBusinessRoles sends the same limit, so keep the two in step or the cached
        // and fetched lists will differ.
        val query = CurrentUserBusinessesQuery(
            limit = 31,
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
        )
        return Single.fromObservable(apolloClient.queryObservable(query))
            .map { response -> parseStringListResponse(response) }
    }

    /**
     * Returns null if the cast fails or any of currentuserBusinesses, range or data is null. An
     * empty data list gives an empty list, not null.
     */
    private fun parseStringListResponse(
        response: e_2<*>,
    ): List<BusinessShortFragment>? {
        val payload = response.c
                as? CurrentUserBusinessesQuery.Data
            ?: return null
        return payload.currentuserBusinesses
            ?.range
            ?.data
            ?.map { it.businessShortFragment }
    }

    /**
     * Lists the pages where the user holds one of the given roles, paged by beforeId and limit.
     * The role list and cursor are passed through y0_2.c like the other optional arguments.
     */
    fun fetchRoleAssignments(
        roles: List<PageRoleEnum>,
        beforeId: String?,
        limit: Int,
    ): Single<RangeResult<PageOnAccount>?> {
        val query = CurrentUserPageAdminsQuery(
            y0_2.c(roles),
            y0_2.c(beforeId),
            limit,
            photoSizeUtil.getBadgeSize(),
            photoSizeUtil.getPosterSize(),
        )
        return Single.fromObservable(apolloClient.queryObservable(query))
            .map { response -> parseBusinessListResponse(response) }
    }

    /**
     * Has the same shape as parseBusinessPageResponse but reads currentuserPageAdmins. A missing
     * range gives null instead of an empty page.
     */
    private fun parseBusinessListResponse(
        response: e_2<*>,
    ): RangeResult<PageOnAccount>? {
        val payload = response.c
                as? CurrentUserPageAdminsQuery.Data
            ?: return null
        val adminRange = payload.currentuserPageAdmins?.range ?: return null
        return RangeResult(
            result = adminRange.data.map { it.page.pageOnAccountFragment },
            hasMore = adminRange.before != null,
            lastId = adminRange.before,
            totalCount = null,
        )
    }

    /**
     * Sends CurrentUserAcceptBusinessMutation for the business through querySingle and returns the
     * business's short fragment from the mutation result, or null.
     */
    fun fetchBusinessFragment(businessId: String): Single<BusinessShortFragment?> {
        val mutation = CurrentUserAcceptBusinessMutation(businessId, photoSizeUtil.getBadgeSize())
        return apolloClient.querySingle(mutation)
            .map { response -> parseBusinessFragment(response) }
    }

    private fun parseBusinessFragment(
        response: e_2<*>,
    ): BusinessShortFragment? {
        val payload = response.c
                as? CurrentUserAcceptBusinessMutation.CurrentUserAcceptBusinessData
            ?: return null
        return payload.currentuserAcceptBusiness?.businessShortFragment
    }

    /**
     * Keeps emitting for as long as the watch delivers responses. Each response is mapped on its
     * own, so a response without the business emits null rather than ending the stream.
     */
    fun observeBusinessSummary(businessId: String): Observable<BusinessShortFragment?> {
        val query = BusinessShortWatcherQuery(businessId, photoSizeUtil.getBadgeSize())
        return apolloClient.watchObservable(query)
            .map { response -> parseBusinessSummary(response) }
    }

    private fun parseBusinessSummary(
        response: e_2<*>,
    ): BusinessShortFragment? {
        val payload = response.c
            as? BusinessShortWatcherQuery.Data
            ?: return null
        return payload.business?.businessShortFragment
    }

    /**
     * Runs the prototype query and yields its token, or null when the cast fails or the prototype
     * is absent.
     */
    fun fetchBusinessIdentity(): Single<String?> {
        val query = CurrentUserBusinessPrototypeQuery()
        return apolloClient.querySingle(query)
            .map { response -> parseStringField(response) }
    }

    private fun parseStringField(response: e_2<*>): String? {
        val payload = response.c as? CurrentUserBusinessPrototypeQuery.Data ?: return null
        return payload.currentuserBusinessPrototype?.token
    }

    /**
     * Watches the business through BusinessShortProfileWatcherQuery. Like observeBusinessSummary,
     * it emits a short fragment or null for each response.
     */
    fun observeBusinessFragment(businessId: String): Observable<BusinessShortFragment?> {
        val query = BusinessShortProfileWatcherQuery(businessId, photoSizeUtil.getBadgeSize())
        return apolloClient.watchObservable(query)
            .map { response -> parseBusinessFragmentPayload(response) }
    }

    private fun parseBusinessFragmentPayload(
        response: e_2<*>,
    ): BusinessShortFragment? {
        val payload = response.c
            as? BusinessShortProfileWatcherQuery.Data
            ?: return null
        return payload.business?.businessShortFragment
    }

    /**
     * Sends CurrentUserRejectBusinessMutation for the business and returns the short fragment from
     * its result, or null.
     */
    fun fetchCompanyFragment(businessId: String): Single<BusinessShortFragment?> {
        val mutation = CurrentUserRejectBusinessMutation(businessId, photoSizeUtil.getBadgeSize())
        return apolloClient.querySingle(mutation)
            .map { response -> parseCompanyFragment(response) }
    }

    private fun parseCompanyFragment(
        response: e_2<*>,
    ): BusinessShortFragment? {
        val payload = response.c
                as? CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData
            ?: return null
        return payload.currentuserRejectBusiness?.businessShortFragment
    }

    // ดึง business พร้อม wallet funds
    fun fetchBusinessWithWallet(
        businessId: String,
        walletId: String,
        forceNetwork: Boolean,
        fetchThrough: Boolean,
    ): Single<GetBusinessResult?> {
        // Sends the request under the business's own authorization instead of the user's, so the
        // wallet and payment data are read as that business.
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        // One forceNetwork flag sets both loadFundItems and loadPayments. When it is false, the
        // fund list comes back empty, so isOnlyPromptPay is true and the default is null.
        val query = BusinessQuery(
            businessId = businessId,
            walletId = walletId,
            loadFundItems = forceNetwork,
            loadPayments = forceNetwork,
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
        )
        // With fetchThrough true, the query goes through queryObservable. Otherwise it goes
        // through queryFlow with CacheFirst, so a cached response can answer without a network
        // call.
        return Single.fromObservable(
            if (fetchThrough) {
                apolloClient.queryObservable(query, request)
            } else {
                apolloClient.queryFlow(query, request, CachePolicy.CacheFirst)
            },
        )
            .map { response -> parseBusinessWithWallet(response) }
    }

    /**
     * Combines the business, its latest payment status and its wallet funds into a
     * GetBusinessResult. It returns null when the cast fails or the business fragment is missing.
     */
    private fun parseBusinessWithWallet(
        response: e_2<*>,
    ): GetBusinessResult? {
        val payload = response.c
                as? BusinessQuery.BusinessQueryData
            ?: return null
        val businessFragment = payload.business?.businessFragment
        // Only the first row of the payments range is read, so the status reflects whichever
        // payment the server lists first.
        val paymentStatus = payload.payments?.range?.data?.firstOrNull()?.status
        val fundItems = payload.fundItems
            ?.range
            ?.data
        // The fold starts as (true, empty). No fund items therefore gives isOnlyPromptPay true and
        // a null default payment.
        val initialPayment = Pair(true, emptyList<PaymentMethod>())
        // Trace for [PromptPay, Card, Other]: after PromptPay the pair is (true, [PP]), after Card
        // it is (false, [PP, Card]), and Other leaves it unchanged. Order is kept, and once the
        // flag is false it stays false.
        val result = fundItems.orEmpty().fold(initialPayment) { (isPromptPayOnly, paymentMethods), fundItem ->
            // รวม wallet fund ทุกตัว
            val paymentMethod = when (val fragment = fundItem.fundItemFragment) {
                is FundItemCardFragmentData -> {
                    CardPaymentMethod(fragment.onFundItemCard.fundItemCardFragment)
                }

                is FundItemPromptpayFragment2 -> {
                    PromptPayPaymentMethod(fragment.onFundItemPromptpay.fundItemPromptpayFragment)
                }

                is OtherFundItemFragment -> {
                    null
                }

                else -> null
            }
            // Fund items that map to no payment method leave both the flag and the list as they
            // were, so they never clear the prompt-pay-only flag.
            if (paymentMethod == null) {
                isPromptPayOnly to paymentMethods
            } else {
                // ถ้าเจอ card แปลว่าไม่ใช่ prompt-pay only
                (isPromptPayOnly && paymentMethod !is CardPaymentMethod) to (paymentMethods + paymentMethod)
            }
        }
        // The default is the first available method in server order, so in [PP unavailable, Card
        // available] the card is chosen. It is null when none is available.
        val defaultPayment = result.second.firstOrNull { it.isAvailable() }
        // This check runs after the fold, so a response without a business discards the funds
        // already gathered and yields null.
        if (businessFragment == null) {
            return null
        }
        return GetBusinessResult(
            businessFragment = businessFragment,
            walletFundDefault = defaultPayment,
            isOnlyPromptPay = result.first,
            latestPaymentStatus = paymentStatus,
        )
    }

    /**
     * Lists the agencies attached to a business, paged by beforeId and limit, under the business's
     * authorization.
     */
    fun fetchAgencies(businessId: String, limit: Int, beforeId: String?): Single<RangeResult<AgencyPageShortFragment>?> {
        val auth = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val query = BusinessAgenciesQuery(
            businessId = businessId,
            limit = y0_2.c(limit),
            beforeId = y0_2.c(beforeId),
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
        )
        return Single.fromObservable(apolloClient.queryObservable(query, auth))
            .map { response -> parseBusinessAgencies(response) }
    }

    /**
     * Null agency rows are dropped. The result is tagged with queryName "business:agencies",
     * unlike the other pages built here.
     */
    private fun parseBusinessAgencies(
        response: e_2<*>,
    ): RangeResult<AgencyPageShortFragment>? {
        val payload = response.c
                as? BusinessAgenciesQuery.Data
            ?: return null
        val range = payload.business?.agencies?.range ?: return null
        return RangeResult(
            result = range.data.mapNotNull { it?.agencyPageShortFragment },
            hasMore = range.before != null,
            lastId = range.before,
            totalCount = null,
            queryName = "business:agencies",
        )
    }

    /**
     * Lists the user's businesses as admin fragments, paged by beforeId and limit, with
     * poster-sized images.
     */
    fun fetchPageList(beforeId: String?, limit: Int): Single<RangeResult<BusinessAdminFragment>?> {
        val query = BusinessAdminInvitationQuery(
            y0_2.c(beforeId),
            limit,
            photoSizeUtil.getPosterSize(),
        )
        return Single.fromObservable(apolloClient.queryObservable(query))
            .map { response -> parseBusinessPageList(response) }
    }

    private fun parseBusinessPageList(
        response: e_2<*>,
    ): RangeResult<BusinessAdminFragment>? {
        val payload = response.c
                as? BusinessAdminInvitationQuery.Data
            ?: return null
        // A null range gives null for the whole call. An empty range gives an empty page with
        // hasMore false.
        val range = payload.currentuser_businesses.range ?: return null
        return RangeResult(
            result = range.data.map { it.businessAdminFragment },
            hasMore = range.before != null,
            lastId = range.before,
            totalCount = null,
        )
    }

    /**
     * Sends CurrentBusinessDeleteMutation through mutationFlowCache. The mutation takes only an
     * image size, so the target business is named only by the authorization built from businessId.
     */
    fun fetchWalletFragment(businessId: String): Single<BusinessShortFragment?> {
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val mutation = CurrentBusinessDeleteMutation(photoSizeUtil.getBadgeSize())
        return apolloClient.mutationFlowCache(mutation, request)
            .map { response -> parseWalletFragment(response) }
    }

    private fun parseWalletFragment(
        response: e_2<*>,
    ): BusinessShortFragment? {
        val payload = response.c
            as? CurrentBusinessDeleteMutation.Data
            ?: return null
        return payload.currentbusinessDelete?.businessShortFragment
    }

    /**
     * Runs CurrentBusinessRegisterMutation under TOKEN authorization built from the given token
     * and yields the id of the resulting business, or null.
     */
    fun fetchBusinessIdByToken(token: String): Single<String?> {
        val request = GraphqlClient.AuthorizationData(token, GraphqlClient.AuthType.TOKEN)
        val mutation = CurrentBusinessRegisterMutation(photoSizeUtil.getBadgeSize())
        return apolloClient.mutationFlowCache(mutation, request)
            .map { response -> parseTokenBusinessId(response) }
    }

    private fun parseTokenBusinessId(
        response: e_2<*>,
    ): String? {
        val payload = response.c
            as? CurrentBusinessRegisterMutation.Data
            ?: return null
        return payload.currentbusinessRegister?.businessShortFragment?.id
    }

    /**
     * Saves a new display name for the business under its authorization and yields the business id
     * read back from the mutation result, or null.
     */
    fun updateDisplayName(businessId: String, displayName: String): Single<String?> {
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val mutation = CurrentBusinessSaveNameMutation(displayName, photoSizeUtil.getBadgeSize())
        return apolloClient.mutationFlowCache(mutation, request)
            .map { response -> parseBusinessIdResponse(response) }
    }

    /**
     * Suspending form of updateDisplayName that never returns null. The caller gets Success with
     * the business id, or Failure with an ErrorInfo from the client, a missing id or a thrown
     * exception.
     */
    suspend fun updateDisplayNameAsync(businessId: String, displayName: String): GraphqlClient.Result<String> {
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val mutation = CurrentBusinessSaveNameMutation(displayName, photoSizeUtil.getBadgeSize())
        // A client failure is rebuilt with the same source and error, since the Result's type
        // parameter changes to String.
        return when (val response = apolloClient.mutateAwait(mutation, request)) {
            is GraphqlClient.Result.Failure -> {
                // propagate failure ไป caller
                GraphqlClient.Result.Failure(response.source, response.error)
            }
            is GraphqlClient.Result.Success -> {
                try {
                    val businessId = parseBusinessIdResponse(response.response)
                    // A Success whose id cannot be read becomes a Failure whose message names the
                    // source, the e_2 class and String. No exception is raised.
                    if (businessId != null) {
                        GraphqlClient.Result.Success(response.source, businessId)
                    } else {
                        val sourceName = response.source
                        val sourceClass = e_2::class.java
                        val targetClass = String::class.java
                        GraphqlClient.Result.Failure(
                            response.source,
                            ErrorInfo("Conversion Error\nsource:\t$sourceName\nfromType:\t$sourceClass\ntoType:\t$targetClass"),
                        )
                    }
                } catch (throwable: Throwable) {
                    // โยน error ซ้ำบน main thread เมื่อเปิด flag
                    if (Defaults.DEFAULT_FLAG) {
                        // post only queues the runnable, so it runs later on the main thread after
                        // this function has already returned its Failure.
                        Handler(Looper.getMainLooper())
                            .post(SneakyThrowingRunnable(throwable))
                    }
                    // The throwable is converted by ErrorMapper, so the caller always receives an
                    // ErrorInfo instead of an exception.
                    GraphqlClient.Result.Failure(response.source, ErrorMapper.toErrorInfo(throwable))
                }
            }
        }
    }

    /**
     * Reads the id through save_name, then the profile fragment, then its short fragment. Both
     * updateDisplayName and updateDisplayNameAsync rely on it, so a change here affects both.
     */
    private fun parseBusinessIdResponse(
        response: e_2<*>,
    ): String? {
        val payload = response.c
            as? CurrentBusinessSaveNameMutation.Data
            ?: return null
        return payload.currentbusiness_save_name
            ?.businessProfileFragment
            ?.businessShortFragment
            ?.id
    }

    /**
     * Saves the profile input under the business's authorization through mutationFlowCache and
     * emits the saved profile fragment, or null.
     */
    fun fetchBusinessProfile(
        businessId: String,
        businessProfileInput: BusinessProfileInput,
    ): Single<BusinessProfileFragment?> {
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        // fetchBusinessProfile and updateBusinessProfile build the profile mutation the same way
        // and share one parser.
        val mutation = CurrentBusinessSaveProfileMutation(businessProfileInput, photoSizeUtil.getBadgeSize())
        return apolloClient.mutationFlowCache(mutation, request)
            .map { response -> parseBusinessProfileResponse(response) }
    }

    /**
     * Returns null when the cast fails or currentbusiness_save_profile is absent. Both the Single
     * and suspend callers treat null as no result.
     */
    private fun parseBusinessProfileResponse(
        response: e_2<*>,
    ): BusinessProfileFragment? {
        val payload = response.c
                as? CurrentBusinessSaveProfileMutation.Data
            ?: return null
        return payload.currentbusiness_save_profile?.businessProfileFragment
    }

    /**
     * Works like updateDisplayNameAsync but yields the saved BusinessProfileFragment. A missing
     * profile becomes a Conversion Error failure naming BusinessProfileFragment as the target
     * type.
     */
    suspend fun updateBusinessProfile(
        businessId: String,
        businessProfileInput: BusinessProfileInput,
    ): GraphqlClient.Result<BusinessProfileFragment> {
        val request = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val mutation = CurrentBusinessSaveProfileMutation(businessProfileInput, photoSizeUtil.getBadgeSize())
        return when (val response = apolloClient.mutateAwait(mutation, request)) {
            is GraphqlClient.Result.Failure -> {
                // propagate failure ไป caller
                GraphqlClient.Result.Failure(response.source, response.error)
            }
            is GraphqlClient.Result.Success -> {
                try {
                    val profile = parseBusinessProfileResponse(response.response)
                    if (profile != null) {
                        GraphqlClient.Result.Success(response.source, profile)
                    } else {
                        val sourceName = response.source
                        val sourceClass = e_2::class.java
                        val targetClass = BusinessProfileFragment::class.java
                        GraphqlClient.Result.Failure(
                            response.source,
                            ErrorInfo("Conversion Error\nsource:\t$sourceName\nfromType:\t$sourceClass\ntoType:\t$targetClass"),
                        )
                    }
                } catch (throwable: Throwable) {
                    // โยน error ซ้ำบน main thread เมื่อเปิด flag
                    if (Defaults.DEFAULT_FLAG) {
                        // As in updateDisplayNameAsync, the post runs only after this call has
                        // returned its Failure.
                        Handler(Looper.getMainLooper())
                            .post(SneakyThrowingRunnable(throwable))
                    }
                    GraphqlClient.Result.Failure(response.source, ErrorMapper.toErrorInfo(throwable))
                }
            }
        }
    }

    /**
     * Runs CurrentUserBusinessPrepareMutation through querySingle and yields the token from its
     * prepare field, not a list of names.
     */
    fun fetchBusinessNames(): Single<String?> {
        val mutation = CurrentUserBusinessPrepareMutation(photoSizeUtil.getBadgeSize())
        return apolloClient.querySingle(mutation)
            .map { response -> parseBusinessNameResponse(response) }
    }

    private fun parseBusinessNameResponse(
        response: e_2<*>,
    ): String? {
        val payload = response.c
            as? CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData
            ?: return null
        return payload.prepare?.token
    }

    /**
     * Streams the business's profile fragment through queryObservableCached and maps each emitted
     * response, emitting null when the business is absent.
     */
    fun observeOwnedBusiness(businessId: String): Observable<BusinessProfileFragment?> {
        val query = BusinessProfileWatcherQuery(businessId, photoSizeUtil.getBadgeSize())
        return apolloClient.queryObservableCached(query)
            .map { response -> parseOwnedBusinessResponse(response) }
    }

    private fun parseOwnedBusinessResponse(
        response: e_2<*>,
    ): BusinessProfileFragment? {
        val payload = response.c
            as? BusinessProfileWatcherQuery.BusinessData
            ?: return null
        return payload.business?.businessProfileFragment
    }

    /**
     * Is the streaming counterpart of fetchRoles. It sends the same query and limit through
     * queryObservableCached and maps each response the same way.
     */
    fun observeBusinessRoles(): Observable<List<BusinessShortFragment>?> {
        val query = CurrentUserBusinessesQuery(
            limit = 31,
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
        )
        return apolloClient.queryObservableCached(query)
            .map { response -> parseRoleList(response) }
    }

    private fun parseRoleList(
        response: e_2<*>,
    ): List<BusinessShortFragment>? {
        val payload = response.c
                as? CurrentUserBusinessesQuery.Data
            ?: return null
        return payload.currentuserBusinesses
            ?.range
            ?.data
            ?.map { it.businessShortFragment }
    }

    /**
     * Result of fetchBusinessWithWallet. businessFragment is non-null because the parser returns
     * null instead of building a result when the business is missing.
     */
    data class GetBusinessResult(
        val businessFragment: BusinessFragment,
        val walletFundDefault: PaymentMethod?,
        val isOnlyPromptPay: Boolean,
        val latestPaymentStatus: PaymentStatus?,
    )
}
