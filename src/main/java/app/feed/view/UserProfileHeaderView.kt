/*
 * Renders a user profile header with names, optional about, work and education sections, location,
 * photo, post, follower and following counts, follow and share buttons, and an inbox button with
 * an unread badge. updateData hands a ProfileData to updateProfile, which sets the text,
 * visibility and enabled state of each child view from that object. Click handlers read the
 * current data field and pass calls to listener, and some record a stat first. Each time window
 * visibility changes, the brareNix watcher is attached again. The default watcher reloads the
 * user, merges the result into the same ProfileData through copyFrom and then calls its callback.
 * Window visibility also shows or hides a pinch-zoom popup over the photo.
 */
package app.feed.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.UserProfileHeaderBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView.ExpandableTextData
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView.ExpandableTextListener
import app.listener.ContextUtils
import dao.DaoDataHolder
import format.formatCount
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.article.mapper.ArticleMappers
import app.feed.util.PopupHelper
import app.schema.FollowAction
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import java.util.Calendar

/**
 * updateData does not assign data or daoId, so the click handlers act on whatever data holds at
 * the moment of the click, not on the object last rendered.
 */
class UserProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<UserProfileHeaderView.ProfileData, UserProfileHeaderView.ProfileListener>, DataView {

    /**
     * Extends ExpandableTextListener, so setupViewListener can hand the same object to the about,
     * work, education and location text views.
     */
    interface ProfileListener : ExpandableTextListener {
        fun onEditPhoto()
        fun onProfileEdit()
        fun onInboxClick(userId: String, authorType: AuthorType, canEdit: Boolean)
        fun onFollowerClick(userId: String)
        fun onFollowToggle(userId: String, authorType: AuthorType, authorName: String, followAction: FollowAction, statTarget: String)
        fun onShare(userId: String, shareUrl: String, statTarget: String)
        fun onPhotoClick(photoInfo: PhotoInfo, view: View)
        fun onFollowingClick(userId: String, authorType: AuthorType)
        fun onVerifiedClick(accountVerifiedTime: Calendar?)
    }

    /**
     * Tags are read through lambdas in bindClicks, so a viewTag assigned after construction is
     * used each time a lambda is invoked.
     */
    data class ViewTag(
        val photo: String = "default_FeedUserProfileHeaderView:photo",
        val photoEdit: String = "default_FeedUserProfileHeaderView:photo_change",
        val profileEdit: String = "default_FeedUserProfileHeaderView:profile_edit",
        val inbox: String = "default_FeedUserProfileHeaderView:inbox",
        val follow: String = "default_FeedUserProfileHeaderView:follow",
        val unFollow: String = "default_FeedUserProfileHeaderView:unfollow",
        val follower: String = "default_FeedUserProfileHeaderView:follower",
        val following: String = "default_FeedUserProfileHeaderView:following",
        val share: String = "default_FeedUserProfileHeaderView:share_option",
        val verified: String = "default_FeedUserProfileHeaderView:verified"
    )

    /**
     * Most fields are var so copyFrom can refresh an instance in place. id, shareUrl,
     * accountVerifiedTime and statTarget are val and keep the values they were built with.
     */
    data class ProfileData(
        val id: String,
        var name: String,
        var alias: String?,
        var aboutTextData: ExpandableTextData?,
        var workTextData: ExpandableTextData?,
        var educationTextData: ExpandableTextData?,
        var location: Location?,
        var canFollow: Boolean,
        var canEdit: Boolean,
        var canAnalyze: Boolean,
        var canInboxRead: Boolean,
        var showUnRead: Boolean,
        var postCount: Int?,
        var follower: Int,
        var following: Int,
        var followAction: FollowAction?,
        var photoSizeM: PhotoInfo?,
        var photoSizeFullscreen: PhotoInfo?,
        val shareUrl: String?,
        val accountVerifiedTime: Calendar?,
        override val statTarget: String
    ) : ViewData {

        data class Location(
            val state: String,
            val country: String
        )

        // Copies every var field but leaves id, shareUrl, accountVerifiedTime and statTarget
        // alone. A merged object from the watcher therefore cannot change which user this is, the
        // share link, the verified time or the stat target.
        fun copyFrom(data: ProfileData) {
            this.name = data.name
            this.alias = data.alias
            this.aboutTextData = data.aboutTextData
            this.workTextData = data.workTextData
            this.educationTextData = data.educationTextData
            this.location = data.location
            this.canFollow = data.canFollow
            this.canEdit = data.canEdit
            this.canAnalyze = data.canAnalyze
            this.canInboxRead = data.canInboxRead
            this.showUnRead = data.showUnRead
            this.postCount = data.postCount
            this.follower = data.follower
            this.following = data.following
            this.followAction = data.followAction
            this.photoSizeM = data.photoSizeM
            this.photoSizeFullscreen = data.photoSizeFullscreen
        }
    }

    /**
     * Built on first use, either by the posted updateBadge or by the setVisible call in
     * updateProfile, whichever runs first.
     */
    private val qBadgeView: BadgeDrawable by lazy { createBadgeView(context) }

    override var data: ProfileData? = null
    override var listener: ProfileListener? = null
    override var daoId: String = ""
    /**
     * ProfileDataUpdater is the default, and setBrareNix can replace it.
     */
    override var brareNix: DataWatcher? = ProfileDataUpdater()
    var viewTag: ViewTag = ViewTag()
    /**
     * Inflated into this layout with attachToParent true. It is declared above the init block, so
     * it is set before init reads it; moving it below init would leave it unset there.
     */
    private val binding: UserProfileHeaderBinding =
        UserProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnInbox.backgroundColorRes = R.color.containerSecondary
        // Posted to the message queue so the badge is attached to ivInbox only after the current
        // work, such as attaching and laying out this view, has run.
        post {
            updateBadge()
        }

        // Click listeners are bound once per instance; rebinding data later does not need to
        // rebind them.
        bindClicks()
    }

    /**
     * Registers the listener through dao and also passes it to the four text views, which report
     * their own expand events to it.
     */
    override fun setupViewListener(listener: ProfileListener) {
        dao.bindListener(this, listener)
        binding.tvAbout.setupViewListener(listener)
        binding.tvWork.setupViewListener(listener)
        binding.tvEducation.setupViewListener(listener)
        binding.tvLocation.setupViewListener(listener)
    }

    /**
     * Only the photo view needs recycling work; the other children are fully overwritten by the
     * next updateProfile.
     */
    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    /**
     * Only renders; updateProfile uses the id to key the expandable text views' state.
     */
    override fun updateData(daoId: String, data: UserProfileHeaderView.ProfileData) {
        updateProfile(daoId, data)
    }

    /**
     * The watcher is told about every visibility value, not only VISIBLE, so it can choose when to
     * subscribe or stop. The popup is shown only for VISIBLE and hidden for INVISIBLE or GONE.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
        setupPinchZoomViewListener(visibility == VISIBLE)
    }

    private fun setupPinchZoomViewListener(visibility: Boolean) {
        // Nothing happens if no Activity is found for this view. A tap on the popup calls the
        // view's own click listener, so it takes the same debounced path as a direct tap.
        ContextUtils.findActivity(this)?.let { activity ->
            PopupHelper.showPopup(
                activity,
                targetView = binding.vProfilePhoto,
                shouldShow = visibility,
                onClick = { v -> performViewClick(v) }
            )
        }
    }

    private fun updateProfile(id: String, profileData: ProfileData) {
        binding.tvDisplayName.text = profileData.name
        binding.tvUserName.text = profileData.alias

        // The verified badge is shown whenever a verification time exists, whatever its value.
        binding.vVerified.isVisible = profileData.accountVerifiedTime != null
        // About
        binding.vAboutLayout.isVisible = profileData.aboutTextData != null
        // Text is bound only when present. When the data is null the layout is hidden, but the
        // text view keeps its old content.
        profileData.aboutTextData?.let {
            binding.tvAbout.bindData(id, it)
        }
        // Work
        binding.vWorkLayout.isVisible = profileData.workTextData != null
        profileData.workTextData?.let {
            binding.tvWork.bindData(id, it)
        }
        // Education
        binding.vEducationLayout.isVisible = profileData.educationTextData != null
        profileData.educationTextData?.let {
            binding.tvEducation.bindData(id, it)
        }
        // Location
        binding.tvLocation.text = context.getString(R.string.feed__user_profile_location, profileData.location?.state, profileData.location?.country)
        binding.vLocationLayout.isVisible = profileData.location != null
        // Photo
        binding.vProfilePhoto.showAccount(profileData.photoSizeM, profileData.name, profileData.id)
        binding.btnEditProfilePhoto.isVisible = profileData.canEdit
        // Post Stat
        binding.tvPostCount.text = profileData.postCount?.let { formatCount(it) } ?: "0"
        // Plural is chosen for any value other than 1, so null, 0 and 5 read as posts and only 1
        // reads as post.
        binding.tvPostLabel.text = if (profileData.postCount != 1) {
            context.getString(R.string.feed__user_profile_posts)
        } else {
            context.getString(R.string.feed__user_profile_post)
        }
        // Follower Stat
        binding.tvFollowerCount.text = formatCount(profileData.follower)
        // Only exactly 1 uses the singular label; 0 and 2 both use followers.
        binding.tvFollowerLabel.text = if (profileData.follower == 1) {
            context.getString(R.string.feed__user_profile_follower)
        } else {
            context.getString(R.string.feed__user_profile_followers)
        }
        // Without canAnalyze the follower area is disabled, so it takes no clicks, and its count
        // is drawn in the regular typeface.
        binding.layoutFollower.isEnabled = profileData.canAnalyze
        binding.tvFollowerCount.setTypeface(if (profileData.canAnalyze) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        // Following Stat
        binding.tvFollowingCount.text = formatCount(profileData.following)
        binding.tvFollowingLabel.text = if (profileData.following == 1) {
            context.getString(R.string.feed__user_profile_following)
        } else {
            context.getString(R.string.feed__user_profile_followings)
        }
        binding.layoutFollowing.isEnabled = profileData.canAnalyze
        binding.tvFollowingCount.setTypeface(if (profileData.canAnalyze) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        // Edit Profile
        binding.btnEditProfile.isVisible = profileData.canEdit
        // Follow & Share
        if (profileData.id == ApplicationHolder.getApplication().currentUserProvider.getCurrentUserId()) {
            // Not show following option for oneself
            binding.vFollowAndShareLayout.isVisible = false
        } else {
            // Reached only when the profile is not the current user's. Share is shown only when a
            // share URL exists.
            binding.btnFollow.isVisible = true
            binding.btnShare.isVisible = profileData.shareUrl != null
            binding.vFollowAndShareLayout.isVisible = true

            val followAction = profileData.followAction
            // Only FollowAction.follow selects the button with the following label and check icon.
            // null, none and UNKNOWN__ all show the follow label with no icon.
            binding.btnFollow.isSelected = followAction == FollowAction.follow
            binding.btnFollow.isEnabled = profileData.canFollow
            if (profileData.followAction == FollowAction.follow) {
                binding.btnFollow.text = context.getString(R.string.feed__user_profile_following)
                binding.btnFollow.icon = ContextCompat.getDrawable(context, R.drawable.feed__ic_check_thin)
            } else {
                binding.btnFollow.text = context.getString(R.string.feed__user_profile_follow)
                binding.btnFollow.icon = null
            }
        }
        // Inbox
        binding.btnInbox.isVisible = profileData.canInboxRead
        // Detail
        binding.vCurrentUserDetailLayout.isVisible = binding.btnInbox.isVisible || binding.btnEditProfile.isVisible

        // The badge only shows after updateBadge has attached it to ivInbox.
        qBadgeView.setVisible(profileData.showUnRead)
    }


    /**
     * Every listener is debounced and tagged; each handler receives the clicked view but reads
     * state from data.
     */
    private fun bindClicks() {
        binding.vProfilePhoto.setDebouncedClickListener(
            viewTag = { viewTag.photo },
            listener = ::onPhotoClicked
        )
        binding.btnEditProfilePhoto.setDebouncedClickListener(
            viewTag = { viewTag.photoEdit },
            listener = ::onEditPhotoClicked
        )
        // The tag reflects the action the click will take: unfollow while following, follow
        // otherwise, and null when there is no data.
        binding.btnFollow.setDebouncedClickListener(viewTag = { getFollowToggleLabel() }, listener = ::onFollowToggled)
        binding.btnEditProfile.setDebouncedClickListener(viewTag = { viewTag.profileEdit }, listener = ::onProfileEditClicked)
        binding.layoutFollower.setDebouncedClickListener(viewTag = { viewTag.follower }, listener = ::onFollowerClicked)
        binding.layoutFollowing.setDebouncedClickListener(viewTag = { viewTag.following }, listener = ::onFollowingClicked)
        binding.btnInbox.setDebouncedClickListener(viewTag = { viewTag.inbox }, listener = ::onInboxClicked)
        binding.btnShare.setDebouncedClickListener(viewTag = { viewTag.share }, listener = ::onShareClicked)
        binding.vVerified.setDebouncedClickListener(viewTag = { viewTag.verified }, listener = ::onVerifiedClicked)
    }

    /**
     * Does nothing without data or a fullscreen photo, even though the medium photo may be shown.
     */
    private fun onPhotoClicked(view: View) {
        data?.photoSizeFullscreen?.let { listener?.onPhotoClick(it, view) }
    }

    private fun performViewClick(view: View) {
        view.callOnClick()
    }

    private fun onEditPhotoClicked(view: View) {
        listener?.onEditPhoto()
    }

    private fun getFollowToggleLabel(): String? {
        return data?.let {
            if (it.followAction == FollowAction.follow) viewTag.unFollow else viewTag.follow
        }
    }
    /**
     * Computes the requested action without changing data. When following, the click asks for none
     * and records ACTION_OTHERS; for none, null or UNKNOWN__ it asks for follow and records
     * ACTION_FOLLOW.
     */
    private fun onFollowToggled(view: View) {
        data?.let {
            val followAction = if (it.followAction == FollowAction.follow) FollowAction.none else FollowAction.follow
            when (followAction) {
                FollowAction.follow -> recordStat(it.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
                FollowAction.none,
                FollowAction.UNKNOWN__ -> recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            }
            listener?.onFollowToggle(it.id, AuthorType.USER, it.name, followAction, it.statTarget)
        }
    }

    private fun onProfileEditClicked(view: View) {
        listener?.onProfileEdit()
    }

    private fun onFollowerClicked(view: View) {
        data?.let {
            listener?.onFollowerClick(it.id)
        }
    }
    private fun onFollowingClicked(view: View) {
        data?.let {
            listener?.onFollowingClick(it.id, AuthorType.USER)
        }
    }

    private fun onInboxClicked(view: View) {
        data?.let {
            listener?.onInboxClick(it.id, AuthorType.USER, it.canEdit)
        }
    }

    /**
     * The share stat is recorded before the URL check, so it is logged even when shareUrl is null
     * and the listener is not called.
     */
    private fun onShareClicked(view: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_SHARE)
            val shareUrl = it.shareUrl ?: return
            listener?.onShare(it.id, shareUrl, it.statTarget)
        }
    }

    private fun onVerifiedClicked(view: View) {
        data?.let {
            listener?.onVerifiedClick(it.accountVerifiedTime)
        }
    }

    /**
     * The same lazy drawable is attached; its visibility is then driven only by showUnRead.
     */
    private fun updateBadge() {
        BadgeUtils.attachBadgeDrawable(qBadgeView, binding.ivInbox)
    }

    /**
     * Starts hidden so no badge shows before the first updateProfile sets showUnRead.
     */
    private fun createBadgeView(context: Context): BadgeDrawable {
        return BadgeDrawable.create(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.iconRejected))
            setHorizontalOffset(15)
            setVerticalOffset(15)
            setVisible(false)
        }
    }

    /**
     * Default watcher that keeps the bound ProfileData in sync with the latest user record.
     */
    class ProfileDataUpdater : DataWatcher() {
        // Changed unless both are profiles with the same id
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newProfile = newData as? ProfileData
            val oldProfile = oldData as? ProfileData
            // Only a change of profile id counts as new data. A refreshed object for the same id
            // returns false, even if its counts differ. A null old value or a non-ProfileData new value
            // always counts as changed.
            return newProfile == null || newProfile.id != oldProfile?.id
        }

        /**
         * Returns null, meaning no subscription, for anything other than a ProfileData. On success
         * it merges on the main thread. About, work and education come from the current data, so
         * copyFrom puts back the values already bound. The unread count defaults to 0 when absent.
         * copyFrom mutates the same instance that was passed in before updateCallback runs. On
         * error nothing is changed and the callback is not called.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val profileData = viewData as? ProfileData ?: return null
            return ApplicationHolder.getApplication()
                .userManager
                .getUser(profileData.id, true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val userFragment = it.userFragment
                    val postCount = it.postCount
                    val mergeData = ArticleMappers.toArticleItem(
                        receiver = userFragment,
                        viewCount = postCount,
                        about = profileData.aboutTextData,
                        work = profileData.workTextData,
                        subtitle = profileData.educationTextData,
                        unreadFollowingCount = (it.userFragment.inboxSubscriptionUnreadCount ?: 0),
                        statTarget = profileData.statTarget
                    )
                    profileData.copyFrom(mergeData)
                    updateCallback()
                }, { })
        }
    }
}
