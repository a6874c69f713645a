/*
 * Implements AccountActionContract for a profile screen by turning each action into either an
 * activity launch or an Rx request. The activity, fragment and CompositeDisposable come from
 * lambdas that are read on every use, so an action taken after the screen is gone does nothing.
 * Navigation either starts an activity directly, resolves a built URL into an intent that is
 * started behind a login check, or goes through an optional launcher. Async actions show the
 * activity's loading state, run onFinish on success, and send errors through ErrorMapper to an
 * error dialog. Photo changes are split: one call optionally confirms and then opens a picker on
 * the fragment, and uploadAccountPhoto later uploads a uri and saves the id into the user or page
 * profile.
 */
package app.profile.presenter

import android.net.Uri
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.PageRepository
import app.deeplink.DeepLinkRouter
import app.error.ErrorMapper
import app.feature.list.BaseRecyclerFragment
import app.feed.util.LoginRedirect
import app.feed12.PageCategoryFragment
import app.repository.AccountRepository
import app.ui.alert.AlertFactory
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity
import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity
import com.meltatra.longtunman.feature.category.activity.PageCategoryEditActivity
import com.meltatra.longtunman.feature.draft.activity.DraftActivity
import com.meltatra.longtunman.feature.editUserProfile.activity.EditUserProfileActivity
import com.meltatra.longtunman.feature.pageSetting.setting.PageSettingActivity
import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.view.input.PhotoSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * When launcherProvider is null, schedulePageArticle and openPageSettings launch nothing.
 */
class AccountActionPresenter(
    private val pageUtil: PageRepository,
    private val userManager: AccountRepository,
    private val bditAlertDialog: AlertFactory,
    private val bditErrorDialog: ErrorDispatcher,
    private val bditUrlPaths: AppUrlBuilder,
    private val bditInAppLink: DeepLinkRouter,
    private val modalDisplayUtil: LoginRedirect,
    private val currentUserProvider: AuthRepository,
    private val photoUploadHelper: PhotoSelector,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> BaseRecyclerFragment<*, *>?,
    private val getDisposable: () -> CompositeDisposable,
    private val launcherProvider: AccountActionContract.Launchers? = null
) : AccountActionContract {

    override fun openEditProfile() {
        getActivity()?.let { activity ->
            activity.startActivity(EditUserProfileActivity.createIntent(activity))
        }
    }

    /**
     * The page URL comes from monetizeUrl and is resolved to an intent. That intent is handed to
     * modalDisplayUtil instead of being started here.
     */
    override fun openPageProfile(pageId: String) {
        getActivity()?.let { activity ->
            val path = bditUrlPaths.monetizeUrl(pageId)
            val tappedInAppLink = bditInAppLink.resolveIntent(activity, path)
            modalDisplayUtil.startWithLoginCheck(activity, tappedInAppLink)
        }
    }

    override fun openFollowingAccounts(
        accountId: String,
        accountType: AuthorType
    ) {
        getActivity()?.let { activity ->
            activity.startActivity(UserFollowingAccountActivity.createIntent(activity, accountId))
        }
    }

    /**
     * If the activity is gone when this runs, no loading state is shown, but the request still
     * starts.
     */
    override fun sponsorAccount(
        accountId: String,
        displayName: String,
        onFinish: (() -> Unit)?
    ) {
        getActivity()?.setLoading(true)
        // doFinally runs after success, after an error, and on disposal, so the loading state is
        // cleared in each case.
        val disposable = pageUtil.observeRenamePage(accountId, displayName)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { getActivity()?.setLoading(false) }
            .subscribe(
                { onFinish?.invoke() },
                { e -> showErrorDialogForSubscribe(e) }
            )
        // Every subscription joins the shared composite so that the owner can cancel it; disposing
        // also skips onFinish.
        getDisposable().add(disposable)
    }

    /**
     * With shouldShowAlert true, the picker opens only after the confirm dialog is accepted.
     */
    override fun updateProfilePhoto(shouldShowAlert: Boolean) {
        confirmOrRun(shouldShowAlert) {
            showProfilePhotoPicker()
        }
    }

    override fun updateCoverPhoto(shouldShowAlert: Boolean) {
        confirmOrRun(shouldShowAlert) {
            showCoverPhotoPicker()
        }
    }

    override fun uploadAccountPhoto(
        accountId: String,
        accountType: AuthorType,
        uri: Uri?,
        photoType: AccountActionContract.PhotoType?,
        profile: AuthRepository.ProfileInfo?,
        pageProfileInfo: PageRepository.PageProfileInfo?,
        onFinish: (() -> Unit)?
    ) {
        // Trace: with uri null, the chain emits "" and buildPhotoUpload sets no photo field, so
        // the profile data is saved as passed in. With a uri, each id that upload emits is run
        // through buildPhotoUpload, and the save completes after that.
        getActivity()?.setLoading(true)
        // Without a picked photo an empty id is passed on, so only the profile data is saved.
        val disposable = (uri?.let { photoUploadHelper.upload(uri) }
            ?: Observable.just(""))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { base64 ->
                buildPhotoUpload(
                    photoType = photoType,
                    accountId = accountId,
                    accountType = accountType,
                    profile = profile,
                    pageProfileInfo = pageProfileInfo,
                    photoId = base64
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { getActivity()?.setLoading(false) }
            .subscribe(
                { onFinish?.invoke() },
                { e -> showPhotoUploadError(e) }
            )
        getDisposable().add(disposable)
    }

    override fun openPageDetails(pageId: String) {
        getActivity()?.let { activity ->
            val path = bditUrlPaths.insightsUrl(pageId)
            val tappedInAppLink = bditInAppLink.resolveIntent(activity, path)
            modalDisplayUtil.startWithLoginCheck(activity, tappedInAppLink)
        }
    }

    /**
     * There is no loading state here; the request runs on the io scheduler and its result is
     * handled on the main thread.
     */
    override fun leavePage(
        pageId: String,
        onFinish: (() -> Unit)?,
        onLeavePage: ((String) -> Unit)?
    ) {
        val disposable = userManager.refreshPage(pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // onLeavePage gets the page id before onFinish runs, so onFinish sees the
                    // state after leaving.
                    onLeavePage?.invoke(pageId)
                    onFinish?.invoke()
                },
                { e -> showErrorDialogForAccount(e) }
            )
        getDisposable().add(disposable)
    }

    override fun schedulePageArticle(pageId: String) {
        getActivity()?.let { activity ->
            val scheduleLauncher = launcherProvider?.scheduleLauncher()
            scheduleLauncher?.launch(ScheduleArticleActivity.createIntent(activity, pageId))
        }
    }

    override fun changePageAlias(
        pageId: String,
        newAlias: String,
        onFinish: (() -> Unit)?
    ) {
        // The loading state is cleared when the request ends, however it ends.
        val disposable = pageUtil.updatePageAlias(pageId, newAlias)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { getActivity()?.setLoading(false) }
            .subscribe(
                { onFinish?.invoke() },
                { showErrorDialogForAccount(it) }
            )
        getDisposable().add(disposable)
    }

    override fun removeAccount(
        accountId: String,
        accountType: AuthorType,
        name: String,
        onFinish: (() -> Unit)?
    ) {
        getActivity()?.setLoading(true)
        // USER saves the name through currentUserProvider, and PAGE passes it to
        // observeRenamePage. Either way, only completion or error reaches the subscriber.
        val disposable = buildFollowCompletable(accountId, accountType, name)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { getActivity()?.setLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onFinish?.invoke() },
                { showFollowError(it) }
            )
        getDisposable().add(disposable)
    }

    override fun openDrafts(pageId: String) {
        getActivity()?.let { activity ->
            activity.startActivity(DraftActivity.createIntent(activity, pageId))
        }
    }

    /**
     * Only the category ids are passed, in list order; an empty list gives an empty array.
     */
    override fun openPageCategoryEdit(pageId: String, categoryList: List<PageCategoryFragment>) {
        getActivity()?.let { activity ->
            activity.startActivity(
                PageCategoryEditActivity.createIntent(
                    activity,
                    pageId,
                    categoryList.map { it.id }.toTypedArray()
                )
            )
        }
    }

    override fun openPageSettings(pageId: String) {
        getActivity()?.let { activity ->
            val settingsLauncher = launcherProvider?.pageSettingLauncher()
            settingsLauncher?.launch(PageSettingActivity.create(activity, pageId))
        }
    }

    override fun openFollowers(userId: String) {
        getActivity()?.let { activity ->
            activity.startActivity(FollowerUserActivity.userIntent(activity, userId))
        }
    }

    // Puts the uploaded photo id into the user profile or the page profile before saving it.
    private fun buildPhotoUpload(
        photoType: AccountActionContract.PhotoType?,
        accountId: String,
        accountType: AuthorType,
        profile: AuthRepository.ProfileInfo?,
        pageProfileInfo: PageRepository.PageProfileInfo?,
        photoId: String
    ): Completable {
        // Example: photoId "x7" with PhotoType.Cover makes only updateCoverPhoto true. A null
        // photoType or an empty id makes both flags false.
        val updateProfilePhoto = photoId.isNotEmpty() &&
            photoType == AccountActionContract.PhotoType.Profile
        val updateCoverPhoto = photoId.isNotEmpty() &&
            photoType == AccountActionContract.PhotoType.Cover

        // The profile object is changed in place, so the caller's instance holds the new id. The
        // page info is copied instead.
        profile?.apply {
            if (updateProfilePhoto) {
                this.photoId = photoId
            }
            if (updateCoverPhoto) {
                coverPhotoId = photoId
            }
        }

        // A null page info stays null. Otherwise a copy carries the id in the field chosen by the
        // flags, or the original is used when neither flag is set.
        val pageProfileUpdate = when {
            pageProfileInfo == null -> null
            updateProfilePhoto ->
                pageProfileInfo.copy(photoBase64 = photoId)
            updateCoverPhoto ->
                pageProfileInfo.copy(coverBase64 = photoId)
            else -> pageProfileInfo
        }

        return uploadPhotoForAuthor(
            accountId,
            accountType,
            profile,
            pageProfileUpdate
        )
    }

    /**
     * Precondition: profile must be non-null for USER and pageProfileInfo for PAGE. A missing one
     * throws inside flatMapCompletable, and that reaches showPhotoUploadError as an error.
     */
    private fun uploadPhotoForAuthor(
        accountId: String,
        accountType: AuthorType,
        profile: AuthRepository.ProfileInfo?,
        pageProfileInfo: PageRepository.PageProfileInfo?
    ): Completable = when (accountType) {
        // ignoreElement drops the saved value; only completion or failure matters to the caller.
        AuthorType.USER -> currentUserProvider.updateProfile(profile!!).ignoreElement()
        AuthorType.PAGE ->
            pageUtil.updatePageProfile(accountId, pageProfileInfo!!).ignoreElement()
    }

    private fun buildFollowCompletable(
        accountId: String,
        accountType: AuthorType,
        name: String
    ): Completable = when (accountType) {
        AuthorType.USER -> currentUserProvider.saveName(name).ignoreElement()
        AuthorType.PAGE -> pageUtil.observeRenamePage(accountId, name).ignoreElement()
    }

    /**
     * Nothing opens if the fragment is gone or does not implement PhotoPickerTarget.
     */
    private fun showProfilePhotoPicker() {
        getFragment()?.let { fragment ->
            (fragment as? PhotoPickerTarget)?.pickPhoto(
                1,
                PhotoSpec.Profile()
            )
        }
    }

    /**
     * This matches the profile picker but passes PhotoSpec.Cover.
     */
    private fun showCoverPhotoPicker() {
        getFragment()?.let { fragment ->
            (fragment as? PhotoPickerTarget)?.pickPhoto(
                1,
                PhotoSpec.Cover()
            )
        }
    }

    // Asks for confirmation first when the page is being sponsored, otherwise runs the action directly.
    private fun confirmOrRun(shouldShowAlert: Boolean, onConfirm: () -> Unit) {
        // Without an alert, the action runs at once and needs no activity.
        if (!shouldShowAlert) {
            onConfirm()
            return
        }
        // If the activity is gone, neither the dialog nor the action runs. Canceling the dialog
        // skips onConfirm.
        getActivity()?.let { activity ->
            bditAlertDialog.decisionDialog(
                activity,
                "sponsoring_page_edit_confirm",
                activity.getString(R.string.page_profile__edit_sponsoring_page_alert_title),
                activity.getString(R.string.page_profile__edit_sponsoring_page_alert_message),
                activity.getString(R.string.all__edit),
                activity.getString(R.string.all__cancel)
            ).onConfirm {
                onConfirm()
            }.show()
        }
    }

    /**
     * Each error handler maps the throwable to error info and hands it to the dispatcher. If no
     * activity is present, the error is dropped.
     */
    private fun showPhotoUploadError(throwable: Throwable) {
        getActivity()?.let { activity ->
            bditErrorDialog.handleError(
                activity,
                ErrorMapper.toErrorInfo(throwable)
            )
        }
    }

    private fun showFollowError(throwable: Throwable) {
        getActivity()?.let { activity ->
            bditErrorDialog.handleError(
                activity,
                ErrorMapper.toErrorInfo(throwable)
            )
        }
    }

    private fun showErrorDialogForSubscribe(throwable: Throwable) {
        getActivity()?.let { activity ->
            bditErrorDialog.handleError(
                activity,
                ErrorMapper.toErrorInfo(throwable)
            )
        }
    }

    private fun showErrorDialogForAccount(throwable: Throwable) {
        getActivity()?.let { activity ->
            bditErrorDialog.handleError(
                activity,
                ErrorMapper.toErrorInfo(throwable)
            )
        }
    }

}
