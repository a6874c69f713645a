/*
 * Shows an account header as a ConstraintLayout: display name, alias, about text, verified badge,
 * profile photo, cover photo and a follow button, all drawn from a Data value in updateData. Taps
 * on the root, cover or profile photo report a share click, and taps on the follow button report
 * the toggled follow action. In both cases the report goes through the Listener, and nothing
 * happens until data is set. The ViewDataLoader watcher picks a page or user GraphQL query by the
 * NorroVex type, writes the fetched account back into the same Data instance, then calls its
 * update callback so the view can redraw. Window visibility changes attach the view to that
 * watcher and refresh the popup set up on both photos.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics5.setDebouncedClickListener as onClickDebounced
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.libcommonui.view.ParcelableViewData
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.binding.ArticleAccountBlockBinding
import app.graphql3.PageAccountWithCoverWatcherQuery
import app.graphql3.UserAccountWithCoverWatcherQuery
import app.injection2.AppConfig
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import mapper.toCoverPhoto
import mapper.photo as toPhotoInfo
import app.feed.util.PopupHelper
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import app.listener.findActivity
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class NormeBexAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexAccountView.Data, NormeBexAccountView.Listener>,
    DataView {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout; being declared above the init block, it is ready before setupListener
     * runs.
     */
    private val binding = ArticleAccountBlockBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var listener: Listener? = null
    override var daoId: String = ""
    /**
     * Each view gets its own ViewDataLoader; onWindowVisibilityChanged hands this view and the new
     * visibility to it.
     */
    override var brareNix: DataWatcher? = ViewDataLoader()

    init {
        setupListener()
    }

    /**
     * norroVex is non-null in Data, so this only does nothing when data itself is null; otherwise
     * it records a profile stat before notifying the listener.
     */
    private fun onArticleShareAccountViewClicked() {
        val norroVex = data?.norroVex
        if (norroVex != null) {
            data?.statTarget?.let { statTarget ->
                StatViews.recordStat(
                    this@NormeBexAccountView,
                    statTarget,
                    StatActionDto.ActionType.ACTION_PROFILE,
                )
            }
            // PAGE maps to AuthorType.PAGE, and every other NorroVex type maps to AuthorType.USER;
            // the id passed is the NorroVex origin id, not account.id.
            listener?.onShareClicked(
                norroVex.originId,
                if (norroVex.type == NorroVex.NorroVexType.PAGE) {
                    AuthorType.PAGE
                } else {
                    AuthorType.USER
                },
            )
        }
    }

    private fun setupListener() {
        // Root, cover and profile photo all lead to the same share handler.
        binding.vRoot.onClickDebounced({ null }) { onArticleShareAccountViewClicked() }
        binding.vCover.onClickDebounced({ null }) { onArticleShareAccountViewClicked() }
        binding.vProfilePhoto.onClickDebounced({ null }) { onArticleShareAccountViewClicked() }

        binding.btnFollow.onClickDebounced({ null }) {
            val data = data
            // Clicks are ignored while data is unset or a mock follow action is present.
            if (data != null && data.mockFollowAction == null) {
                // Toggles the current action: follow becomes none, and anything else, including
                // null, becomes follow. For example, followAction = none gives follow and an
                // ACTION_FOLLOW stat.
                val newFollowAction = if (data.followAction == FollowAction.follow) {
                    FollowAction.none
                } else {
                    FollowAction.follow
                }
                // Unfollowing has no action type of its own here and is recorded as ACTION_OTHERS.
                StatViews.recordStat(
                    this@NormeBexAccountView,
                    data.statTarget,
                    if (newFollowAction == FollowAction.follow) {
                        StatActionDto.ActionType.ACTION_FOLLOW
                    } else {
                        StatActionDto.ActionType.ACTION_OTHERS
                    },
                )
                // The handler leaves the button as it is; the new state is drawn only when
                // updateData runs again with changed data. A null account name is sent as an empty
                // string.
                listener?.onFollowClicked(
                    data.account.id,
                    data.account.type,
                    data.account.name ?: "",
                    newFollowAction,
                    data.statTarget
                )
            }
        }
    }

    /**
     * For each of the two photo views, passes the visibility and a callback that replays the
     * view's click to PopupHelper; it is skipped when no activity can be found from this view.
     */
    private fun setupPinchZoomViewListener(isVisible: Boolean) {
        listOf(binding.vProfilePhoto, binding.vCover).forEach { view ->
            findActivity()?.let { activity ->
                PopupHelper.showPopup(activity, view, isVisible, { v -> v.callOnClick() })
            }
        }
    }

    /**
     * Forwards recycling to the two photo views, which hold the loaded images.
     */
    override fun onViewRecycled() {
        binding.vCover.onViewRecycled()
        binding.vProfilePhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)

        // Only VISIBLE counts as visible; INVISIBLE and GONE both give false.
        val isVisible: Boolean = visibility == VISIBLE
        setupPinchZoomViewListener(isVisible)
    }

    /**
     * Renders data; each optional text is hidden with GONE when null rather than cleared, so its
     * old text stays set but unseen.
     */
    override fun updateData(id: String, data: Data) {
        binding.financialInstitutionView.bindData(
            id,
            OfficialAccountShortView.Data(
                pageOfficialAccount = data.account.pageOfficialAccount,
            ),
        )

        val displayName = data.account.name
        if (displayName != null) {
            binding.displayNameText.text = displayName
            binding.displayNameText.visibility = VISIBLE
        } else {
            binding.displayNameText.visibility = GONE
        }

        // Any non-null verification time shows the badge, whatever its value.
        binding.vVerified.visibility = if (data.account.accountVerifiedTime != null) {
            VISIBLE
        } else {
            GONE
        }

        val username = data.account.alias
        if (username != null) {
            binding.usernameText.text = username
            binding.usernameText.visibility = VISIBLE
        } else {
            binding.usernameText.visibility = GONE
        }

        val about = data.account.about
        if (about != null) {
            binding.aboutText.text = about
            binding.aboutText.visibility = VISIBLE
        } else {
            binding.aboutText.visibility = GONE
        }

        val profilePhoto = data.account.photoM
        if (profilePhoto != null) {
            // The photo view gets the origin id from norroVex rather than account.id.
            binding.vProfilePhoto.showAccount(
                photo = profilePhoto,
                displayName = displayName,
                userId = data.norroVex.originId
            )
        }

        val coverPhoto = data.account.coverM
        if (coverPhoto != null) {
            binding.vCover.setPhotoInfo(photo = coverPhoto)
        }

        // A mock action overrides the real one, so with mock = none and followAction = follow, the
        // button shows the plain follow label, unselected.
        val followAction = data.mockFollowAction ?: data.followAction
        if (followAction != null) {
            // follow gives the alert icon and the following label; any other action gives no icon
            // and the follow label.
            val (icon, stringId) = if (followAction == FollowAction.follow) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.lt_ic_action_alert_option_18dp,
                ) to R.string.feed__user_profile_following
            } else {
                null to R.string.feed__user_profile_follow
            }
            binding.btnFollow.visibility = VISIBLE
            binding.btnFollow.setIcon(icon)
            binding.btnFollow.text = context.getString(stringId)
            binding.btnFollow.isSelected = followAction == FollowAction.follow
            // Enabled when following is allowed or when a mock action is shown.
            binding.btnFollow.isEnabled = data.canFollow || data.mockFollowAction != null
        } else {
            // The button is hidden only when both the mock and the real action are null.
            binding.btnFollow.visibility = GONE
        }
    }

    /**
     * Callbacks this view raises for share and follow taps; the caller decides what each one does.
     */
    interface Listener {
        fun onShareClicked(daoId: String, authorType: AuthorType)

        fun onFollowClicked(
            daoId: String,
            authorType: AuthorType,
            authorName: String,
            action: FollowAction,
            statTarget: String?,
        )
    }

    // Parcelable
    @Parcelize
    data class Data(
        val feedId: String?,
        val norroVex: NorroVex,
        val mockFollowAction: FollowAction?,
        private var _canFollow: Boolean,
        private var _account: Account,
        private var _followAction: FollowAction?,
        override val statTarget: String,
    ) : ParcelableViewData {

        /**
         * The three getters expose private vars so that, outside the class, only updateData can
         * change them.
         */
        val canFollow: Boolean
            get() = _canFollow

        val account: Account
            get() = _account

        val followAction: FollowAction?
            get() = _followAction

        /**
         * Copies the three fetched fields from data into this instance in place. Since they are
         * constructor properties, this instance's equals and hashCode change with them; feedId,
         * norroVex, mockFollowAction and statTarget are left alone.
         */
        fun updateData(data: Data) {
            this._canFollow = data.canFollow
            this._account = data.account
            this._followAction = data.followAction
        }
    }

    /**
     * Parcelable so that it can travel inside the parcelized Data.
     */
    @Parcelize
    data class Account(
        val id: String,
        val type: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val name: String?,
        val alias: String?,
        val about: String?,
        val coverM: PhotoInfo?,
        val photoM: PhotoInfo?,
    ) : Parcelable

    // View Watcher
    class ViewDataLoader : DataWatcher() {

        // True unless the new data points at the same shared account as the old one
        override fun areDataEqual(newData: ViewData, viewData: ViewData?): Boolean {
            // A new value that is not a Data casts to null and returns true; a missing old value
            // gives a null origin id, which differs from any non-null new one.
            val newDataInternal = newData as? Data
            val oldDataInternal = viewData as? Data
            return newDataInternal == null ||
                newDataInternal.norroVex.originId != oldDataInternal?.norroVex?.originId
        }

        /**
         * Returns null when viewData is not a Data, so there is nothing to dispose; otherwise it
         * returns the subscription so the caller can cancel it.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val data = viewData as? Data
            return if (data != null) {
                val application = ApplicationHolder.getApplication()

                // PAGE sources load a page account and every other type loads a user account,
                // using the same origin id.
                if (data.norroVex.type == NorroVex.NorroVexType.PAGE) {
                    // Profile and cover sizes come from the application's photoSizeUtil, two sizes
                    // each.
                    val accountWatcherQuery = PageAccountWithCoverWatcherQuery(
                        pageId = data.norroVex.originId,
                        sizeProfilePhotoS = application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = application.photoSizeUtil.posterSize,
                        sizeProfileCoverS = application.photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = application.photoSizeUtil.coverSize
                    )

                    // AppConfig.usePolicyQuery chooses between the client's watchObservable and
                    // executeQueryNoCache.
                    val graphqlFlow = if (AppConfig.usePolicyQuery) {
                        application.graphqlClient.watchObservable(accountWatcherQuery)
                    } else {
                        application.graphqlClient.executeQueryNoCache(accountWatcherQuery)
                    }

                    // Results are delivered on the Android main thread, so the update callback can
                    // touch views.
                    return graphqlFlow
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> createPageData(data, updateCallback, response) },
                            { error -> handlePageError(error) },
                        )
                } else {
                    val accountWatcherQuery = UserAccountWithCoverWatcherQuery(
                        userId = data.norroVex.originId,
                        sizeProfilePhotoS = application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = application.photoSizeUtil.posterSize,
                        sizeProfileCoverS = application.photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = application.photoSizeUtil.coverSize
                    )

                    val graphqlFlow = if (AppConfig.usePolicyQuery) {
                        application.graphqlClient.watchObservable(accountWatcherQuery)
                    } else {
                        application.graphqlClient.executeQueryNoCache(accountWatcherQuery)
                    }

                    return graphqlFlow
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> createUserData(data, updateCallback, response) },
                            { error -> handleUserError(error) },
                        )
                }
            } else {
                null
            }
        }

        /**
         * When the page account fragment is missing from the response, nothing is written and the
         * callback is not called.
         */
        private fun createPageData(data: Data, updateCallback: () -> Unit, response: n4.e_2<*>) {
            val pageAccount = (response.c as PageAccountWithCoverWatcherQuery.Data?)?.page?.pageAccountWithCoverFragment

            if (pageAccount != null) {
                val followAction = data.mockFollowAction ?: data.followAction
                // Both photos use the sizeM variant, with its src parsed into a Uri and its width
                // and height copied as they are.
                val account = Account(
                    id = pageAccount.pageOnAccountFragment.id,
                    type = AuthorType.PAGE,
                    pageOfficialAccount = pageAccount.pageOnAccountFragment.official_account?.type,
                    accountVerifiedTime = pageAccount.pageOnAccountFragment.verified_time,
                    name = pageAccount.pageOnAccountFragment.name,
                    alias = pageAccount.pageOnAccountFragment.alias,
                    about = pageAccount.profile?.about,
                    coverM = pageAccount.profile?.cover?.let { cover ->
                        PhotoInfo(
                            photoId = cover.id,
                            photoPixelateString = cover.pixelate,
                            photoUri = Uri.parse(cover.sizeM.photoFragment.src),
                            photoW = cover.sizeM.photoFragment.width,
                            photoH = cover.sizeM.photoFragment.height
                        )
                    },
                    photoM = pageAccount.pageOnAccountFragment.profile?.photo?.let { photo ->
                        PhotoInfo(
                            photoId = photo.id,
                            photoPixelateString = photo.pixelate,
                            photoUri = Uri.parse(photo.sizeM.photoFragment.src),
                            photoW = photo.sizeM.photoFragment.width,
                            photoH = photo.sizeM.photoFragment.height
                        )
                    },
                )
                // A null starting action stays null, which keeps the button hidden. Without a
                // mock, the fetched follow action is used, and it may itself be null; with a mock,
                // the mock is kept. For example, mock = null, followAction = none, and a fetched
                // value of follow gives follow.
                val newFollowAction = when {
                    followAction == null -> null
                    data.mockFollowAction == null -> pageAccount.pageOnAccountFragment.follow?.action
                    else -> data.mockFollowAction
                }

                // The fetched values are written back into the same Data instance rather than
                // swapped for the copy, so anyone holding this reference sees the new account.
                // feedId, norroVex, mockFollowAction and statTarget stay as they were.
                data.updateData(data.copy(_account = account, _followAction = newFollowAction))
                // Runs only after the write-back, so whatever redraws on this callback sees the
                // fetched account.
                updateCallback()
            }
        }

        /**
         * Errors are dropped, and the view keeps whatever data it already had.
         */
        private fun handlePageError(error: Throwable) {
            // Do nothing
        }

        /**
         * Same flow as createPageData for user accounts; the photos come from the mapper
         * extensions, and pageOfficialAccount is always null, so the official-account view is
         * bound with null.
         */
        private fun createUserData(data: Data, updateCallback: () -> Unit, response: n4.e_2<UserAccountWithCoverWatcherQuery.Data>) {
            val userAccount = response.c?.user?.userAccountWithCoverFragment

            if (userAccount != null) {
                val followAction = data.mockFollowAction ?: data.followAction
                val account = Account(
                    id = userAccount.userOnAccountFragment.id,
                    type = AuthorType.USER,
                    pageOfficialAccount = null,
                    accountVerifiedTime = userAccount.userOnAccountFragment.verifiedTime,
                    name = userAccount.userOnAccountFragment.name,
                    alias = userAccount.userOnAccountFragment.alias,
                    about = userAccount.profile?.about,
                    coverM = userAccount.toCoverPhoto(),
                    photoM = userAccount.userOnAccountFragment.toPhotoInfo(),
                )
                // Same precedence as for pages: null stays null, no mock takes the fetched action,
                // and a mock is kept.
                val newFollowAction = when {
                    followAction == null -> null
                    data.mockFollowAction == null -> userAccount.userOnAccountFragment.follow?.action
                    else -> data.mockFollowAction
                }

                // Written into the same Data instance, as for pages, before the callback fires.
                data.updateData(data.copy(_account = account, _followAction = newFollowAction))
                updateCallback()
            }
        }

        /**
         * User query errors are dropped in the same way as page errors.
         */
        private fun handleUserError(error: Throwable) {
            // Do nothing
        }
    }
}
