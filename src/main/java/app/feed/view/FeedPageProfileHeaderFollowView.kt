/*
 * Shows the follow, inbox and share buttons of a page profile header and keeps the shown page data
 * in step with updates from the user manager. PageProfileHeaderData keeps mutable fields behind
 * read-only getters. PageProfileWatcher subscribes to the page by id, maps each emitted
 * PageFragment through ProfileMapper, copies the result into that same data object and then calls
 * the update callback. updateData turns the data into button icons, visibility, text and the
 * unread badge. The debounced click handlers read the current data, record a stat where they do,
 * and forward to the PageProfileActionListener; while no data is set, clicks do nothing.
 */
package app.feed.view

import app.adapter3.InternalDao
import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.binding.FeedPageProfileHeaderFollowBinding
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto.ActionType
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.feed12.PageFragment
import app.ui.grouped.ClickListener
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import app.schema.FollowAction
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FeedPageProfileHeaderFollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DataView,
    DaoDataHolder<FeedPageProfileHeaderFollowView.PageProfileHeaderData, FeedPageProfileHeaderFollowView.PageProfileActionListener>,
    ClickListener {

    /**
     * Texts the debounced click listeners receive as labels; the defaults are fixed placeholder
     * strings that callers replace through viewTag.
     */
    data class PageProfileButtonLabels(
        val follow: String = "default_FeedPageProfileHeaderFollowView:follow",
        val unfollow: String = "default_FeedPageProfileHeaderFollowView:unfollow",
        val inbox: String = "default_FeedPageProfileHeaderFollowView:inbox",
        val share: String = "default_FeedPageProfileHeaderFollowView:share"
    )

    /** StatTarget - Updatable PageProfileHeaderData */
    data class PageProfileHeaderData(
        val id: String,
        private var _name: String,
        private var _canFollow: Boolean,
        private var _canEdit: Boolean,
        private var _canInboxRead: Boolean,
        private var _canInboxSend: Boolean,
        private var _showUnRead: Boolean,
        private var _followAction: FollowAction?,
        override val statTarget: String
    ): ViewData {
        val name: String get() = _name
        val canFollow: Boolean get() = _canFollow
        val canEdit: Boolean get() = _canEdit
        val canInboxRead: Boolean get() = _canInboxRead
        val canInboxSend: Boolean get() = _canInboxSend
        val showUnRead: Boolean get() = _showUnRead
        val followAction: FollowAction? get() = _followAction

        /**
         * Overwrites every mutable field in place but keeps id and statTarget, so the one instance
         * shared by the view and the subscription shows the new values without being replaced.
         */
        fun copyFrom(updated: PageProfileHeaderData) {
            this._name = updated.name
            this._canFollow = updated.canFollow
            this._canEdit = updated.canEdit
            this._canInboxRead = updated.canInboxRead
            this._canInboxSend = updated.canInboxSend
            this._showUnRead = updated.showUnRead
            this._followAction = updated.followAction
        }
    }

    class PageProfileWatcher: DataWatcher() {
        override fun areDataEqual(newData: ViewData,  oldData: ViewData?):  Boolean {
            val newPage = newData as? PageProfileHeaderData
            val oldPage = oldData as? PageProfileHeaderData
            // Returns true when the new data is not PageProfileHeaderData, or when its id differs from the old one,
            // including when there is no old data. Two PageProfileHeaderData objects with the same id count as
            // unequal under no other condition.
            return newPage == null || newPage.id != oldPage?.id
        }

        override fun subscribe(
            viewData: ViewData, updateCallback: () -> Unit
        ): Disposable? {
            // Non-PageProfileHeaderData input gets no subscription.
            val data = viewData as? PageProfileHeaderData ?: return null
            // Each emission of the page for data.id is handled on the main thread, so updateUI can
            // change the data bound to the view and run the callback directly.
            return ApplicationHolder.application.userManager.getPage(data.id, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateUI(data, updateCallback, it) },
                    { logError(it) }
                )
        }

        private fun updateUI(data: PageProfileHeaderData, onDataUpdated: () -> Unit, updated: PageFragment) {
            // Maps the fetched page with the data's existing statTarget, so the compact item
            // carries the same stat target the row was built with.
            val compactItem = ProfileMapper.toCompactItem(updated, data.statTarget)
            data.copyFrom(compactItem)
            onDataUpdated()
        }

        private fun logError(error: Throwable) {
            println()
        }

    }

    override var daoId: String = ""

    /**
     * brareNix gets this view on every window visibility change, through
     * onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = PageProfileWatcher()

    var viewTag: PageProfileButtonLabels = PageProfileButtonLabels()

    /**
     * The badge is built on the first read of qBadgeView, whichever comes first: updateData or the
     * attach posted from init.
     */
    private val qBadgeLazy: Lazy<BadgeDrawable> = lazy { createBadge(context) }
    private val qBadgeView: BadgeDrawable get() = qBadgeLazy.value


    private val binding: FeedPageProfileHeaderFollowBinding

    override var listener: PageProfileActionListener? = null

    interface PageProfileActionListener {
        fun onFollowAction(id: String, type: AuthorType, name: String?, action: FollowAction, statTarget: String)
        fun onInboxAction(id: String, type: AuthorType, canSend: Boolean, canRead: Boolean, canEdit: Boolean)
        fun onShareAction()
    }

    override var data: PageProfileHeaderData? = null

    init {
        binding = FeedPageProfileHeaderFollowBinding.inflate(LayoutInflater.from(context), this, true)

        setupButtons()
        // Attaching is posted rather than done inside the constructor; if updateData runs first,
        // it has already created the badge and set its visibility, and the attach uses that same
        // instance.
        post {
            BadgeUtils.attachBadgeDrawable(qBadgeView, binding.inboxView)
        }
    }

    /**
     * The badge starts hidden; only updateData can make it visible, and only when the inbox can be
     * read and showUnRead is true.
     */
    private fun createBadge(context: Context): BadgeDrawable {
        val badge = BadgeDrawable.create(context)
        badge.backgroundColor = ContextCompat.getColor(context, R.color.iconRejected)
        badge.setHorizontalOffset(15)
        badge.setVerticalOffset(15)
        badge.isVisible = false
        return badge
    }

    private fun setupButtons() {
        // Each button gets a label supplier, kept apart from the click handler, along with the
        // handler itself.
        binding.follow.setDebouncedClickListener({ followButtonLabel() }) { onFollowClicked(it) }
        binding.inbox.setDebouncedClickListener({ inboxButtonLabel() }) { onInboxClicked(it) }
        binding.share.setDebouncedClickListener({ shareButtonLabel() }) { onShareClicked(it) }
    }


    /**
     * Null while no data is set. Example: a followAction of follow gives viewTag.unfollow; any
     * other value, null included, gives viewTag.follow.
     */
    private fun followButtonLabel(): String? {
        val myData = data ?: return null
        return if (myData.followAction == FollowAction.follow) viewTag.unfollow else viewTag.follow
    }

    private fun onFollowClicked(v: View) {
        val myData = data ?: return
        // Toggles the state: when already following, the requested action is none and the stat is
        // ACTION_OTHERS; for none or null, the request is follow with ACTION_FOLLOW. The view is
        // not changed here; the listener receives the intended next state.
        val next = if (myData.followAction == FollowAction.follow) FollowAction.none else FollowAction.follow
        when (next) {
            FollowAction.follow -> recordStat(myData.statTarget, ActionType.ACTION_FOLLOW)
            else -> recordStat(myData.statTarget, ActionType.ACTION_OTHERS)
        }
        listener?.onFollowAction(myData.id, AuthorType.PAGE, myData.name, next, myData.statTarget)
    }

    private fun inboxButtonLabel(): String {
        return viewTag.inbox
    }

    /**
     * Passes send, read and edit in the listener's parameter order, which differs from the order
     * of the fields in the data class.
     */
    private fun onInboxClicked(v: View) {
        val myData = data ?: return
        listener?.onInboxAction(myData.id, AuthorType.PAGE, myData.canInboxSend, myData.canInboxRead, myData.canEdit)
    }

    private fun shareButtonLabel(): String {
        return viewTag.share
    }

    /**
     * Records ACTION_SHARE before notifying the listener, and does neither when data is null.
     */
    private fun onShareClicked(v: View) {
        val myData = data ?: return
        recordStat(myData.statTarget, ActionType.ACTION_SHARE)
        listener?.onShareAction()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun onViewRecycled() {
    }

    /**
     * Changes only the top and bottom padding of vContainer by group position. feed_item_padding
     * goes on an outer edge (top for GROUP_TOP, bottom for GROUP_BOTTOM, both for
     * GROUP_TOP_AND_BOTTOM) and feed_item_margin_between_block on the remaining edges;
     * GROUP_MIDDLE and NONE both get the margin value on both edges.
     */
    override fun onItemClick(type: InternalDao.GroupPosition) {
        val innerPadding = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        val innerMargin = resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)

        when (type) {
            InternalDao.GroupPosition.GROUP_TOP -> binding.vContainer.setPadding(
                binding.vContainer.paddingLeft,
                innerPadding,
                binding.vContainer.paddingRight,
                innerMargin
            )

            InternalDao.GroupPosition.GROUP_BOTTOM -> binding.vContainer.setPadding(
                binding.vContainer.paddingLeft,
                innerMargin,
                binding.vContainer.paddingRight,
                innerPadding
            )

            InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM -> binding.vContainer.setPadding(
                binding.vContainer.paddingLeft,
                innerPadding,
                binding.vContainer.paddingRight,
                innerPadding
            )

            InternalDao.GroupPosition.GROUP_MIDDLE -> binding.vContainer.setPadding(
                binding.vContainer.paddingLeft,
                innerMargin,
                binding.vContainer.paddingRight,
                innerMargin
            )

            InternalDao.GroupPosition.NONE -> binding.vContainer.setPadding(
                binding.vContainer.paddingLeft,
                innerMargin,
                binding.vContainer.paddingRight,
                innerMargin
            )
        }
    }

    /**
     * The id argument is not used. The badge is hidden first, so a reused view does not keep an
     * unread dot from earlier data. Example: canInboxRead true with showUnRead true shows the
     * inbox icon and the badge; canInboxRead false with canInboxSend true shows the message icon
     * and keeps the badge hidden; both false hide the inbox button.
     */
    override fun updateData(id: String, data: PageProfileHeaderData) {
        qBadgeView.isVisible = false
        if (data.canInboxRead) {
            binding.inbox.icon = ContextCompat.getDrawable(context, R.drawable.ic_vc_solid_inbox_24)
            binding.inbox.visibility = VISIBLE
            qBadgeView.isVisible = data.showUnRead
        } else if (data.canInboxSend) {
            binding.inbox.icon = ContextCompat.getDrawable(context, R.drawable.ic_vc_solid_message_24)
            binding.inbox.visibility = VISIBLE
        } else {
            binding.inbox.visibility = GONE
        }
        // isSelected, the following text and the chevron icon all follow followAction == follow,
        // while isEnabled depends only on canFollow.
        binding.follow.isSelected = data.followAction == FollowAction.follow
        binding.follow.isEnabled = data.canFollow
        if (data.followAction == FollowAction.follow) {
            binding.follow.text = context.getString(R.string.feed__user_profile_following)
            binding.follow.icon = ContextCompat.getDrawable(ApplicationHolder.getInstance(), R.drawable.ic_vc_solid_chevron_down_20)
        } else {
            binding.follow.text = context.getString(R.string.feed__user_profile_follow)
            binding.follow.icon = null
        }
    }
}
