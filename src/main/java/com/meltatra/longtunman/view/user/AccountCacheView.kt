/*
 * A compact account row that shows an account's photo, name, verified badge, official-account
 * marker, a detail line, an optional reaction icon, follow controls and an options button. Callers
 * push a Data value through bindAccountData or updateData, and every click is turned into a stat
 * record plus an ActionListener callback. While the view is attached to a window,
 * AccountDataBinder watches the account through a GraphQL query chosen by author type. When fresh
 * profile data arrives, it overwrites the same Data object in place and asks for a redraw. XML
 * attributes pick the text size and follow style at construction, and click listeners are wired
 * last in init.
 */
package com.meltatra.longtunman.view.user

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.AccountBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import format.formatCount
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import app.profile.mapping.ProfileWatcherData
import profilemapping.toProfileWatcherData
import app.graphql3.PageProfileWatcherQuery
import app.graphql3.UserAccountWatcherQuery
import app.business.data.ReactionResources
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.ReactionActionEnum
import app.stat.recordStat
import app.stat2.StatTracker
import styles.Styleable
import usermapping.toProfileWatcherData
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class AccountCacheView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<AccountCacheView.Data, AccountCacheView.ActionListener>, DataView {

    // An account snapshot whose name, alias, follower and photoSizeS fields are replaced by the
    // watcher's copy() when newer profile data arrives; id and type pick which query is run.
    data class Account(
        val id: String,
        val type: AuthorType,
        val name: String,
        val alias: String?,
        val follower: Int,
        val photoSizeS: PhotoInfo?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?
    )

    // Display switches. When showAccountDetail is true, showSponsorUI replaces the whole detail
    // line with the boosted label and ignores the follower, starred and alias items.
    data class ViewUIData(
        val showSponsorUI: Boolean,
        val showFollowUI: Boolean,
        val showFollowerCount: Boolean = true,
        val showStarredCount: Boolean = true,
        val showAccountDetail: Boolean = true,
        val showOptions: Boolean
    )

    // The fields are var so that updateFrom can change an instance that the view and the watcher
    // both hold, instead of swapping in a new object; statTarget is val and never changes.
    data class Data(
        var account: Account,
        var starPostCount: Int?,
        var followAction: FollowAction,
        var reactionAction: ReactionActionEnum? = null,
        var canFollow: Boolean,
        var viewInfo: ViewUIData,
        override val statTarget: String
    ) : ViewData {

        /**
         * Copies account, star count, follow state, canFollow and view switches from newData.
         * reactionAction and statTarget are left as they were, so a refresh keeps the reaction
         * icon the caller set.
         */
        fun updateFrom(newData: Data) {
            this.account = newData.account
            this.starPostCount = newData.starPostCount
            this.followAction = newData.followAction
            this.canFollow = newData.canFollow
            this.viewInfo = newData.viewInfo
        }
    }

    // A DataWatcher that runs a profile query for the bound account and writes each result back
    // into that account's Data before calling updateCallback.
    class AccountDataBinder : DataWatcher() {

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val accountData = newData as? Data ?: return true
            return accountData.account.id != (oldData as? Data)?.account?.id
        }

        /**
         * Returns null, so nothing is watched, when viewData is not this view's Data; otherwise
         * returns the Disposable of the running query subscription.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? Data)?.let { accountData ->
                val query = when (accountData.account.type) {
                    // Page accounts use the page query, and every other AuthorType uses the user
                    // query. Both ask for photos in badge and poster sizes.
                    AuthorType.PAGE -> PageProfileWatcherQuery(
                        pageId = accountData.account.id,
                        sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize
                    )
                    else -> UserAccountWatcherQuery(
                        userId = accountData.account.id,
                        sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize
                    )
                }
                // The query is subscribed on the io scheduler, and each emitted response is mapped
                // to ProfileWatcherData from whichever query type produced it.
                val response = GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient(), query).subscribeOn(Schedulers.io()).subscribe({ apolloResponse ->
                    val pageProfileWatcherData: ProfileWatcherData? = when (val data = apolloResponse.data) {
                        is PageProfileWatcherQuery.Data -> {
                            data.page?.pageOnAccountFragment?.toProfileWatcherData()
                        }
                        is UserAccountWatcherQuery.UserAccountWatcherData -> {
                            data.user?.userOnAccountFragment?.toProfileWatcherData()
                        }
                        else -> null
                    }
                    // A response with no page or user fragment maps to null and is dropped without
                    // a redraw.
                    pageProfileWatcherData?.let {
                        // アカウント情報を更新
                        val newAccount = accountData.account.copy(
                            name = it.name,
                            alias = it.alias,
                            follower = it.follower,
                            photoSizeS = it.photoSizeS
                        )

                        // A missing followAction in the response becomes FollowAction.none, so the
                        // follow button shows as not-followed rather than keeping the old state.
                        val newData = Data(
                            account = newAccount,
                            starPostCount = accountData.starPostCount,
                            followAction = it.followAction ?: FollowAction.none,
                            reactionAction = accountData.reactionAction,
                            canFollow = accountData.canFollow,
                            viewInfo = accountData.viewInfo,
                            statTarget = accountData.statTarget
                        )
                        accountData.updateFrom(newData)
                        // UI を再描画
                        updateCallback()
                    }
                }, { t: Throwable? ->
                    // エラーは無視する
                })
                return response
            }
            return null
        }
    }
    // Supplies the tag strings that the debounced click listeners read through the companion
    // getters; replacing it changes the tags used from then on.
    var viewTag = ViewTag()

    enum class FollowStyle {
        PRIMARY,
        SECONDARY
    }

    enum class TextSizeStyle {
        NORMAL,
        MINI
    }

    interface ActionListener {
        fun onProfileClicked(accountId: String, type: AuthorType)
        fun onFollowChanged(
            accountId: String,
            authorType: AuthorType,
            displayName: String,
            action: FollowAction,
            statTarget: String
        )
        fun onOptionsClicked(pageId: String)
    }

    // Inflated with attachToParent true, so the layout's views become children of this
    // LinearLayout.
    private val binding: AccountBinding = AccountBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: ActionListener? = null

    // Gets visibility changes from onWindowVisibilityChanged and runs the subscription in
    // AccountDataBinder.
    override var brareNix: DataWatcher? = AccountDataBinder()

    // When false, statCollectStatTarget returns null, so this view reports no stat target.
    private var shouldCollectStat: Boolean = true

    // Setting this does not redraw; the new style takes effect on the next bindAccountData,
    // because only setFollow reads it.
    var followStyle: FollowStyle = FollowStyle.PRIMARY
        set(value) {
            field = value
        }

    // Redraws every part from data. setFollow depends on the current followStyle and on the
    // signed-in user id, so call this again after changing followStyle.
    fun bindAccountData(id: String, data: Data) {
        setAuthorPhoto(data)
        setReactionView(data)
        bindHeader(id, data)
        setUserDetail(data)
        setFollow(data)
        setOptions(data)
    }

    // The window visibility value is passed as the attach flag, which lets the watcher start or
    // stop the query as the row appears and disappears.
    protected override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        brareNix?.attachView(watcherView = this, attachFlag = visibility)
    }

    // Does nothing when no data is bound; otherwise records a profile stat and reports the account
    // id and type.
    private fun openProfile() {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onProfileClicked(it.account.id, it.account.type)
        }
    }

    // Requests the opposite of the current state. From none it asks for follow and records a
    // follow stat; from any other state, such as follow, it asks for none and records no stat.
    private fun onFollowClick() {
        data?.let {
            when (it.followAction) {
                FollowAction.none -> {
                    recordStat(it.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
                    listener?.onFollowChanged(
                        it.account.id,
                        it.account.type,
                        it.account.name,
                        FollowAction.follow,
                        it.statTarget
                    )
                }
                else -> {
                    listener?.onFollowChanged(
                        it.account.id,
                        it.account.type,
                        it.account.name,
                        FollowAction.none,
                        it.statTarget
                    )
                }
            }
        }
    }

    // The photo, display name, author area and verified badge all open the profile, and both
    // follow buttons go to onFollowClick. Each listener takes a tag getter, and the options
    // button's getter returns null.
    private fun setupClickListeners() {
        binding.vProfilePhoto.setDebouncedClickListener(
            { getProfilePhotoTagValue(this) }
        ) { v -> onProfilePhotoClick(this, v) }
        binding.txtDisplayName.setDebouncedClickListener(
            { getDisplayNameTagValue(this) }
        ) { v -> onDisplayNameClick(this, v) }
        binding.articleAuthorView.setDebouncedClickListener(
            { getProfileTagValue(this) }
        ) { v -> onAuthorClick(this, v) }
        binding.vVerified.setDebouncedClickListener(
            { getVerifiedTagValue(this) }
        ) { v -> onVerifiedClick(this, v) }
        binding.btnOptions.setDebouncedClickListener(
            { getNoneTag() }
        ) { v -> onOptionsClick(this, v) }
        binding.btnFollow.setDebouncedClickListener(
            { getFollowPrimaryTagValue(this) }
        ) { v -> onFollowPrimaryClick(this, v) }
        binding.btnFollowSecondary.setDebouncedClickListener(
            { getFollowSecondaryTagValue(this) }
        ) { v -> onFollowSecondaryClick(this, v) }
    }

    private fun setAuthorPhoto(data: Data) {
        binding.vProfilePhoto.showAccount(data.account.photoSizeS, data.account.name, data.account.id)
    }

    // The verified badge shows only when accountVerifiedTime is set; the time itself is not
    // displayed.
    private fun bindHeader(id: String, data: Data) {
        binding.institutionView.bindData(id, OfficialAccountShortView.Data(data.account.pageOfficialAccount))
        binding.txtDisplayName.text = data.account.name
        binding.vVerified.isVisible = (data.account.accountVerifiedTime != null)
    }

    // Everything is hidden first so a reused row does not keep the previous account's follow
    // controls. Nothing is shown when the follow UI is off or the account belongs to the signed-in
    // user.
    private fun setFollow(data: Data) {
        binding.txtDot.isVisible = false
        binding.btnFollow.isVisible = false
        binding.btnFollowSecondary.isVisible = false
        // フォローUIのレイアウトするかどうかの判定
        if (!data.viewInfo.showFollowUI || ApplicationHolder.application.currentUserProvider.getCurrentUserId() == data.account.id) {
            return
        }
        when (followStyle) {
            // In primary style, the dot and button appear only while not following, so once
            // followed the control disappears. isEnabled follows canFollow.
            FollowStyle.PRIMARY -> {
                binding.txtDot.isVisible = (data.followAction != FollowAction.follow)
                binding.btnFollow.isVisible = (data.followAction != FollowAction.follow)
                binding.btnFollow.isEnabled = data.canFollow
            }
            // In secondary style, the button is always visible and switches between the following
            // and follow labels. It is marked selected when the state is follow.
            FollowStyle.SECONDARY -> {
                when (data.followAction) {
                    FollowAction.follow -> {
                        binding.btnFollowSecondary.icon = ContextCompat.getDrawable(context, 2131231190)
                        binding.btnFollowSecondary.text = context.getString(R.string.feed__user_profile_following)
                    }
                    else -> {
                        binding.btnFollowSecondary.icon = null
                        binding.btnFollowSecondary.text = context.getString(R.string.article__follow)
                    }
                }
                binding.btnFollowSecondary.isVisible = true
                binding.btnFollowSecondary.isSelected = (data.followAction == FollowAction.follow)
                binding.btnFollowSecondary.isEnabled = data.canFollow
            }
        }
    }

    private fun setOptions(data: Data) {
        binding.btnOptions.isVisible = data.viewInfo.showOptions
    }

    private fun setReactionView(
        data: Data
    ) {
        // The icon uses the small layout size. The tint is applied only when reactionAltIcon
        // returns a color; otherwise a null tint list is set.
        if (data.reactionAction != null) {
            // リソースからメタデータを取得
            val size = ReactionResources.LayoutSize.Small
            val reactionResource = ReactionResources.reactionDimension(data.reactionAction!!, size)
            val reactionColor = ReactionResources.reactionAltIcon(data.reactionAction!!)

            // ColorStateList を Context ベースで生成
            val colorStateList = reactionColor?.let {
                ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }

            // View に適用
            binding.btnReactions.setImageResource(reactionResource)
            binding.btnReactions.setImageTintList(colorStateList)
            binding.btnReactions.isVisible = true
        } else {
            // Hiding also clears the background, so a recycled row shows no leftover reaction
            // background.
            binding.btnReactions.background = null
            binding.btnReactions.isVisible = false
        }
    }

    private fun setUserDetail(
        data: Data
    ) {
        if (data.viewInfo.showAccountDetail) {
            if (data.viewInfo.showSponsorUI) {
                binding.detailText.text = context.getString(R.string.search__boosted)
                binding.accountInfoView.isVisible = true
                binding.ivStarredPost.isVisible = false
            } else {
                // Items are joined with a bullet. For example, alias "abc", 1 follower and 5
                // starred posts gives "abc  •  " plus the singular follower string plus "  •  "
                // plus the formatted 5.
                val detailItems = mutableListOf<String>()

                // alias
                if (data.account.alias != null) {
                    detailItems.add(data.account.alias!!)
                }

                // follower
                if (data.account.follower > 0 && data.viewInfo.showFollowerCount) {
                    detailItems.add(
                        context.getString(
                            if (data.account.follower == 1) R.string.feed__account_profile_follower_one else R.string.feed__account_profile_follower,
                            data.account.follower.formatCount()
                        )
                    )
                }

                // star
                if (data.starPostCount != null && data.starPostCount!! > 0 && data.viewInfo.showStarredCount) {
                    detailItems.add(data.starPostCount!!.formatCount())
                    binding.ivStarredPost.isVisible = true
                } else {
                    binding.ivStarredPost.isVisible = false
                }

                // join all details with bullet point
                val detailText = detailItems.joinToString("  •  ")
                binding.detailText.text = detailText
                // The info row is hidden when no item was added, as when there is no alias, the
                // follower count is 0 and there are no starred posts.
                binding.accountInfoView.isVisible = !detailText.isNullOrBlank() || !data.account.alias.isNullOrBlank()
            }
        } else {
            binding.accountInfoView.isVisible = false
        }
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? =
        super<DaoDataHolder>.statCollectStatTarget().takeIf { shouldCollectStat }

    // The data-holder entry point; it redraws the same way as a direct bindAccountData call.
    override fun updateData(id: String, data: Data) {
        bindAccountData(id, data)
    }

    fun setShouldCollectStat(shouldCollectStat: Boolean) {
        this.shouldCollectStat = shouldCollectStat
    }

    // Only the photo view has recycling work; the other children are reset on the next bind.
    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    data class ViewTag(
        val profile: String = "default_AccountCacheView:profile",
        val follow: String = "default_AccountCacheView:follow"
    )

    // Only the top padding is replaced, with the feed item padding; left, right and bottom keep
    // their current values.
    fun setHeaderViewType() {
        binding.articleAuthorView.setPadding(
            binding.articleAuthorView.paddingLeft,
            resources.getDimensionPixelSize(R.dimen.feed_item_padding),
            binding.articleAuthorView.paddingRight,
            binding.articleAuthorView.paddingBottom
        )
    }

    // Applies to the name, dot and primary follow button only; the secondary follow button keeps
    // its own text appearance.
    fun setTextSizeStyle(style: TextSizeStyle) {
        when (style) {
            TextSizeStyle.NORMAL -> {
                binding.txtDisplayName.setTextAppearance(R.style.text_appearance_text5s)
                binding.txtDot.setTextAppearance(R.style.text_appearance_text5s)
                binding.btnFollow.setTextAppearance(R.style.text_appearance_text5s)
            }
            TextSizeStyle.MINI -> {
                binding.txtDisplayName.setTextAppearance(R.style.text_appearance_text7s)
                binding.txtDot.setTextAppearance(R.style.text_appearance_text7s)
                binding.btnFollow.setTextAppearance(R.style.text_appearance_text7s)
            }
        }
    }

    // Static click handlers and tag getters that receive the view as a parameter. Each tag getter
    // reads the view's current viewTag when it is called.
    private companion object {
        private fun getNoneTag(): String? = null
        private fun onAuthorClick(view: AccountCacheView, v: View) {
            view.openProfile()
        }
        private fun getDisplayNameTagValue(view: AccountCacheView): String = view.viewTag.profile
        private fun onDisplayNameClick(view: AccountCacheView, v: View) {
            view.openProfile()
        }
        private fun getFollowSecondaryTagValue(view: AccountCacheView): String = view.viewTag.follow
        private fun onFollowSecondaryClick(view: AccountCacheView, v: View) {
            view.onFollowClick()
        }
        private fun getFollowPrimaryTagValue(view: AccountCacheView): String = view.viewTag.follow
        private fun onFollowPrimaryClick(view: AccountCacheView, v: View) {
            view.onFollowClick()
        }
        private fun getVerifiedTagValue(view: AccountCacheView): String = view.viewTag.profile
        private fun onVerifiedClick(view: AccountCacheView, v: View) {
            view.openProfile()
        }
        private fun getProfilePhotoTagValue(view: AccountCacheView): String = view.viewTag.profile
        private fun onProfilePhotoClick(view: AccountCacheView, v: View) {
            view.openProfile()
        }
        private fun getProfileTagValue(view: AccountCacheView): String = view.viewTag.profile
        /**
         * Reports daoId, not the account id, to onOptionsClicked.
         */
        private fun onOptionsClick(view: AccountCacheView, v: View) {
            view.listener?.onOptionsClicked(view.daoId)
        }
    }

    // Reads the styleable attributes: index 1 set to 1 picks MINI text and index 0 set to 1 picks
    // SECONDARY follow, and every other or missing value falls back to the default. The typed
    // array is recycled in finally even if applying a style throws.
    init {
        context.obtainStyledAttributes(attrs, Styleable.AccountCacheView)
            .run {
                try {
                    setTextSizeStyle(
                        when (getInteger(1, 0)) {
                            1 -> AccountCacheView.TextSizeStyle.MINI
                            else -> AccountCacheView.TextSizeStyle.NORMAL
                        }
                    )
                    // followStyleの初期値を設定
                    val followStyleValue = getInteger(0, 0)
                    followStyle = when (followStyleValue) {
                        1 -> FollowStyle.SECONDARY
                        else -> FollowStyle.PRIMARY
                    }
                } finally {
                    recycle()
                }
            }
        // Runs after the binding exists, because every listener is attached to an inflated child
        // view.
        setupClickListeners()
    }
}
