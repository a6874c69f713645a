/*
 * Reads and changes user and page account data through a GraphQL client and turns the responses
 * into the app's account, page, follow and paging models. Each public method builds a generated
 * query or mutation, filling in image sizes from photoSizeUtil, and sends it through apolloClient
 * as an RxJava Single, Observable or Completable. A matching private parse method then casts
 * response.data to that operation's Data type and pulls out either one fragment or a RangeResult
 * page of items. Follow mutations log an analytics event first, and page-scoped calls attach page
 * AuthorizationData. The class keeps no mutable state of its own, only its four injected
 * collaborators.
 */
package app.repository

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import apollo.cache.CachePolicy
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.OtherSearchItemFragment
import app.feed12.PageAccountWithCoverFragment
import app.feed12.PageFragment
import app.feed12.PageOnAccountFragment
import app.feed12.SearchItem2
import app.feed12.SearchItemPageSearchItemFragment
import app.feed12.SearchItemPageSponsorFragment2
import app.feed12.SearchItemUserSearchItemFragment
import app.feed12.UserOnAccountShortWithProfilePhotoFragment
import app.feed12.UserAccountWithCoverFragment
import app.graphql3.ArticleReactionsQuery
import app.graphql3.BanAccountSaveMutation
import graphql.BuildConfig
import app.graphql3.CommentArticleReactionQuery
import app.graphql3.CurrentPageDeleteMutation
import app.graphql3.CurrentUserAcceptPageMutation
import app.graphql3.CurrentUserRejectPageMutation
import app.graphql3.FollowPageSaveMutation
import app.graphql3.FollowUserSaveMutation
import app.graphql3.PageAccountBansQuery
import app.graphql3.PageAccountWithCoverWatcherQuery
import app.graphql3.PageAdminInvitationQuery
import app.graphql3.PageCategoriesQuery
import app.graphql3.PageFollowersQuery
import app.graphql3.PageProfileWatcherQuery
import app.graphql3.PageQuery
import app.graphql3.PageWithPeopleQuery
import app.graphql3.RecentSearchDeleteMutation
import app.graphql3.RecentSearchSaveMutation
import app.graphql3.RecentSearchesQuery
import app.graphql3.SearchCountryStateQuery
import app.graphql3.SeriesReactionListQuery
import app.graphql3.SuggestAccountQuery
import app.graphql3.UserAccountBansQuery
import app.graphql3.UserAccountShortWithProfilePhotoQuery
import app.graphql3.UserAccountWatcherQuery
import app.graphql3.UserAccountWithCoverWatcherQuery
import app.graphql3.UserFollowersQuery
import app.graphql3.UserPageFollowingsQuery
import app.graphql3.UserQuery
import app.graphql3.UserUserFollowingsQuery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import pageprofile.PageMapper
import pageprofile.PagePhotoMapper
import app.profile.mapping.ProfileWatcherData
import app.paging.RangeResult
import app.schema.AccountInput
import app.schema.AccountInputType
import app.schema.BanAccountInput
import app.schema.BanAction
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.ReactionActionEnum
import userprofile.UserMapper
import userprofile.UserPhotoMapper
import java.util.Calendar

/**
 * Implements SearchRepository and has no mutable fields, so concurrent calls do not share state
 * here. Any caching or threading comes from apolloClient and from the policies each method passes
 * to it.
 */
class AccountRepository(
    private val currentUserProvider: AuthRepository,
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: AnalyticsLogger
) : SearchRepository {

    /**
     * Flattens a loaded user into the shared AccountInfo shape. A null name becomes an empty
     * string, and the official-account slot is always null for users. getAccountInfo uses this to
     * give callers one type for both authors.
     */
    private fun toUserAccountInfo(it: SearchRepository.UserDetailData): AccountInfo {
       return  AccountInfo(
            it.userFragment.id,
            AuthorType.USER,
            it.userFragment.name ?: "",
            it.userFragment.alias,
            UserPhotoMapper.getPhotoS(it.userFragment),
            null,
            it.userFragment.verifiedTime,
        )
    }

    /**
     * The page counterpart of toUserAccountInfo. It fills the official-account type from
     * official_account, which stays null when the page has none, and a null name becomes an empty
     * string.
     */
    private fun toPageAccountInfo(pageFragment: PageFragment): AccountInfo {
        return AccountInfo(
            pageFragment.id,
            AuthorType.PAGE,
            pageFragment.name ?: "",
            pageFragment.alias,
            PagePhotoMapper.getPhotoS(pageFragment),
            pageFragment.official_account?.type,
            pageFragment.verified_time,
        )
    }

    /**
     * Null height, width or count become Optional.Absent through presentIfNotNull, so the server's
     * defaults apply. For example, count = null sends no count at all, while count = 5 sends
     * Present(5).
     */
    override fun loadHomeSearch(
        height: Int?,
        width: Int?,
        count: Int?
    ): Single<RangeResult<*>> {
        // Single.fromObservable needs the source to emit exactly one item and then complete. More
        // than one item, or none, ends the Single with an error instead of a value.
        return Single.fromObservable(
            apolloClient.queryObservable(
                RecentSearchesQuery(
                    Optional.presentIfNotNull(height),
                    Optional.presentIfNotNull(width),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.bannerSize,
                    photoSizeUtil.thumbnailSize,
                )
            ).map {
                parseSearchRecentResponse(it)
            }
        )
    }

    /**
     * Packs the whole home-search screen into a RangeResult with a single element. That element
     * holds the recent keywords, the trending keywords, the suggested accounts, and a flag that is
     * true when search_suggest.range.before is non-null. The outer RangeResult itself reports no
     * further page. It returns null when the response has no data.
     */
    private fun parseSearchRecentResponse(response: ApolloResponse<*>): RangeResult<*>? {
        val result = response.data as RecentSearchesQuery.Data?
        return result?.let {            RangeResult(
                listOf(SearchRepository.RecentSearches(
                    it.recent_searches.range.data.map { it.keyword },
                    it.search_trending.range.data.mapNotNull { it?.searchItemFragment?.topSearch?.keyword },
                    it.search_suggest.range.data.mapNotNull { toAccountItem(it?.searchItemFragment) },
                    it.search_suggest.range.before != null,
                )),
                false,
                null,
                null
            )


        }
    }

    /**
     * The Completable completes once the delete mutation's Single succeeds, and the mutation
     * payload is dropped. Errors from the mutation pass through unchanged.
     */
    fun removeSearchKeyword(keyword: String): Completable {
        return apolloClient.mutateSingle(
            RecentSearchDeleteMutation(keyword)
        ).ignoreElement()
    }

    /**
     * Same shape as removeSearchKeyword, but it records the keyword as a recent search and
     * discards the response.
     */
    fun saveSearchKeyword(keyword: String): Completable {
        return apolloClient.mutateSingle(
            RecentSearchSaveMutation(keyword)
        ).ignoreElement()
    }

    /**
     * Despite the follow-related name, this only fetches the page through fetchWithPolicy and
     * unwraps its PageFragment into a GraphqlClient.Result. It changes no follow state, and the
     * isCached parameter is not read.
     */
    override suspend fun saveFollow(
        pageId: String,
        isCached: Boolean,
    ): GraphqlClient.Result<PageFragment> {

            val source =
                apolloClient.fetchWithPolicy(
                    PageQuery(
                        pageId,
                        photoSizeUtil.badgeSize,
                        photoSizeUtil.posterSize,
                        photoSizeUtil.landscapeSize,
                        photoSizeUtil.coverSize
                    )
                )

        // A transport Failure is copied over with its source and error. A Success must still yield
        // a non-null page fragment before it counts as a Success here.
        return when (source) {
            is GraphqlClient.Result.Failure ->
                GraphqlClient.Result.Failure(source.source, source.error)

            is GraphqlClient.Result.Success -> {
                try {
                    // The cast sits inside the try, so a data payload of an unexpected type ends
                    // in the catch and becomes a Failure rather than escaping the coroutine.
                    val result = (source.response.data as PageQuery.Data?)?.page?.pageFragment

                    // A missing page, a missing fragment, or null data all give a Failure. Its
                    // ErrorInfo message names the source and the ApolloResponse to PageFragment
                    // conversion.
                    if (result != null) {
                        GraphqlClient.Result.Success(source.source, result)
                    } else {
                        GraphqlClient.Result.Failure(
                            source.source, ErrorInfo(
                                "Conversion Error\n" +
                                        "source:\t${source.source}\n" +
                                        "fromType:\t${ApolloResponse::class.java}\n" +
                                        "toType:\t${PageFragment::class.java}"
                            )
                        )
                    }

                } catch (e: Throwable) {
                    // In debug builds the throwable is also posted to the main looper so the app
                    // crashes there. The method still returns the Failure below in both build
                    // types.
                    if (BuildConfig.DEBUG) {
                        Handler(Looper.getMainLooper())
                            .post(RethrowRunnable(e))
                    }
                    // ErrorMapper turns the caught throwable into the ErrorInfo carried by the
                    // Failure.
                    GraphqlClient.Result.Failure(source.source, ErrorMapper.toErrorInfo(e))
                }
            }
        }
    }

    /**
     * Searches locations by keyword. parseSearchResponse keeps only location-state items and
     * always reports no further page.
     */
    fun searchByKeyword(keyword: String): Single<RangeResult<*>> {
        // Only an exactly empty string skips the network and yields an empty RangeResult. A
        // keyword of spaces, such as " ", is not empty and is still sent as a query.
        return if (keyword.isEmpty()) {
            Single.just(RangeResult(emptyList<Any>(), false, null, null))
        } else {
            Single.fromObservable(
                apolloClient.queryObservable(
                    SearchCountryStateQuery(keyword),
                )
            ).map {
                parseSearchResponse(it)
            }
        }
    }

    /**
     * Walks search_country_state.range.data. A null at any step of that path returns null instead
     * of an empty list.
     */
    private fun parseSearchResponse(response: ApolloResponse<*>): RangeResult<*>? {
        val result = (response.data as SearchCountryStateQuery.Data?)?.search_country_state?.range
        return result?.data?.let {
           RangeResult(
                it.mapNotNull {
                    // Only location-state items survive. Other search items map to null and
                    // mapNotNull drops them.
                    when (it) {
                        is SearchCountryStateQuery.OtherData -> {
                            null
                        }
                        is SearchCountryStateQuery.SearchItemLocationStateData -> {
                            it.onSearchItemLocationState.searchLocationState
                        }
                    }
                }.toList(),
                false,
                null,
                null
            )
        }
    }

    /**
     * Dispatches a follow action by account type. USER goes to followUser, and every other
     * AuthorType goes to followPage. The result is the parsed follow action, or null when the
     * mutation returns no followPageSave or followUserSave payload.
     */
    override fun searchAuthors(
        accountId: String,
        accountType: AuthorType,
        action: FollowAction,
    ): Single<SearchRepository.SaveFollowResult?> {
        return if (accountType == AuthorType.USER) {
            followUser(accountId, action)
        } else {
            followPage(accountId, action)
        }
    }

    /**
     * Sends a ban action against a target account, optionally acting as a page. The target's type
     * picks AccountInputType.page or AccountInputType.user, and the response payload is discarded.
     */
    fun setAuthorAction(
        identityId: String,
        identityType: AuthorType,
        targetId: String,
        targetType: AuthorType,
        action: BanAction
    ): Completable {
        // Only a PAGE identity attaches authorization, scoped to identityId. With identityType =
        // USER the mutation goes out with null authorization, and identityId is not used at all.
        val authorization = if (identityType == AuthorType.PAGE) {
            GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE)
        } else {
            null
        }

        // The image sizes are part of the mutation's variables even though the result is ignored
        // by ignoreElement.
        return apolloClient.mutationFlow(
            BanAccountSaveMutation(
                BanAccountInput(
                    AccountInput(
                        targetId,
                        if (targetType == AuthorType.PAGE) AccountInputType.page else AccountInputType.user
                    ),
                    action
                ),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            ),
            authorization
        ).ignoreElement()
    }

    // Rethrows the error on the main thread so that it crashes visibly in debug builds.
    private class RethrowRunnable(private val e: Throwable) : Runnable {
        override fun run() {
            // The throw happens inside the main looper's message dispatch, not in saveFollow. That
            // is why saveFollow's catch cannot intercept it and the process stops in debug builds.
            throw e
        }
    }

    /**
     * Converts one polymorphic search item into an AuthorResult for pages, sponsored pages and
     * users. Callers rely on the null result to drop entries: a null item and any unlisted subtype
     * both map to null, and parseSearchRecentResponse and parseFeedSearchResponse pass this
     * through mapNotNull.
     */
    fun toAccountItem(item: SearchItem2?): SearchRepository.AuthorResult? {
        // A null item returns null at once, so the callers' mapNotNull drops the missing entry.
        if (item == null) {
            return null
        }
        return when (item) {
            is SearchItemPageSearchItemFragment -> {
                // A page with no follow state reads as UNKNOWN__, and a page with no auth block
                // cannot be followed.
                val page = item.onSearchItemPage.page.pageOnAccountFragment
                SearchRepository.AuthorResult(
                    page.id,
                    AuthorType.PAGE,
                    page.official_account?.type,
                    page.name ?: "",
                    page.alias,
                    PageMapper.getPhotoS(page),
                    PageMapper.getPhotoM(page),
                    page.followers.count,
                    page.follow?.action ?: FollowAction.UNKNOWN__,
                    page.star.count,
                    page.verified_time,
                    page.auth?.can_follow ?: false,
                    item.id,
                    item.stat_target,
                )
            }

            is SearchItemPageSponsorFragment2 -> {
                // Same mapping as the SearchItemPageSearchItemFragment branch. Keep the two in step.
                val page = item.onSearchItemPageSponsor.page.pageOnAccountFragment
                SearchRepository.AuthorResult(
                    page.id,
                    AuthorType.PAGE,
                    page.official_account?.type,
                    page.name ?: "",
                    page.alias,
                    PageMapper.getPhotoS(page),
                    PageMapper.getPhotoM(page),
                    page.followers.count,
                    page.follow?.action ?: FollowAction.UNKNOWN__,
                    page.star.count,
                    page.verified_time,
                    page.auth?.can_follow ?: false,
                    item.id,
                    item.statTarget,
                )
            }

            is SearchItemUserSearchItemFragment -> {
                // Users get no official type and an article count of 0. A user with no auth block
                // reads as followable, the opposite default to pages.
                val user = item.onSearchItemUser.user.userOnAccountFragment
                SearchRepository.AuthorResult(
                    user.id,
                    AuthorType.USER,
                    null,
                    user.name ?: "",
                    user.alias,
                    UserMapper.getPhotoS(user),
                    UserMapper.getPhotoM(user),
                    user.followers.count,
                    user.follow?.action ?: FollowAction.UNKNOWN__,
                    0,
                    user.verifiedTime,
                    user.auth?.canFollow ?: true,
                    item.id,
                    item.stat_target,
                )
            }

            else -> null
        }
    }

    /**
     * Loads a user and its article count. forceRefresh decides which apolloClient call is used,
     * and includeDetails goes to the query as a variable. parseUserResponse maps each emission to
     * UserDetailData.
     */
    fun getUser(
        userId: String,
        includeDetails: Boolean,
        forceRefresh: Boolean
    ): Observable<SearchRepository.UserDetailData> {
        val query = UserQuery(
            userId,
            includeDetails,
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.thumbnailSize,
        )
        // true goes through queryObservable with no explicit cache policy. false goes through
        // queryFlow with CachePolicy.CacheFirst and no authorization.
        val source = if (forceRefresh) {
            apolloClient.queryObservable(query)
        } else {
            apolloClient.queryFlow(query, null, CachePolicy.CacheFirst)
        }
        return source.map {
            parseUserResponse(it)
        }
    }

    /**
     * Always asks for the user without details.
     */
    fun getUserInfo(userId: String): Observable<SearchRepository.UserDetailData> {
        // Unlike getUser, there is no refresh switch here. It always uses queryObservable with
        // includeDetails fixed to false.
        return apolloClient.queryObservable(
            UserQuery(
                userId,
                false,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.bannerSize,
                photoSizeUtil.thumbnailSize,
            )
        ).map {
            parseUserResponse(it)
        }
    }

    /**
     * Page counterpart of getUser. The same forceRefresh switch chooses between queryObservable
     * and a CacheFirst queryFlow.
     */
    fun getPage(pageId: String, forceRefresh: Boolean): Observable<PageFragment> {
        val query = PageQuery(
            pageId,
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize
        )
        val source = if (forceRefresh) {
            apolloClient.queryObservable(query)
        } else {
            // The policy is passed by name here, which leaves the authorization argument at its
            // default. getUser passes null for it explicitly instead.
            apolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
        }
        return source.map {
            parsePageResponse(it)
        }
    }

    /**
     * Both branches use the non-forced, CacheFirst path, and the user path asks for no details.
     * The when has no else branch, so USER and PAGE are the only AuthorType values it has to
     * cover.
     */
    fun getAccountInfo(authorId: String, authorType: AuthorType): Observable<AccountInfo> {
        return when (authorType) {
            AuthorType.USER -> {
                getUser(authorId, includeDetails = false, forceRefresh = false)
                    .map {
                        toUserAccountInfo(it)
                    }
            }

            AuthorType.PAGE -> {
                getPage(authorId, forceRefresh = false).map {
                    toPageAccountInfo(it)
                }

            }
        }
    }

    /**
     * Returns null when user or userFragment is missing. A missing articles block counts as 0
     * articles rather than making the whole result null.
     */
    private fun parseUserResponse(response: ApolloResponse<*>): SearchRepository.UserDetailData? {
        val result = (response.data as UserQuery.Data?)?.user?.userFragment
        return result?.let {
            SearchRepository.UserDetailData(
               it,
                (response.data as UserQuery.Data?)?.articles?.count
                    ?: 0
            )
        }
    }

    /**
     * Sends the page follow mutation and maps its response to a SaveFollowResult that carries
     * pageId and the returned action.
     */
    fun followPage(
        pageId: String,
        action: FollowAction,
    ): Single<SearchRepository.SaveFollowResult?> {
        // The analytics event fires only for FollowAction.follow, tagged with target "page". It
        // runs as soon as followPage is called, before anyone subscribes, and whether or not the
        // mutation later succeeds. Other actions log nothing.
        if (action == FollowAction.follow) {
        externalAnalyticsUtil.logEvent(
                "follow",
                Bundle().apply {
                    putString("target", "page")
                },
            )
        }
        return apolloClient.mutateSingle(
            FollowPageSaveMutation(
                pageId,
                action,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            )
        ).map {
            parseFollowPageResponse(pageId, it)
        }
    }

    /**
     * User counterpart of followPage. It logs a "follow" event with target "user" for
     * FollowAction.follow, eagerly in the same way, and sends four image sizes where followPage
     * sends two.
     */
    fun followUser(userId: String, action: FollowAction): Single<SearchRepository.SaveFollowResult?> {
        if (action == FollowAction.follow) {
        externalAnalyticsUtil.logEvent(
                "follow",
                Bundle().apply {
                    putString("target", "user")
                },
            )
        }
        return apolloClient.mutateSingle(
            FollowUserSaveMutation(
                userId,
                action,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            )
        ).map {
            parseFollowUserResponse(userId, it)
        }
    }

    /**
     * Lists the accounts a page has banned, one page of results at a time. Items may be pages or
     * users, each converted by its mapper.
     */
    fun fetchPageBans(pageId: String, cursor: String?, count: Int): Single<RangeResult<*>> {
        // Listing a page's bans is scoped to that page, so the request carries page authorization
        // for pageId.
        val authorization = GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
        return Single.fromObservable(
            apolloClient.queryObservable(
                PageAccountBansQuery(
                    pageId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                ),
                authorization
            )
        ).map {
            parsePageBansResponse(it)
        }
    }

    /**
     * articleId is never null, so it is always sent as Present. The third variable,
     * presentIfNotNull(null), is always Absent. parseArticleResponse also carries the total
     * reaction count.
     */
    fun fetchArticleReactions(
        articleId: String,
        cursor: String?,
        count: Int?
    ): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                ArticleReactionsQuery(
                    Optional.presentIfNotNull(articleId),
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                )
            ).map {
                parseArticleResponse(it)
            }
        )
    }

    /**
     * Pages through a comment's reactions, optionally filtered by one reaction type. The third
     * query variable is always sent as Absent.
     */
    fun fetchCommentReactions(
        commentId: String,
        cursor: String?,
        reaction: ReactionActionEnum,
        count: Int?
    ): Single<RangeResult<*>> {
        // UNKNOWN__ means no filter. For example, reaction = UNKNOWN__ gives filter = null, so the
        // filter is sent as Absent, while any other reaction is sent as Present(reaction).
        val filter = if (reaction == ReactionActionEnum.UNKNOWN__) null else reaction
        return Single.fromObservable(
            apolloClient.queryObservable(
                CommentArticleReactionQuery(
                    commentId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(count),
                    Optional.presentIfNotNull(filter),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map {
                parseCommentReactionResponse(it)
            }
        )
    }

    /**
     * Series variant of the reaction lists. It uses the same UNKNOWN__-means-all rule, but has no
     * always-absent variable.
     */
    fun fetchSeriesReactions(
        seriesId: String,
        cursor: String?,
        reaction: ReactionActionEnum,
        count: Int?
    ): Single<RangeResult<*>> {
        // UNKNOWN__ becomes null so that the filter variable is left Absent.
        val filter = if (reaction == ReactionActionEnum.UNKNOWN__) null else reaction
        return Single.fromObservable(
            apolloClient.queryObservable(
                SeriesReactionListQuery(
                    seriesId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    Optional.presentIfNotNull(filter),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                )
            ).map {
                parseSeriesResponse(it)
            }
        )
    }

    /**
     * Uses watchObservable, so the stream can emit again for the same query rather than once. Each
     * emission is parsed to the page fragment, or null.
     */
    fun fetchPageSummary(pageId: String): Observable<PageFragment?> {
        return apolloClient.watchObservable(
            PageWithPeopleQuery(
                pageId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            )
        ).map {
            parseSummaryResponse(it)
        }
    }

    /**
     * Loads the page header with cover through queryFlow using CachePolicy.NetworkFirst.
     */
    fun fetchPageHeader(
        pageId: String,
    ): Observable<PageAccountWithCoverFragment?> {
        // observeOn sits before map, so parseHeaderResponse and everything downstream run on the
        // Android main thread.
        return apolloClient.queryFlow(
            PageAccountWithCoverWatcherQuery(
                pageId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            ),
            null,
            CachePolicy.NetworkFirst
        ).observeOn(AndroidSchedulers.mainThread()).map {
            parseHeaderResponse(it)
        }
    }

    /**
     * Only a cursor is sent, with no count. parseTopicsResponse always reports no further page and
     * no cursor, so callers get one batch per call.
     */
    fun fetchTopics(cursor: String?): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                PageCategoriesQuery(Optional.presentIfNotNull(cursor))
            ).map {
                parseTopicsResponse(it)
            }
        )
    }

    /**
     * Always goes through queryObservable with no cache switch, unlike getPage. It maps to the
     * page fragment, or null.
     */
    fun fetchPageInfo(pageId: String): Observable<PageFragment?> {
        return apolloClient.queryObservable(
            PageQuery(
                pageId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            )
        ).map {
            parsePageResponse(it)
        }
    }

    /**
     * Loads a page's followers, accepting both before and after cursors. The parsed result reports
     * continuation only from range.before.
     */
    fun fetchPageStats(
        pageId: String,
        before: String?,
        after: String?,
        count: Int?,
    ): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                PageFollowersQuery(
                    pageId,
                    Optional.presentIfNotNull(before),
                    Optional.presentIfNotNull(after),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map {
                parseStatsResponse(it)
            }
        )
    }

    /**
     * Accepts the current user's pending role on the page. It returns the updated page fragment,
     * or null when the mutation returns none.
     */
    fun acceptPage(
        pageId: String,
    ): Single<PageOnAccountFragment?> {
        return apolloClient.mutateSingle(
            CurrentUserAcceptPageMutation(
                pageId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            )
        ).map {
            parseBadgeResponse(it)
        }
    }

    /**
     * Builds CurrentPageDeleteMutation without a page id variable. The page is chosen only by the
     * AuthorizationData below.
     */
    fun refreshPage(
        pageId: String,
    ): Completable {
        // The mutation is sent under the page's authorization. The Completable finishes only after
        // currentUserProvider.getBoostablePageCount() delivers its result, which is then discarded.
        return apolloClient.mutationFlowCache(
            CurrentPageDeleteMutation(
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            ),
            GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
        ).flatMapCompletable {
            currentUserProvider.getBoostablePageCount().ignoreElement()
        }
    }

    /**
     * Rejects the current user's pending role on the page. parseOwnerResponse reads the updated
     * page fragment, or null.
     */
    fun rejectPage(
        pageId: String,
    ): Single<PageOnAccountFragment?> {
        return apolloClient.mutateSingle(
            CurrentUserRejectPageMutation(
                pageId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            )
        ).map {
            parseOwnerResponse(it)
        }
    }

    /**
     * Only the badge size is requested. The Single gets the parsed user fragment from the first
     * and only emission of queryFlow.
     */
    fun fetchUserMedia(userId: String, fetchFromNetwork: Boolean): Single<UserOnAccountShortWithProfilePhotoFragment?> {
        val query = UserAccountShortWithProfilePhotoQuery(
            userId,
            photoSizeUtil.badgeSize,
        )
        // true forces CachePolicy.NetworkOnly. false uses CacheFirst.
        val fetchPolicy = if (fetchFromNetwork) CachePolicy.NetworkOnly else CachePolicy.CacheFirst
        return Single.fromObservable(
            apolloClient.queryFlow(query, null, fetchPolicy)
        ).map {
            parseMediaResponse(it)
        }
    }

    /**
     * Same pattern as fetchPageHeader for users: a NetworkFirst queryFlow, observed on the main
     * thread before parsing.
     */
    fun getUserProfile(userId: String): Observable<UserAccountWithCoverFragment?> {
        return apolloClient.queryFlow(
            UserAccountWithCoverWatcherQuery(
                userId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.coverSize
            ),
            null,
            CachePolicy.NetworkFirst
        ).observeOn(AndroidSchedulers.mainThread()).map {
            parseUserCoverResponse(it)
        }
    }

    /**
     * Gives callers one ProfileWatcherData stream for either author type. parseProfileResponse
     * converts page data with PageMapper and user data with UserMapper.
     */
    fun getAuthorProfile(authorId: String, authorType: AuthorType): Observable<ProfileWatcherData?> {
        // PAGE picks the page watcher query and any other type picks the user one.
        val query: n4.a1_2<*> = if (authorType == AuthorType.PAGE) {
            PageProfileWatcherQuery(
                authorId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            )
        } else {
            UserAccountWatcherQuery(
                authorId,
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize
            )
        }

        // Both query types go through the same call. parseProfileResponse tells them apart by the
        // runtime type of response.data, not by authorType.
        return apolloClient.queryObservable(query)
            .map {
                parseProfileResponse(it)
            }
    }

    /**
     * Lists the accounts a user has banned. Unlike fetchPageBans, it sends no page authorization.
     */
    fun fetchUserBans(
        userId: String,
        cursor: String?,
        count: Int
    ): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                UserAccountBansQuery(
                    userId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            )
        ).map {
            parseUserBansResponse(it)
        }
    }

    /**
     * Loads the current user's page admin invitations. adminCount is sent as a plain value rather
     * than an Optional, so it is always present.
     */
    fun fetchListByCursor(cursor: String?, adminCount: Int): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                PageAdminInvitationQuery(
                    Optional.presentIfNotNull(cursor),
                    adminCount,
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map {
                parseFeedResponse(it)
            }
        )
    }

    /**
     * Loads suggested accounts. A null cursor or count is left Absent.
     */
    fun fetchFeedItems(cursor: String?, count: Int?): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                SuggestAccountQuery(
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.bannerSize,
                    photoSizeUtil.thumbnailSize
                )
            ).map {
                parseFeedSearchResponse(it)
            }
        )
    }

    /**
     * Converts suggested search items to AuthorResult, dropping null and unsupported items through
     * toAccountItem. Continuation comes from range.before.
     */
    private fun parseFeedSearchResponse(response: ApolloResponse<*>): RangeResult<*>? {
        val result = response.data as SuggestAccountQuery.Data?
        return result?.search?.range?.let {
            RangeResult(
                it.data.mapNotNull { toAccountItem(it?.searchItemFragment) }.toList(),
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Lists the pages a user follows. parsePageFollowingsResponse returns their page fragments
     * with the before cursor.
     */
    fun fetchUserPageFollowings(userId: String, cursor: String?, count: Int?) : Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                UserPageFollowingsQuery(
                    userId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map {
                parsePageFollowingsResponse(it)
            }
        )
    }

    /**
     * Lists the users a user follows, with authorization passed explicitly as null. Null entries
     * in the range are skipped.
     */
    fun fetchUserList(userId: String, cursor: String?, count: Int?): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                UserUserFollowingsQuery(
                    userId,
                    Optional.presentIfNotNull(cursor),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                ),
                null
            ).map {
                parseUserListResponse(it)
            }
        )
    }

    /**
     * Lists a user's followers, accepting before and after cursors. Only before drives
     * continuation in parseCollectionResponse.
     */
    fun fetchUserItems(userId: String, before: String?, after: String?, count: Int?): Single<RangeResult<*>> {
        return Single.fromObservable(
            apolloClient.queryObservable(
                UserFollowersQuery(
                    userId,
                    Optional.presentIfNotNull(before),
                    Optional.presentIfNotNull(after),
                    Optional.presentIfNotNull(count),
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map {
                parseCollectionResponse(it)
            }
        )
    }

    /**
     * Reads the rejected page from the mutation payload. A missing payload or fragment gives null.
     */
    private fun parseOwnerResponse(response: ApolloResponse<*>): PageOnAccountFragment? {
        val result = response.data as CurrentUserRejectPageMutation.Data?
        return result?.currentuserRejectPage?.pageOnAccountFragment
    }

    /**
     * Shared by getPage and fetchPageInfo. It returns null when page or its fragment is absent.
     */
    private fun parsePageResponse(response: ApolloResponse<*>): PageFragment? {
        return (response.data as PageQuery.Data?)?.page?.pageFragment
    }

    /**
     * Keeps page and user entries, each converted to an account by its mapper. Any other union
     * member maps to null and is dropped. The second argument is true exactly when range.before is
     * non-null, and that same before value is the cursor.
     */
    private fun parsePageBansResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as PageAccountBansQuery.Data?)?.page?.bans?.range?.let {
            RangeResult(
                it.data.mapNotNull {
                    when (it) {
                        is PageAccountBansQuery.PageData -> PageMapper.toAccount(it.onPage.pageOnAccountFragment)
                        is PageAccountBansQuery.UserData -> UserMapper.toAccount(it.onUser.userOnAccountFragment)
                        else -> null
                    }
                },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Mirrors parsePageBansResponse, but reads bans from user instead of page.
     */
    private fun parseUserBansResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as UserAccountBansQuery.Data?)?.user?.bans?.range?.let {
            RangeResult(
                it.data.mapNotNull {
                    when (it) {
                        is UserAccountBansQuery.PageData -> PageMapper.toAccount(it.onPage.pageOnAccountFragment)
                        is UserAccountBansQuery.UserData -> UserMapper.toAccount(it.onUser.userOnAccountFragment)
                        else -> null
                    }
                },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Returns the user fragment that carries a short profile photo, or null when the user is
     * missing.
     */
    private fun parseMediaResponse(response: ApolloResponse<*>): UserOnAccountShortWithProfilePhotoFragment? {
        return (response.data as UserAccountShortWithProfilePhotoQuery.Data?)?.user?.fragment
    }

    /**
     * Unwraps the user-with-cover fragment for getUserProfile. The whole path is null-safe.
     */
    private fun parseUserCoverResponse(response: ApolloResponse<*>): UserAccountWithCoverFragment? {
        return (response.data as UserAccountWithCoverWatcherQuery.Data?)?.user?.userAccountWithCoverFragment
    }

    /**
     * The fourth RangeResult argument is the total reaction count widened to Long. For example,
     * count = 12 with range.before = "c1" gives a result that has more items, the cursor "c1", and
     * 12L.
     */
    private fun parseArticleResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as ArticleReactionsQuery.Data?)?.article?.reactions?.let {
            RangeResult(
                it.range.data.map { it.reactionArticleFragment },
                it.range.before != null,
                it.range.before,
                it.count.toLong()
            )
        }
    }

    /**
     * Same shape as parseArticleResponse, but null range entries are skipped with mapNotNull.
     */
    private fun parseCommentReactionResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as CommentArticleReactionQuery.Data?)?.comment_article?.reactions?.let {
            RangeResult(
                it.range.data.mapNotNull { it?.reactionCommentArticleFragment },
                it.range.before != null,
                it.range.before,
                it.count.toLong()
            )
        }
    }


    /**
     * Unwraps the page-with-cover fragment. It runs on the main thread because of the observeOn in
     * fetchPageHeader.
     */
    private fun parseHeaderResponse(response: ApolloResponse<*>): PageAccountWithCoverFragment? {
        val result = response.data as PageAccountWithCoverWatcherQuery.Data?
        return result?.page?.pageAccountWithCoverFragment
    }

    /**
     * A null data payload, or any type other than the two watcher Data types, yields null.
     */
    private fun parseProfileResponse(response: ApolloResponse<*>): ProfileWatcherData? {
        return when (val result = response.data) {
            is PageProfileWatcherQuery.Data -> {
                result.page?.pageOnAccountFragment?.let { PageMapper.toProfile(it) }
            }

            is UserAccountWatcherQuery.UserAccountWatcherData -> {
                result.user?.userOnAccountFragment?.let { UserMapper.toProfile(it) }
            }

            else -> null
        }
    }

    /**
     * Reads the page fragment from the PageWithPeopleQuery response that fetchPageSummary watches.
     */
    private fun parseSummaryResponse(response: ApolloResponse<*>): PageFragment? {
        return (response.data as PageWithPeopleQuery.Data?)?.page?.pageFragment
    }

    /**
     * Maps each followed page to its on-account fragment, with continuation taken from
     * range.before.
     */
    private fun parsePageFollowingsResponse(response: ApolloResponse<*>) : RangeResult<*>? {
        return (response.data as UserPageFollowingsQuery.Data?)?.user?.page_followings?.range?.let {
            RangeResult(
                it.data.map { it.pageOnAccountFragment },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Reads user_followings' range. A null entry is skipped, and continuation is taken from
     * range.before.
     */
    private fun parseUserListResponse(response: ApolloResponse<*>) : RangeResult<*>? {
        return (response.data as UserUserFollowingsQuery.Data?)?.user?.userFollowings?.range?.let {
            val cursor = it.before
            RangeResult(
                it.data.mapNotNull { it?.userOnAccountFragment },
                cursor != null,
                cursor,
                null
            )
        }
    }

    /**
     * Maps each follower entry to its user fragment, with continuation taken from range.before.
     */
    private fun parseCollectionResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as UserFollowersQuery.Data?)?.user?.followers?.range?.let {
            RangeResult(
                it.data.map { it.userOnAccountFragment },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Reads the accepted page fragment from the mutation payload, or null.
     */
    private fun parseBadgeResponse(response: ApolloResponse<*>): PageOnAccountFragment? {
        val result = (response.data as CurrentUserAcceptPageMutation.Data?)?.currentuserAcceptPage
        return result?.pageOnAccountFragment
    }

    /**
     * Follower entries map to user fragments. Only range.before decides continuation, even though
     * the query also accepts an after cursor.
     */
    private fun parseStatsResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as PageFollowersQuery.Data?)?.page?.followers?.range?.let {
            RangeResult(
                it.data.map { it.userOnAccountFragment },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Only the category fragments are kept. The result always reports no further page and carries
     * no cursor or count, so a missing data list gives null.
     */
    private fun parseTopicsResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as PageCategoriesQuery.Data?)?.pageCategories?.range?.data?.let {
            RangeResult(it.map { it.pageCategoryFragment }, false, null, null)
        }
    }

    /**
     * Each invitation is read through its page's role invitation fragment, with continuation taken
     * from range.before.
     */
    private fun parseFeedResponse(response: ApolloResponse<*>): RangeResult<*>? {
        val range =
            (response.data as PageAdminInvitationQuery.Data?)?.currentuserPageAdmins?.range
        return range?.let {
            RangeResult(
                it.data.map { it.page.pageRoleInvitationFragment },
                it.before != null,
                it.before,
                null
            )
        }
    }

    /**
     * Casts to SeriesReactionListQuery.SeriesData and carries the reaction count as Long.
     * Continuation comes from range.before.
     */
    private fun parseSeriesResponse(response: ApolloResponse<*>): RangeResult<*>? {
        return (response.data as SeriesReactionListQuery.SeriesData?)?.series?.reactions?.let {
            val cursor = it.range.before
            RangeResult(
                it.range.data.map {
                    it.reactionSeriesFragment
                },
                cursor != null,
                cursor,
                it.count.toLong()
            )
        }
    }



    /**
     * Pairs the requested userId with the action the server returns. A missing followUserSave
     * payload gives null.
     */
    private fun parseFollowUserResponse(userId: String, it: ApolloResponse<*>): SearchRepository.SaveFollowResult? {
        val result =
            (it.data as FollowUserSaveMutation.Data?)?.followUserSave?.let {
                SearchRepository.SaveFollowResult(
                    userId,
                    it.action
                )
            }
        return result
    }

    /**
     * Page counterpart of parseFollowUserResponse, pairing pageId with the returned action.
     */
    private fun parseFollowPageResponse(pageId: String, it: ApolloResponse<*>): SearchRepository.SaveFollowResult? {
        val result =
            (it.data as FollowPageSaveMutation.Data?)?.followPageSave?.let {
                SearchRepository.SaveFollowResult(
                    pageId,
                    it.action
                )
            }
        return result
    }

    /**
     * An immutable snapshot of either a user or a page, built by toUserAccountInfo or
     * toPageAccountInfo. equals and hashCode are written by hand over all seven fields, so two
     * instances with equal fields compare equal.
     */
    class AccountInfo(
        val id: String,
        val type: AuthorType,
        val name: String,
        val alias: String?,
        val photoInfo: PhotoInfo?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val verifiedTime: Calendar?
    ) {

        /**
         * Same reference is a shortcut to true. A non-AccountInfo is false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountInfo) return false
            // Fields are compared in declaration order and the first mismatch returns false.
            // verifiedTime uses Calendar.equals, which also compares calendar settings such as
            // time zone, so the same instant in two zones is not equal.
            return if (id != other.id) false
            else if (type != other.type) false
            else if (name != other.name) false
            else if (alias != other.alias) false
            else if (photoInfo != other.photoInfo) false
            else if (pageOfficialAccount != other.pageOfficialAccount) false
            else if (verifiedTime != other.verifiedTime) false
            else true
        }

        /**
         * Uses the usual 31 multiplier over the same fields that equals compares, keeping the two
         * consistent. A null field contributes 0. For example, with alias = null that step is just
         * result = 31 * result.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (alias?.hashCode() ?: 0)
            result = 31 * result + (photoInfo?.hashCode() ?: 0)
            result = 31 * result + (pageOfficialAccount?.hashCode() ?: 0)
            result = 31 * result + (verifiedTime?.hashCode() ?: 0)
            return result
        }

        /**
         * The output labels differ from the property names. The class prints as Account, photoInfo
         * prints as photoS, and verifiedTime prints as accountVerifiedTime.
         */
        override fun toString(): String {
            return "Account(" +
                    "id=$id, " +
                    "type=$type, " +
                    "name=$name, " +
                    "alias=$alias, " +
                    "photoS=$photoInfo, " +
                    "pageOfficialAccount=$pageOfficialAccount, " +
                    "accountVerifiedTime=$verifiedTime" +
                    ")"
        }
    }
}
