/*
 * Shows a page profile's toolbar. The page name sits on the left, and the right side holds buttons
 * chosen from the page's follow state and inbox permissions. A PageProfileViewDataLoader attached
 * at construction runs PageProfileNavigationQuery for the page id, writes the result into the
 * shared Data object in place, then calls back so the toolbar can be rebuilt through updateData
 * and renderToolbar. Toolbar taps come back through setTitle2 as string ids and become
 * NavigationListener calls built from the current data.
 */
package com.meltatra.longtunman.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.coroutine.context.ApolloResponse
import app.graphql3.PageProfileNavigationQuery
import app.injection2.ApplicationHolder
import graphqlclient.queryFlow
import app.schema.FollowAction
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.binding.PageProfileNavigationBinding
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class PageProfileNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<PageProfileNavigationView.Data, PageProfileNavigationView.NavigationListener>, DataView, ToolbarListener {

    /**
     * These ids tag each toolbar item in renderToolbar and are matched again in setTitle2, so both
     * uses must keep the same string.
     */
    private val titleId = "TOOLBAR_TITLE_ID"
    private val accountOptionId = "TOOLBAR_ACCOUNT_OPTION_ID"
    private val inboxOptionId = "TOOLBAR_INBOX_OPTION_ID"
    private val shareOptionId = "TOOLBAR_SHARE_OPTION_ID"
    private val followOptionId = "TOOLBAR_FOLLOW_OPTION_ID"
    var binding: PageProfileNavigationBinding
    override var listener: NavigationListener? = null
    override var data: Data? = null

    override var daoId: String = ""
    /**
     * A fresh loader is made for each view and attached in init. It also receives every window
     * visibility change from onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = PageProfileViewDataLoader()

    /**
     * Its tags are copied into toolbar items when they are built, so replacing it only affects the
     * next render.
     */
    var viewTag: ViewTag = ViewTag()

    init {
        // Inflated with attachToParent true, so the toolbar becomes a child of this layout. The
        // binding must exist before the toolbar listener is set.
        binding = PageProfileNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        binding.toolbar.toolbarInnerView.setupViewListener(this)
        attachBrareNix()
    }

    private fun attachBrareNix() {
        brareNix?.let {
            attachWatcher(it)
        }
    }

    fun renderToolbar(id: String, data: Data) {
        val toolbarLeftActions = listOf(
            ToolbarInnerView.Data.StandardTextItem(titleId, null, text = data.pageName)
        )

        val toolbarRightActions = mutableListOf<ToolbarInnerView.Data.Item>()
        // Without the option list, only a logged-in user gets the overflow account button;
        // otherwise the right side stays empty.
        if (!data.showOptionList) {
            if (ApplicationHolder.application.currentUserProvider.isLoggedIn()) {
                ToolbarInnerView.Data.StandardIconButtonItem(id = accountOptionId, action = null, viewTag = viewTag.option, src = R.drawable.feed_ic_more_vertical_32).let {
                    toolbarRightActions.add(it)
                }
            }
        } else {
            // The inbox button needs at least one inbox permission and a follow action equal to
            // follow.
            if (data.canInboxSend || data.canInboxRead) {
                if (data.followAction == FollowAction.follow) {
                    // Read permission wins: read plus send gives the mail icon, and send alone
                    // gives the send-mail icon.
                    val icon = if (data.canInboxRead) R.drawable.feed_ic_mail_32 else if (data.canInboxSend) R.drawable.feed_ic_send_mail_32 else R.drawable.feed_ic_send_mail_32
                    ToolbarInnerView.Data.StandardIconButtonItem(id = inboxOptionId, action = null, viewTag = viewTag.inbox, src = icon).let {
                        toolbarRightActions.add(it)
                    }
                }
            }

            // Share is shown only for a follow action of follow with a known URL, and it carries
            // an ACTION_SHARE stat for statTarget.
            if (data.followAction == FollowAction.follow && data.shareUrl != null) {
                ToolbarInnerView.Data.StandardIconButtonItem(
                    id = shareOptionId,
                    action = ToolbarInnerView.Data.Item.ToolbarStatAction(StatActionDto.ActionType.ACTION_SHARE, data.statTarget),
                    viewTag = viewTag.shareOption,
                    src = R.drawable.feed_ic_share_32
                ).let {
                    toolbarRightActions.add(it)
                }
            }

            // The follow button appears for any other follow action, null included. For example,
            // with showOptionList true, followAction follow, canInboxRead false, canInboxSend true
            // and a share URL, the right side holds the send-mail inbox button and then share.
            // With followAction null it holds only the follow button.
            if (data.followAction != FollowAction.follow) {
                val toolbarStatAction = if (data.followAction == FollowAction.follow) null else ToolbarInnerView.Data.Item.ToolbarStatAction(StatActionDto.ActionType.ACTION_FOLLOW, data.statTarget)
                ToolbarInnerView.Data.StandardButtonItem(
                    id = followOptionId,
                    action = toolbarStatAction,
                    isEnable = true,
                    isSelected = false,
                    viewTag = if (data.followAction == FollowAction.follow) viewTag.unFollow else viewTag.follow,
                    text = context.getString(R.string.feed__user_profile_follow),
                    null
                ).let {
                    toolbarRightActions.add(it)
                }
            }
        }

        // Both lists are bound under daoId, not the id argument.
        binding.toolbar.toolbarInnerView.bindData(daoId, BditToolbarData(toolbarLeftActions, toolbarRightActions))
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * The account option fires even when data is null. The other three need data, and share also
     * needs a non-null shareUrl.
     */
    override fun setTitle2(id: String) {
        if (id == accountOptionId) {
            getNavigationListener()?.onAccountOptionClicked()
        } else if (id == inboxOptionId) {
            data?.let {
                getNavigationListener()?.onInboxClicked(
                    it.pageId,
                    AuthorType.PAGE,
                    it.canInboxSend,
                    it.canInboxRead,
                    it.canEdit
                )
            }
        } else if (id == shareOptionId) {
            data?.let { data ->
                data.shareUrl?.let { url ->
                    getNavigationListener()?.onShareClicked(data.pageId, url, data.statTarget)
                }
            }
        } else if (id == followOptionId) {
            // This always reports FollowAction.follow, whatever data.followAction holds.
            data?.let { data ->
                getNavigationListener()?.onFollowClicked(data.pageId, AuthorType.PAGE, data.pageName, FollowAction.follow, data.statTarget)
            }
        }
    }

    fun getNavigationListener() = listener

    /**
     * Each update rebuilds the whole toolbar from the given data.
     */
    override fun updateData(id: String, data: PageProfileNavigationView.Data) {
        renderToolbar(id, data)
    }

    override fun onViewRecycled() {
    }

    interface NavigationListener {
        fun onAccountOptionClicked()
        fun onInboxClicked(pageId: String, authorType: AuthorType, canInboxSend: Boolean, canInboxRead: Boolean, canEdit: Boolean)
        fun onShareClicked(pageId: String, shareUrl: String, statTarget: String)
        fun onFollowClicked(pageId: String, authorType: AuthorType, pageName: String, followAction: FollowAction, statTarget: String)
    }

    /**
     * pageId, showOptionList and statTarget are fixed. The other fields are rewritten in place by
     * updateDetails, so every holder of this instance sees the fetched values.
     */
    data class Data(
        val pageId: String,
        var pageName: String,
        var shareUrl: String?,
        var followAction: FollowAction?,
        val showOptionList: Boolean,
        var canInboxRead: Boolean,
        var canInboxSend: Boolean,
        var canEdit: Boolean,
        override val statTarget: String
    ) : ViewData {
        fun updateDetails(pageName: String, followAction: FollowAction?, shareUrl: String?, canInboxRead: Boolean, canInboxSend: Boolean, canEdit: Boolean) {
            this.pageName = pageName
            this.followAction = followAction
            this.shareUrl = shareUrl
            this.canInboxRead = canInboxRead
            this.canInboxSend = canInboxSend
            this.canEdit = canEdit
        }
    }

    class PageProfileViewDataLoader : DataWatcher() {
        // Returns true when the new data is not for the same page as the old one
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // A new value that is not Data also yields true. A null or non-Data old value compares
            // as a null pageId, so any Data new value then yields true as well.
            val newData = newData as? Data ?: return true
            val oldData = oldData as? Data
            return newData.pageId != oldData?.pageId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Returns no subscription for non-Data input. Otherwise results are observed on the
            // main thread, so the in-place update and the callback run there. Failures go to an
            // empty handler and leave the data unchanged.
            val data = viewData as? Data ?: return null
            return ApplicationHolder.application.graphqlClient
                .queryFlow(PageProfileNavigationQuery(data.pageId))
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    {
                        applyResponse(data, updateCallback, it)
                    },
                    {
                    }
                )
        }

        /**
         * A null response body changes nothing and skips the callback. A missing page gives an
         * empty name, false permissions, and a null follow action and share URL, so with the
         * option list shown only the follow button is rendered.
         */
        private fun applyResponse(pageProfileData: Data, updateCallback: () -> Unit, data: ApolloResponse<*>) {
            (data.data as PageProfileNavigationQuery.Data?)?.let { queryData ->
                val name = queryData.page?.name ?: ""
                val follow = queryData.page?.follow?.action
                val shareUrl = queryData.page?.share?.url
                val canInboxRead = queryData.page?.auth?.can_inbox_read ?: false
                val canInboxSend = queryData.page?.auth?.can_inbox_send ?: false
                val canEdit = queryData.page?.auth?.can_edit ?: false

                pageProfileData.updateDetails(name, follow, shareUrl, canInboxRead, canInboxSend, canEdit)
                updateCallback()
            }
        }
    }

    /**
     * Each default is built from the class simple name; for example, the share tag becomes
     * default_PageProfileNavigationView:share_option.
     */
    data class ViewTag(
        val shareOption: String = "default_${PageProfileNavigationView::class.java.simpleName}:share_option",
        val follow: String = "default_${PageProfileNavigationView::class.java.simpleName}:follow",
        val unFollow: String = "default_${PageProfileNavigationView::class.java.simpleName}:unFollow",
        val inbox: String = "default_${PageProfileNavigationView::class.java.simpleName}:inbox",
        val option: String = "default_${PageProfileNavigationView::class.java.simpleName}:option"
    )
}
