/*
 * Tracks the signed-in account through a chain of sign-in steps and publishes each step as a
 * CurrentUserStatus on stateSubject. signInAnonymously or recoverSignInState gets a Firebase user.
 * requestToken then forces a fresh ID token, and once onTokenReady has also run, fetchCurrentUser
 * loads the user over GraphQL. A registered user goes on to getProfileAndCache: device
 * registration, then loadUserData refreshes businesses, the push token, A/B headers and sort order
 * before emitting Ready. currentUserData is the one shared cache; the fetch, register, sync and
 * background observation paths write it, and the login, business and boost helpers read it.
 * clearSession tears this down and ends with signOut.
 */
package com.branotix.core.authentication

import app.analytics.AnalyticsLogger
import app.analytics.Clock
import app.analytics.UserPropertyData
import android.os.Handler
import android.os.Looper
import api.BuildConfig
import app.graphql3.CurrentUserPagesCountQuery
import app.graphql3.CurrentUserPagesPQuery
import app.graphql3.CurrentUserQuery
import app.graphql3.CurrentUserRecoverMutation
import app.graphql3.CurrentUserRegisterMutation
import app.graphql3.CurrentUserSaveAliasMutation
import app.graphql3.CurrentUserSaveGoogleEmailMutation
import app.graphql3.CurrentUserSaveNameMutation
import app.graphql3.CurrentUserSaveProfileMutation
import app.graphql3.CurrentUserSyncMutation
import app.graphql3.DeviceRegisterMutation
import api.R
import app.graphql3.UserLocationSaveMutation
import app.business.data.BusinessRepository
import app.business.data.ImageSizes
import com.apollographql.apollo3.api.Optional
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import context.ContextProvider
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.error.MessageException
import app.fontscale.FontScaleStore
import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.PageInboxSubscriptionFragment
import app.feed12.UserFragment
import app.feed12.UserPersonalInfoFragment
import app.graphql4.GraphqlClient
import app.graphql4.SneakyThrowingRunnable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import localization.LocaleManager
import app.data.remote.ABTestingRepository
import app.data.remote.SortOrderRepository as CurrentUserConfigManager
import app.data.remote.NotificationDeregistrationService
import app.paging.RangeResult
import app.prefs.AppPreferences
import app.prefs.CurrentUserPreferences
import app.schema.Id as BusinessType
import app.schema.PageAdminPermission
import app.schema.UserStatus
import app.auth5.ItemListCache
import app.auth5.TokenProvider
import app.theme.ThemeManager
import app.theme.ThemeMode
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * One instance serves AccountSource, AuthRepository and CurrentUserProvider2 callers, so all of
 * them see whatever currentUserData holds at the moment they ask.
 */
class CurrentUserProvider(
    private val firebaseAuth: FirebaseAuth,
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val sharedPrefUtil: AppPreferences,
    private val crashlyticsWrapper: Clock,
    private val businessUtil: BusinessRepository,
    private val loginManager: LoginManager,
    private val contextProvider: ContextProvider,
    private val languageManager: LocaleManager,
    private val themeModeManager: ThemeManager,
    private val bditApolloClient: GraphqlClient,
    private val tokenProvider: TokenProvider,
    private val currentUserBusinessesProvider: ItemListCache,
    private val registerNotiUtil: NotificationDeregistrationService,
    private val photoSizeUtil: ImageSizes,
    private val fontManager: FontScaleStore,
    private val aBTestingManager: ABTestingRepository,
    private val currentUserConfigManager: CurrentUserConfigManager,
) : CurrentUserPreferences.CurrentUserProvider2, AccountSource, AuthRepository {
    /**
     * Invoked first in clearSession, before anything is cleared, so a listener can still read the
     * cached user; null means no callback.
     */
    var onDisposed: (() -> Unit)? = null

    /**
     * Current User Status
     */
    enum class CurrentUserStatus(val isError: Boolean = false, var error: ErrorInfo? = null) {
        UnInit,
        SignInAnonymouslyIfNotLoggedIn,
        SignInAnonymouslyError(true),
        SignedIn,
        TokenGet,
        TokenGetError(true),
        TokenGetFatalError(true),
        TokenGetNotAvailable,
        /**
         * Emitted instead of loading a profile when the Firebase user is anonymous.
         */
        TokenReadyAnonymous,
        CurrentUserGet,
        CurrentUserError(true),
        /**
         * Comes from the server error code auth-banned in fetchCurrentUser.
         */
        CurrentUserBanned,
        CurrentUserIsPreClosing,
        CurrentUserInvalidStatus,
        /**
         * Comes from a null user in the response or from the auth-not-registered error code.
         */
        CurrentUserNotExist,
        CurrentUserDataGet,
        CurrentUserRegister,
        /**
         * Emitted by loadUserData on success, and by updateProfile or saveName when a saved user
         * has a name.
         */
        Ready,
    }

    /**
     * Holds User data
     */
    data class CurrentUserData(
        val currentUserFragment: UserPersonalInfoFragment,
        val boostablePageCount: Int?
    )

    var initialized = true

    /**
     * New subscribers get the latest status replayed. The analytics observer is attached before
     * the first value, so it also sees UnInit.
     */
    val stateSubject: BehaviorSubject<CurrentUserStatus> = BehaviorSubject.create<CurrentUserStatus>().apply {
        subscribe(CurrentUserStateObserver(externalAnalyticsUtil))
        onNext(CurrentUserStatus.UnInit)
    }

    /**
     * Created on first access with this provider passed in, and reused afterwards.
     */
    override val profile: CurrentUserPreferences by lazy { CurrentUserPreferences(contextProvider.context, this) }

    /**
     * Read from preferences once and reused by the device and registration mutations.
     */
    val randomId: String by lazy { sharedPrefUtil.getUniqueId() }

    /**
     * The single cache of the loaded user; null makes getCurrentUser null and isLoggedIn false.
     * Writers keep the cached boostablePageCount unless their response carries a page count of its
     * own.
     */
    private var currentUserData: CurrentUserData? = null

    /**
     * Non-null while the background query from startUserObservation is alive. It is set back to
     * null on terminal error or in clearSession so a later call can start a new one.
     */
    private var profileSubscription: Disposable? = null

    private val MAX_RETRY_DELAY_SECONDS = 60L
    private val INITIAL_RETRY_DELAY_SECONDS = 1L

    /**
     * Backoff in seconds, shared across retries. It goes 1, 2, 4, 8, 16, 32 and is then capped at
     * 60. It is reset to 1 on a successful response or when retrying gives up.
     */
    private var retryDelay = 1L

    /**
     * Set when requestToken or its callback finishes before onTokenReady has run; onTokenReady
     * then performs the deferred step.
     */
    private var tokenRefreshPending = false

    /**
     * Only ever set to true, in onTokenReady. Until then requestToken defers its outcome instead
     * of emitting it.
     */
    private var tokenReady = false

    /**
     * With no Firebase user at all this reports true, so a signed-out state counts as anonymous.
     */
    val isAnonymous: Boolean
        get() = firebaseAuth.currentUser?.isAnonymous ?: true

    /**
     * Raised when the server answers auth-unverified-user, and also when the cached user has no
     * email.
     */
    class AuthUnverifiedUserException : Exception()

    /**
     * Without a non-blank email, the Completable fails at once with AuthUnverifiedUserException
     * and no request is made.
     */
    fun checkEmailVerified(): Completable {
        val email = getCurrentUser()?.authentications?.email?.email
        if (!email.isNullOrBlank()) {
            // The server refuses the business prepare to an unverified user (auth-unverified-user).
            // The businesses are refreshed only after it succeeds, and the Completable finishes
            // after that refresh.
            return businessUtil.fetchBusinessNames()
                .flatMap { currentUserBusinessesProvider.refresh().andThen(Single.just(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { error ->
                    if (error is BditCoreError && error.errorCode == "auth-unverified-user") {
                        // onErrorReturn never supplies a value here; it only rethrows, replacing
                        // this one error code and passing every other error through unchanged.
                        throw AuthUnverifiedUserException()
                    }
                    throw error
                }
                .ignoreElement()
        }
        return Completable.error(AuthUnverifiedUserException())
    }

    /**
     * registerDevice is fire-and-forget, so loadUserData starts without waiting for it.
     */
    fun getProfileAndCache() {
        registerDevice()
        loadUserData()
    }

    /**
     * On success the returned user replaces the cached one and the cached page count is kept. If
     * the response lacks the fragment, the cache is left as it was.
     */
    fun saveGoogleEmail(email: String): Single<UserPersonalInfoFragment?> {
        return bditApolloClient
            .executeMutation(
                CurrentUserSaveGoogleEmailMutation(
                    email,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .map { response ->
                response.data?.currentuserSaveGoogleEmail?.userPersonalInfoFragment?.also {
                    currentUserData = CurrentUserData(it, currentUserData?.boostablePageCount)
                }
            }
    }

    /**
     * Same caching rule as saveGoogleEmail; the mutation takes only the image sizes.
     */
    fun syncCurrentUser(): Single<UserPersonalInfoFragment?> {
        return bditApolloClient
            .executeMutation(
                CurrentUserSyncMutation(
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .map { response ->
                response.data?.currentuserSync?.userPersonalInfoFragment?.also {
                    currentUserData = CurrentUserData(it, currentUserData?.boostablePageCount)
                }
            }
    }

    /**
     * CurrentUserRegister is emitted when the method is called, not when the returned Completable
     * is subscribed.
     */
    fun registerWithName(registerName: String): Completable {
        stateSubject.onNext(CurrentUserStatus.CurrentUserRegister)
        return bditApolloClient
            .executeMutation(
                CurrentUserRegisterMutation(
                    randomId,
                    registerName,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .flatMap { response -> resolveUser(response.data?.registerFull?.userPersonalInfoFragment) }
            .doOnError {
                // The error is stored on the shared enum constant before the emission, so
                // observers read it from CurrentUserError.error.
                CurrentUserStatus.CurrentUserError.error = ErrorMapper.toErrorInfo(it)
                stateSubject.onNext(CurrentUserStatus.CurrentUserError)
            }
            .map { userInfoFragment ->
                currentUserData = CurrentUserData(userInfoFragment!!, currentUserData?.boostablePageCount)
                refreshCurrentUser()
                getProfileAndCache()
            }
            .ignoreElement()
    }

    /**
     * Both outcomes are ignored, so a failed device registration never reaches the status stream.
     */
    fun registerDevice() {
        bditApolloClient.executeQuery(DeviceRegisterMutation(randomId))
            .subscribe({ }, { })
    }

    /**
     * With no stored Firebase token this completes immediately. Otherwise it completes or fails
     * with the unregisterToken call.
     */
    fun registerPushToken(): Completable =
        sharedPrefUtil.getFirebaseToken()?.let { registerNotiUtil.unregisterToken(it) } ?: Completable.complete()

    /**
     * Signs out of the Facebook login, Google sign-in and Firebase in that order, then returns the
     * status to UnInit. It does not clear currentUserData; clearSession does that before calling
     * this.
     */
    fun signOut() {
        loginManager.logOut()
        signOutGoogle()
        firebaseAuth.signOut()
        resetState()
    }

    /**
     * Uses the given id, or the page's latest boosted id from profile, only if it appears in the
     * list. Otherwise it falls back to the last entry, and gives null for an empty list. Example:
     * ids [a, b, c] with businessId x give c.
     */
    fun resolveBusinessId(
        businessId: String?,
        pageId: String,
        businessProfileFragments: List<BusinessProfileFragment>
    ): String? {
        val busId = businessId ?: profile.getLatestBoostedBusinessIdOfPage(pageId)
        return businessProfileFragments.find { it.businessShortFragment.id == busId }?.businessShortFragment?.id
            ?: businessProfileFragments.lastOrNull()?.businessShortFragment?.id
    }

    fun resetState() {
        // The guard keeps repeated calls from re-emitting UnInit to subscribers.
        if (stateSubject.value != CurrentUserStatus.UnInit) {
            stateSubject.onNext(CurrentUserStatus.UnInit)
        }
    }

    /**
     * Unlike the other save methods, this one leaves the cache untouched and sets its own threads:
     * subscribe on io, observe on the main thread.
     */
    fun saveAlias(userName: String): Single<UserPersonalInfoFragment?> {
        return bditApolloClient
            .executeMutation(
                CurrentUserSaveAliasMutation(
                    userName,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response.data?.currentUserSaveAlias?.userPersonalInfoFragment }
    }

    /**
     * Emits CurrentUserGet, then one of IsPreClosing, InvalidStatus, NotExist, Banned or
     * CurrentUserError. Only a registered user moves on to getProfileAndCache, which later leads
     * to Ready.
     */
    fun fetchCurrentUser() {
        stateSubject.onNext(CurrentUserStatus.CurrentUserGet)
        bditApolloClient.observeQuery(
            CurrentUserQuery(
                photoSizeUtil.avatarSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.thumbnailSize
            )
        ).subscribe({ response ->
            val user = response.data?.currentuser?.userPersonalInfoFragment
            if (user == null) {
                stateSubject.onNext(CurrentUserStatus.CurrentUserNotExist)
            } else {
                when (user.status) {
                    UserStatus.preclosing -> stateSubject.onNext(CurrentUserStatus.CurrentUserIsPreClosing)
                    UserStatus.registered -> {
                        // The page count is taken from the same response and replaces whatever was
                        // cached.
                        currentUserData = CurrentUserData(user, response.data?.currentuserPages?.count)
                        getProfileAndCache()
                    }
                    else -> stateSubject.onNext(CurrentUserStatus.CurrentUserInvalidStatus)
                }
            }
        }, { error ->
            if (error is BditCoreError) {
                // Two error codes map to dedicated statuses. Any other code, and any error that is
                // not a BditCoreError, is reported as CurrentUserError with its mapped ErrorInfo.
                when (error.errorCode) {
                    "auth-banned" -> stateSubject.onNext(CurrentUserStatus.CurrentUserBanned)
                    "auth-not-registered" -> stateSubject.onNext(CurrentUserStatus.CurrentUserNotExist)
                    else -> {
                        CurrentUserStatus.CurrentUserError.error = ErrorMapper.toErrorInfo(error)
                        stateSubject.onNext(CurrentUserStatus.CurrentUserError)
                    }
                }
            } else {
                CurrentUserStatus.CurrentUserError.error = ErrorMapper.toErrorInfo(error)
                stateSubject.onNext(CurrentUserStatus.CurrentUserError)
            }
        })
    }

    /**
     * Converts the mutation result into a Result<Boolean>, where a missing field counts as false.
     * A Failure is rebuilt with the same source and error.
     */
    suspend fun updateUserLocation(latitude: Double, longitude: Double): GraphqlClient.Result<Boolean> {
        return bditApolloClient.fetchAwait(UserLocationSaveMutation(latitude, longitude))
            .let { response ->
                when (response) {
                    is GraphqlClient.Result.Success -> {
                        // Building the success value is wrapped so that any throwable becomes a
                        // Failure. In debug builds the throwable is also posted to the main looper
                        // inside SneakyThrowingRunnable.
                        try {
                            GraphqlClient.Result.Success<Boolean>(
                                response.source,
                                response.response.data?.userLocationSave ?: false
                            )
                        } catch (exc: Throwable) {
                            if (BuildConfig.DEBUG) {
                                Handler(Looper.getMainLooper()).post(
                                    SneakyThrowingRunnable(exc)
                                )
                            }
                            GraphqlClient.Result.Failure(
                                response.source,
                                ErrorMapper.toErrorInfo(exc)
                            )
                        }
                    }

                    is GraphqlClient.Result.Failure -> {
                        GraphqlClient.Result.Failure(
                            response.source,
                            response.error
                        )
                    }
                }
            }
    }

    /**
     * Returns the cache's subject itself, not a copy. Its value can be null, which the business
     * lookups below handle.
     */
    fun getBusinessesState(): BehaviorSubject<List<BusinessShortFragment>> {
        return currentUserBusinessesProvider.subject
    }

    /**
     * The post-login steps run strictly in order: businesses refresh, push token, A/B headers,
     * sort order. The first failure skips the rest and emits CurrentUserError.
     */
    fun loadUserData() {
        // Background observation starts first, so the cache keeps updating while the sequence
        // runs.
        startUserObservation()
        stateSubject.onNext(CurrentUserStatus.CurrentUserDataGet)
        profile.clearPrefsIfUserChanged()
        currentUserBusinessesProvider.refresh()
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(registerPushToken())
            .andThen(aBTestingManager.fetchHeaders(bditApolloClient))
            .andThen(currentUserConfigManager.fetchSortOrder(bditApolloClient))
            .subscribe({
                // Analytics are built from the cache, so they reflect whichever user was stored
                // last.
                sendUserAnalyticsEvent()
                getCurrentUser()
                stateSubject.onNext(CurrentUserStatus.Ready)
            }, {
                CurrentUserStatus.CurrentUserError.error = ErrorMapper.toErrorInfo(it)
                stateSubject.onNext(CurrentUserStatus.CurrentUserError)
            })
    }

    /**
     * Null while no user is cached.
     */
    override fun getCurrentUserId(): String? = getCurrentUser()?.userFragment?.id

    /**
     * A Google-linked user with an email on the last signed-in Google account is replaced by the
     * result of saveGoogleEmail; any other user passes through. A null user becomes an error with
     * a fixed message.
     */
    fun resolveUser(user: UserPersonalInfoFragment?): Single<UserPersonalInfoFragment?> {
        if (user != null) {
            return if (user.authentications.google != null) {
                GoogleSignIn.getLastSignedInAccount(contextProvider.context)?.email?.let {
                    saveGoogleEmail(it)
                } ?: Single.just<UserPersonalInfoFragment?>(user)
            } else {
                Single.just<UserPersonalInfoFragment?>(user)
            }
        }
        return Single.error(MessageException("Fail loading current user data"))
    }

    /**
     * Returns (pageId, userId) with at most one side set. A USER account equal to the current user
     * gives (null, id), and any other USER gives (null, null). A PAGE account gives (id, null).
     * When logged out, or for a null or blank id, the result is (null, null).
     */
    override fun loadAccount(account: AccountSource.Account?): Pair<String?, String?> {
        return if (!isLoggedIn() || account == null || account.id.isBlank()) {
            null to null
        } else {
            when (account.type) {
                AuthorType.USER -> {
                    val user = account.id == getCurrentUserId()
                    if (user) null to account.id else null to null
                }
                AuthorType.PAGE -> account.id to null
            }
        }
    }

    fun sendAnalyticsSettings() {
        // Only device-based properties are set here; the user-based part is null.
        val appLanguage = languageManager.getLocalizedContext().getString(R.string.app_language)
        // The app's stored font scale wins, and the system configuration is used only when none is
        // stored.
        val fontScaleSize = fontManager.selectedScale
            ?: contextProvider.context.resources.configuration.fontScale
        // Any theme mode other than DARK is reported as DAY.
        val theme =
            if (themeModeManager.getMode() == ThemeMode.DARK) AnalyticsLogger.Theme.NIGHT else AnalyticsLogger.Theme.DAY
        externalAnalyticsUtil.setUserProperties(
            UserPropertyData(
                UserPropertyData.DeviceBasedData(
                    theme,
                    appLanguage,
                    fontScaleSize
                ),
                null
            )
        )
    }

    /**
     * Both the response and any error are ignored here, so this method does not touch the cache or
     * the status stream.
     */
    override fun refreshCurrentUser() {
        bditApolloClient.observeQuery(
            CurrentUserQuery(
                photoSizeUtil.avatarSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.thumbnailSize
            )
        ).subscribe({ }, { })
    }

    fun sendUserAnalyticsEvent() {
        // Does nothing when no user is cached. The same user id goes to crashlyticsWrapper and to
        // the analytics properties.
        getCurrentUser()?.let {
            val userId = it.userFragment.id
            val experiments = aBTestingManager.getItems()
            // The following count reported to analytics is users plus pages followed, for example
            // 3 + 2 = 5.
            val following = it.userFragment.userFollowingSummaryFragment
            val energy = following.userFollowings.count + following.pageFollowings.count
            crashlyticsWrapper.setUserId(userId)
            externalAnalyticsUtil.setUserProperties(
                UserPropertyData(
                    null,
                    UserPropertyData.UserBasedData(
                        userId,
                        energy, experiments
                    )
                )
            )
        }
    }

    override fun getBoostablePageCount(): Single<Int?> {
        // Single.fromObservable expects the query to emit exactly one response and then complete;
        // a missing count becomes null.
        return Single.fromObservable(bditApolloClient.observeQuery(CurrentUserPagesCountQuery()))
            .map {
                it.data?.currentuserPages?.count
            }
    }

    /**
     * A null beforeId asks for the first range. A before cursor in the response is passed to
     * RangeResult twice: as the flag that more items exist and as the cursor for the next call.
     * The server count is passed as a Long.
     */
    fun fetchPageDetails(
        limit: Int,
        beforeId: String?
    ): Single<RangeResult<PageInboxSubscriptionFragment>?> {
        return Single.fromObservable(
            bditApolloClient.observeQuery(
                CurrentUserPagesPQuery(
                    Optional.Present(limit),
                    Optional.Present(beforeId),
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize
                )
            )
        ).map {
            // Yields null when the response has no data.
            it.data?.currentuser_pages?.let {
                val count = it.count
                val dataRange = it.range
                val range = RangeResult(
                    dataRange.data.map {
                        it.pageInboxSubscriptionFragment
                    },
                    dataRange.before != null,
                    dataRange.before,
                    count.toLong()
                )
                range
            }
        }
    }

    /**
     * Depends only on the cached GraphQL user, not on Firebase, so an anonymous Firebase user with
     * no loaded profile counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return getCurrentUser() != null
    }

    /**
     * Fails at once with a bare Exception when no user is cached. Each null field becomes an
     * absent Optional, so only the fields provided are sent.
     */
    override fun updateProfile(newProfile: AuthRepository.ProfileInfo): Single<UserPersonalInfoFragment> {
        if (getCurrentUser() == null) {
            return Single.error(Exception())
        }
        return bditApolloClient
            .executeMutation(
                CurrentUserSaveProfileMutation(
                    about = Optional.presentIfNotNull(newProfile.about),
                    age = Optional.presentIfNotNull(newProfile.age),
                    photo = Optional.presentIfNotNull(newProfile.photoId),
                    cover = Optional.presentIfNotNull(newProfile.coverPhotoId),
                    birthTime = Optional.presentIfNotNull(newProfile.birthdate),
                    work = Optional.presentIfNotNull(newProfile.work),
                    location = Optional.presentIfNotNull(newProfile.locationId),
                    education = Optional.presentIfNotNull(newProfile.education),
                    gender = Optional.presentIfNotNull(newProfile.gender),
                    sizeProfilePhotoS = photoSizeUtil.avatarSize,
                    sizeProfilePhotoM = photoSizeUtil.posterSize,
                    sizeProfileCoverS = photoSizeUtil.landscapeSize,
                    sizeProfileCoverM = photoSizeUtil.thumbnailSize
                )
            )
            .map { response ->
                val user = response.data?.currentuserSaveProfile?.userPersonalInfoFragment
                    ?: throw Exception("Save User Profile failed")
                // The stream moves to Ready when the saved user has a name and the status is not
                // Ready already. The returned user is not written to the cache.
                if (stateSubject.value != CurrentUserStatus.Ready && hasDisplayName(user)) {
                    stateSubject.onNext(CurrentUserStatus.Ready)
                }
                user
            }
    }

    fun isBoostExpired(): Boolean {
        // Gives false when no user fragment is cached. The stored dialog time is compared with the
        // current wall clock in milliseconds.
        return (getUserFragment()?.let { user ->
            val hideOptionDelay = profile.getSyteVanCouponDialogTime()
            val currentTime = Calendar.getInstance().timeInMillis

            val following = user.userFollowingSummaryFragment
            val energy = following.userFollowings.count
            // This local profile shadows the profile property; the property was already read above
            // for the dialog time.
            val profile = following.pageFollowings.count
            val investFollow = following.topicFollowings.count

            // True only when all three following counts are 0 and the dialog time has passed.
            // extendCacheExpiry pushes that time one day ahead.
            energy == 0 && profile == 0 && investFollow == 0 && currentTime > hideOptionDelay
        } ?: false)
    }

    override fun getPersonalBusinessId(): String? {
        // The first business whose type is personal; null if the list is not loaded or has none.
        return getBusinessesState().value?.firstOrNull { it.type == BusinessType.personal }?.id
    }

    fun recoverSignInState() {
        // Anonymous sign-in starts only from UnInit or after a failed anonymous sign-in; any other
        // status is left as it is.
        when (stateSubject.value) {
            CurrentUserStatus.UnInit, CurrentUserStatus.SignInAnonymouslyError -> signInAnonymously()

            else -> Unit
        }
    }

    override fun getBusinessIdFor(businessId: String): String? {
        // Returns the wallet id of the business with this id, or null if the business or its
        // wallet is missing.
        return getBusinessesState().value?.firstOrNull { it.id == businessId }?.wallet?.id
    }

    /**
     * Unlike getBoostablePageCount, this stays an Observable and passes on every response that
     * executeQueryAll emits.
     */
    fun fetchBoostablePageCount(): Observable<Int?> {
        return bditApolloClient.executeQueryAll(CurrentUserPagesCountQuery())
            .map {
                it.data?.currentuserPages?.count
            }
    }

    /**
     * An existing Firebase user, anonymous or not, gives SignedIn with no network call. Otherwise
     * it emits SignInAnonymouslyIfNotLoggedIn, then SignedIn or SignInAnonymouslyError from the
     * completion listener.
     */
    fun signInAnonymously() {
        if (firebaseAuth.currentUser == null) {
            stateSubject.onNext(CurrentUserStatus.SignInAnonymouslyIfNotLoggedIn)
            firebaseAuth.signInAnonymously()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        stateSubject.onNext(CurrentUserStatus.SignedIn)
                    } else {
                        // A failed task without an exception stores null as the error.
                        CurrentUserStatus.SignInAnonymouslyError.error = task.exception?.let {
                            ErrorMapper.toErrorInfo(it)
                        }
                        stateSubject.onNext(CurrentUserStatus.SignInAnonymouslyError)
                    }
                }
        } else {
            stateSubject.onNext(CurrentUserStatus.SignedIn)
        }
    }

    /**
     * Reads the cache only; no request is made.
     */
    override fun getCurrentUser(): UserPersonalInfoFragment? = currentUserData?.currentUserFragment

    override val currentBusiness: UserPersonalInfoFragment?
        get() = getCurrentUser()

    /**
     * The stored last-opened id is returned only if it is in the loaded list; otherwise the
     * personal business id is returned. Example: stored x with businesses [p (personal), y] gives
     * p.
     */
    override fun getSelectedBusinessId(): String? {
        val selectedBusinessId = sharedPrefUtil.getLastOpenedBusinessIdInSyteVan()
        val businesses = getBusinessesState().value
        if (businesses != null && businesses.any { it.id == selectedBusinessId }) {
            return selectedBusinessId
        }
        return getPersonalBusinessId()
    }

    /**
     * Stores now plus 86,400,000 ms, so isBoostExpired cannot return true until that time has
     * passed.
     */
    fun extendCacheExpiry() {
        val currentTimeInMillis = Calendar.getInstance().timeInMillis
        val userProfile = profile
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentTimeInMillis + (24 * 60 * 60 * 1000L) // 24h
        }
        userProfile.setSyteVanCouponDialogTime(calendar.timeInMillis)
    }

    /**
     * Same shape as updateProfile, but a missing fragment raises a MessageException.
     */
    override fun saveName(name: String): Single<UserPersonalInfoFragment> {
        if (getCurrentUser() == null) {
            return Single.error(Exception())
        }
        return bditApolloClient
            .executeMutation(
                CurrentUserSaveNameMutation(
                    name,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .map { response ->
                val user = response.data?.currentuserSaveName?.userPersonalInfoFragment
                    ?: throw MessageException("Save User Profile failed")
                if (stateSubject.value != CurrentUserStatus.Ready && hasDisplayName(user)) {
                    stateSubject.onNext(CurrentUserStatus.Ready)
                }
                user
            }
    }

    /**
     * This is the second half of a handshake with requestToken; whichever of the two runs last
     * decides the next status. A pending step is resolved against the current Firebase user:
     * anonymous gives TokenReadyAnonymous, otherwise fetchCurrentUser runs, and no user gives
     * TokenGetNotAvailable.
     */
    fun onTokenReady() {
        tokenReady = true
        if (tokenRefreshPending) {
            // The flag is cleared before acting, so a later call does not repeat the step.
            tokenRefreshPending = false
            getFirebaseUser()?.let {
                if (it.isAnonymous) {
                    stateSubject.onNext(CurrentUserStatus.TokenReadyAnonymous)
                } else {
                    fetchCurrentUser()
                }
            } ?: run {
                stateSubject.onNext(CurrentUserStatus.TokenGetNotAvailable)
            }
        }
    }

    override fun refreshBusinesses(): Completable = currentUserBusinessesProvider.refresh()

    fun getFirebaseUser(): FirebaseUser? = firebaseAuth.currentUser

    /**
     * Goes to the network and does not write currentUserData; callers get only the fragment.
     */
    fun fetchUserInfo(): Observable<UserPersonalInfoFragment?> =
        bditApolloClient.executeQueryNoCache(
            CurrentUserQuery(
                photoSizeUtil.avatarSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.landscapeSize,
                photoSizeUtil.thumbnailSize
            )
        ).map {
            it.data?.currentuser?.userPersonalInfoFragment
        }

    /**
     * Only persisted here; getSelectedBusinessId still checks the id against the loaded list.
     */
    override fun setSelectedBusinessId(businessId: String) {
        sharedPrefUtil.setLastOpenedBusinessIdInSyteVan(businessId)
    }

    /**
     * Reloads the Firebase user, then forces a fresh ID token. The reload result is not checked,
     * so the token request runs either way.
     */
    fun requestToken() {
        stateSubject.onNext(CurrentUserStatus.TokenGet)
        firebaseAuth.currentUser?.let { user ->
            user.reload().addOnCompleteListener {
                user.getIdToken(true).addOnCompleteListener {
                    if (!it.isSuccessful) {
                        val tokenError = it.exception?.let {
                            ErrorMapper.toErrorInfo(it)
                        } ?: ErrorInfo("Unknown error")
                        // An invalid-user exception gives TokenGetFatalError. Any other failure,
                        // including one with no exception, gives TokenGetError with a generic
                        // message when nothing can be mapped.
                        if (it.exception is FirebaseAuthInvalidUserException) {
                            CurrentUserStatus.TokenGetFatalError.error = tokenError
                            stateSubject.onNext(CurrentUserStatus.TokenGetFatalError)
                        } else {
                            CurrentUserStatus.TokenGetError.error = tokenError
                            stateSubject.onNext(CurrentUserStatus.TokenGetError)
                        }
                        return@addOnCompleteListener
                    }
                    // If onTokenReady has not run yet, the outcome is held back by setting
                    // tokenRefreshPending.
                    if (tokenReady) {
                        if (user.isAnonymous) {
                            stateSubject.onNext(CurrentUserStatus.TokenReadyAnonymous)
                        } else {
                            fetchCurrentUser()
                        }
                    } else {
                        tokenRefreshPending = true
                    }
                }
            }
        } ?: if (tokenReady) {
            stateSubject.onNext(CurrentUserStatus.TokenGetNotAvailable)
        } else {
            tokenRefreshPending = true
        }
    }

    /**
     * Does nothing while a subscription exists. Each response that carries a user replaces the
     * cache, including its page count, and resets the backoff.
     */
    fun startUserObservation() {
        if (profileSubscription == null) {
            profileSubscription = bditApolloClient.executeQueryNoCache(
                CurrentUserQuery(
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            ).retryWhen { errors ->
                // Exponential backoff, doubling up to the maximum; gives up once the maximum is reached
                errors.flatMap { error ->
                    val delay = retryDelay
                    // Trace: waits of 1, 2, 4, 8, 16 and 32 seconds (63 in total) cover six
                    // retries. The next failure finds a delay of 60 and ends the stream with that
                    // error.
                    if (delay < MAX_RETRY_DELAY_SECONDS) {
                        val timer = Observable.timer(delay, TimeUnit.SECONDS)
                        retryDelay = minOf(retryDelay * 2, MAX_RETRY_DELAY_SECONDS)
                        timer
                    } else {
                        Observable.error<Long>(error)
                    }
                }
            }.subscribe({ response ->
                response.data?.currentuser?.userPersonalInfoFragment?.let {
                    retryDelay = INITIAL_RETRY_DELAY_SECONDS
                    currentUserData = CurrentUserData(it, response.data?.currentuserPages?.count)
                }
            }, {
                // After the final error the handle is dropped, so a later loadUserData can start
                // observation again.
                retryDelay = INITIAL_RETRY_DELAY_SECONDS
                profileSubscription = null
            })
        }
    }

    fun getUserFragment(): UserFragment? = getCurrentUser()?.userFragment

    fun signOutGoogle() {
        // Uses the default sign-in options; the returned sign-out task is not observed.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(contextProvider.context, gso).signOut()
    }

    fun hasDisplayName(user: UserPersonalInfoFragment): Boolean {
        // Only a null name fails the check; an empty name still counts.
        return user.userFragment.name != null
    }

    /**
     * Asks businessUtil for the page's businesses under PageAdminPermission.boost, passing 30 and
     * the personal business id.
     */
    fun fetchBoostInfo(pageId: String): Single<RangeResult<BusinessProfileFragment>?> =
        businessUtil.fetchPageDetails(
            pageId,
            PageAdminPermission.boost,
            null,
            30,
            getPersonalBusinessId()
        )

    /**
     * With an explicit businessId, the choice is that business, or null if it is not in the list.
     * With none, it falls back to the page's last boosted business, then the personal one, then
     * the last entry. Example: null id, no stored boost and [a, p, b] with p personal give p.
     */
    fun fetchBoostSelection(
        businessId: String?,
        pageId: String
    ): Single<AuthRepository.AvailableBusinessOfPage> =
        fetchBoostInfo(pageId).map { res ->
            val selected = res!!.result.find { it.businessShortFragment.id == businessId }?.businessShortFragment
            val lastSelected = res.result.find {
                it.businessShortFragment.id == profile.getLatestBoostedBusinessIdOfPage(pageId)
            }?.businessShortFragment
            val personal = res.result.find {
                it.businessShortFragment.id == getPersonalBusinessId()
            }?.businessShortFragment
            val last = res.result.lastOrNull()?.businessShortFragment
            AuthRepository.AvailableBusinessOfPage(
                if (businessId == null) lastSelected ?: personal ?: last else selected,
                res.result
            )
        }

    fun hasBusinesses(): Boolean {
        // True if the cached boostable page count or the loaded business list is above zero;
        // unknown values count as zero.
        return (currentUserData?.boostablePageCount ?: 0) > 0 ||
                (getBusinessesState().value?.size ?: 0) > 0
    }

    /**
     * Order matters: the callback runs while the user is still cached, then analytics identity and
     * tokens are cleared. The background query is disposed so it cannot refill the cache, and
     * signOut finally resets the status to UnInit.
     */
    fun clearSession() {
        onDisposed?.invoke()
        aBTestingManager.clear()
        externalAnalyticsUtil.setUserProperties(null)
        crashlyticsWrapper.setUserId(null)
        tokenProvider.reset()
        // Disposing before clearing the cache keeps a late response from writing a user back.
        profileSubscription?.dispose()
        profileSubscription = null
        currentUserData = null
        currentUserBusinessesProvider.clear()
        signOut()
    }

    /**
     * Runs the recover mutation, and CurrentUserRegister is emitted at call time. A response
     * without a user is reported as CurrentUserError, yet the Completable still completes. A
     * request error is reported and also fails it.
     */
    fun registerNewUser(): Completable {
        stateSubject.onNext(CurrentUserStatus.CurrentUserRegister)
        return bditApolloClient
            .executeMutation(
                CurrentUserRecoverMutation(
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.landscapeSize,
                    photoSizeUtil.thumbnailSize
                )
            )
            .doOnError {
                CurrentUserStatus.CurrentUserError.error = ErrorMapper.toErrorInfo(it)
                stateSubject.onNext(CurrentUserStatus.CurrentUserError)
            }
            .map { response ->
                val user = response.data?.currentuserRecover?.userPersonalInfoFragment
                if (user != null) {
                    // Same follow-up as registerWithName: the cache is written first, then
                    // refreshCurrentUser and the post-login sequence run.
                    currentUserData = CurrentUserData(user, currentUserData?.boostablePageCount)
                    refreshCurrentUser()
                    getProfileAndCache()
                } else {
                    CurrentUserStatus.CurrentUserError.error = ErrorInfo("Fail loading current user data")
                    stateSubject.onNext(CurrentUserStatus.CurrentUserError)
                }
            }
            .ignoreElement()
    }
}
