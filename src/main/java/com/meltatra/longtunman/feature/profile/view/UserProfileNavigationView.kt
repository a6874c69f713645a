/*
 * Shows a profile toolbar whose title is the user's name and whose buttons depend on whether the
 * profile belongs to the signed-in user. updateData turns a Data into toolbar titles and option
 * items and binds them to the inner toolbar view. Toolbar clicks come back through setTitle2,
 * which maps each item id to a ProfileNavigationListener call. ProfileDataUpdater, attached as the
 * view's watcher in init, runs UserProfileNavigationQuery for the Data's user, writes the name,
 * share URL, follow action and coin total back into that Data, and then invokes the update
 * callback.
 */
package com.meltatra.longtunman.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.UserProfileNavigationBinding
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import dao.DaoDataHolder
import format.formatNumber
import app.graphql3.UserProfileNavigationQuery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.injection2.ApplicationHolder
import app.coroutine.context.e_2
import app.graphql4.GraphqlClient
import app.schema.FollowAction
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class UserProfileNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle),
    DaoDataHolder<UserProfileNavigationView.Data, UserProfileNavigationView.ProfileNavigationListener>,
    DataView,
    ToolbarListener {

    /**
     * Assigned once in init by inflating the layout into this view; everything else reaches the
     * toolbar through it.
     */
    var binding: UserProfileNavigationBinding

    /**
     * Item ids given to the toolbar in updateData and matched again in setTitle2, so each pair
     * must stay equal for a click to reach the listener.
     */
    private val titleId: String = "TOOLBAR_TITLE_ID"
    private val accountOptionId: String = "TOOLBAR_ACCOUNT_OPTION_ID"
    private val shareOptionId: String = "TOOLBAR_SHARE_OPTION_ID"
    private val followOptionId: String = "TOOLBAR_FOLLOW_OPTION_ID"
    private val coinOptionId: String = "TOOLBAR_COIN_OPTION_ID"
    private val moreOptionId: String = "TOOLBAR_MORE_OPTION_ID"

    var viewTag = ViewTag()

    override var daoId: String = ""
    override var data: Data? = null

    /**
     * Attached in init and told of every window visibility change; a null value turns off both
     * steps.
     */
    override var brareNix: DataWatcher? = ProfileDataUpdater()

    override var listener: ProfileNavigationListener? = null

    data class Data(
        val userId: String,
        var userName: String,
        var shareUrl: String?,
        var followAction: FollowAction?,
        var totalCoin: Int?,
        val showOptionList: Boolean,
        override val statTarget: String
    ) : ViewData {
        /**
         * Overwrites the four server-driven fields in place; userId, showOptionList and statTarget
         * keep their original values.
         */
        fun update(
            userName: String,
            shareUrl: String?,
            followAction: FollowAction?,
            totalCoin: Int
        ) {
            this.userName = userName
            this.followAction = followAction
            this.shareUrl = shareUrl
            this.totalCoin = totalCoin
        }
    }

    data class ViewTag(
        val shareOption: String = "default_${PageProfileNavigationView::class.java.simpleName}:share_option",
        val follow: String = "default_${PageProfileNavigationView::class.java.simpleName}:follow",
        val iap: String = "default_${PageProfileNavigationView::class.java.simpleName}:iap",
        val more: String = "default_${PageProfileNavigationView::class.java.simpleName}:more",
        val accountOption: String = "default_${PageProfileNavigationView::class.java.simpleName}:option"
    )

    //region init
    init {
        val inflater = LayoutInflater.from(context)
        binding = UserProfileNavigationBinding.inflate(inflater, this, true)

        /**
         * Must follow inflation, since attaching reads binding.toolbar to register this view as
         * the toolbar's listener.
         */
        attachBrareNix()
    }

    private fun attachBrareNix() {
        binding.toolbar.toolbarInnerView.setupViewListener(this)
        brareNix?.let { attachWatcher(it) }
    }
    //endregion

    //region bindData
    override fun updateData(id: String, data: Data) {

        val toolbarTitles = listOf(
            ToolbarInnerView.Data.StandardTextItem(
                titleId,
                null,
                text = data.userName
            )
        )
        val toolbarOptions = arrayListOf<ToolbarInnerView.Data.Item>()
        // Ownership is decided by comparing the profile's userId with the current user's id, and
        // it chooses which of the three branches below adds buttons.
        val isOwner = data.userId == ApplicationHolder.application.currentUserProvider.getCurrentUserId()

        // Another user's profile without the option list gets only an account button, and only
        // while someone is logged in; otherwise the toolbar has no options.
        if (!isOwner && !data.showOptionList) {
            if (ApplicationHolder.application.currentUserProvider.isLoggedIn()) {
                toolbarOptions.add(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        accountOptionId,
                        null,
                        viewTag.accountOption,
                        src = R.drawable.ic_avatar_placeholder
                    )
                )
            }
        }
        if (!isOwner && data.showOptionList) {
            // Share and follow depend on followAction: with FollowAction.follow and a share URL
            // only share appears, while any other value, including null, shows only the follow
            // button.
            if (data.followAction == FollowAction.follow && data.shareUrl != null) {
                toolbarOptions.add(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        shareOptionId,
                        ToolbarInnerView.Data.Item.ToolbarStatAction(
                            StatActionDto.ActionType.ACTION_SHARE,
                            data.statTarget
                        ),
                        viewTag.shareOption,
                        R.drawable.ic_share
                    )
                )
            }
            if (data.followAction != FollowAction.follow) {
                toolbarOptions.add(
                    ToolbarInnerView.Data.StandardButtonItem(
                        followOptionId,
                        ToolbarInnerView.Data.Item.ToolbarStatAction(
                            StatActionDto.ActionType.ACTION_FOLLOW,
                            data.statTarget
                        ),
                        true,
                        false,
                        viewTag.follow,
                        context.getString(R.string.feed__user_profile_follow),
                        null
                    )
                )
            }
        }
        // The owner always gets the coin and more buttons regardless of showOptionList; with a
        // null totalCoin the coin button gets a null label.
        if (isOwner) {
            toolbarOptions.add(
                ToolbarInnerView.Data.StandardIconButtonItem(
                    coinOptionId,
                    null,
                    viewTag.iap,
                    R.drawable.ic_topbar_coin_small,
                    data.totalCoin?.formatNumber()
                )
            )
            toolbarOptions.add(
                ToolbarInnerView.Data.StandardIconButtonItem(
                    moreOptionId,
                    null,
                    viewTag.more,
                    R.drawable.ic_more_vertical
                )
            )
        }

        // Titles and options are bound together, so each call replaces the whole toolbar content
        // built from the current Data.
        val toolbarData = BditToolbarData(
            toolbarTitles,
            toolbarOptions
        )
        binding.toolbar.toolbarInnerView.bindData(daoId, toolbarData)
    }
    //endregion

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Forwards the new visibility so the watcher can react to the view being shown or hidden.
        brareNix?.attachView(this, visibility)
    }

    override fun setTitle2(id: String) {
        // Ids not listed here are ignored, so the title item does nothing when clicked.
        when (id) {
            accountOptionId -> {
                listener?.onAccountClicked() }
            shareOptionId -> {
                // Share is only reported when both the data and its shareUrl are present;
                // otherwise the click is dropped.
                data?.shareUrl?.let { shareUrl ->
                    data?.let { data ->
                        listener?.onShareClicked(data.userId, shareUrl, data.statTarget)
                    }
                }
            }
            followOptionId -> {
                // The follow button always requests FollowAction.follow, whatever the stored
                // followAction is.
                data?.let { data ->
                    listener?.onFollowClicked(data.userId, AuthorType.USER, data.userName, FollowAction.follow, data.statTarget)
                }
            }
            coinOptionId -> {
                listener?.onCoinClicked()
            }
            moreOptionId -> {
                listener?.onMoreClicked()
            }

        }
    }

    class ProfileDataUpdater : DataWatcher() {

        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // Anything other than a Data gives a null Disposable, so no query is started.
            return (viewData as? Data)?.let {
                // The second argument tells the query whether the profile is the current user's,
                // computed the same way as isOwner in updateData.
                val query = UserProfileNavigationQuery(
                    it.userId,
                    it.userId == ApplicationHolder.application.currentUserProvider.getCurrentUserId()
                )
                // Results are moved to the main thread so the Data mutation and the callback that
                // redraws the view happen there.
                GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient(), query)
                    .observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { response: e_2<UserProfileNavigationQuery.Data> ->
                            applyResponse(it, updateCallback, response)
                        },
                        { error: Throwable -> ignoreError(error) }
                    )
            }
        }

        private fun applyResponse(
            data: Data,
            updateCallback: () -> Unit,
            response: e_2<UserProfileNavigationQuery.Data>
        ) {
            // A response whose c is null changes nothing and skips the callback.
            response.c?.let { userProfileData ->
                val userName = userProfileData.user?.name ?: ""
                val shareUrl = userProfileData.user?.share?.url
                val followAction = userProfileData.user?.follow?.action
                // Takes the total of the first entry in the transaction range, falling back to 0
                // when any link is null or the list is empty, so the owner's coin label reads 0
                // rather than disappearing.
                val total = userProfileData.diamond_dead_owner_transactions?.range?.data?.firstOrNull()?.total ?: 0
                data.update(userName, shareUrl, followAction, total)
                // Runs after update so whatever the callback triggers sees the new values.
                updateCallback()
            }
        }

        // A failed request keeps the data already shown.
        private fun ignoreError(error: Throwable) {
        }

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newDataTyped = newData as? Data
            val oldDataTyped = oldData as? Data
            return newDataTyped == null || newDataTyped.userId != oldDataTyped?.userId
        }
    }

    /**
     * Each method matches one toolbar button; the click arguments come from the view's current
     * Data.
     */
    interface ProfileNavigationListener {
        fun onFollowClicked(userId: String, authorType: AuthorType, userName: String, followAction: FollowAction, statTarget: String)
        fun onAccountClicked()
        fun onShareClicked(followedUserId: String, url: String, statTarget: String)
        fun onCoinClicked()
        fun onMoreClicked()
    }

    override fun onViewRecycled() {
    }
}
