/*
 * Shows a chat room's title bar for one account. renderToolbar turns a Data value into title and
 * end item groups for the inner toolbar, and setTitle2 forwards the option item id to the
 * listener. An AccountDataBinder watcher is attached at construction and handed every window
 * visibility change. It subscribes to a page or user account query, and a matching response writes
 * the fetched name and photo into the same Data instance before invoking the update callback.
 */
package com.meltatra.longtunman.feature.chat.chatRoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.AccountProfilePhotoView
import com.meltatra.longtunman.common.toolbar.BditToolbar
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener as ToolbarItemListener
import dao.DaoDataHolder
import app.binding.ChatRoomToolbarBinding
import app.graphql3.PageAccountWithInboxSubscriptionDataWatcherQuery
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery
import graphqlclient.queryFlow
import app.injection2.application
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import userprofile.UserMapper
import pageprofile.PageMapper
import app.schema.PageOfficialAccountTypeEnum
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import java.util.Calendar

class ChatRoomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ChatRoomToolbarView.Data, ChatRoomToolbarView.ToolbarListener>, DataView,
    ToolbarItemListener {

    /**
     * Receives the option item event that setTitle2 forwards from the toolbar.
     */
    interface ToolbarListener {
        fun onOptionClicked()
    }

    /**
     * Only showOption is read in this view; when true, renderToolbar adds the option icon to the
     * end group.
     */
    data class ViewUIData(
        val showOption: Boolean,
        val showSend: Boolean
    )

    /**
     * Inflated with attachToRoot true, so the layout becomes this LinearLayout's children; it is
     * declared before init, which relies on it through getToolbar.
     */
    val binding: ChatRoomToolbarBinding =
        ChatRoomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun getToolbar(): BditToolbar = binding.toolbar

    /**
     * Account id, type, badge and verified time are fixed, while name and photo sit in private
     * vars that only update rewrites. As constructor properties they take part in equals, hashCode
     * and copy, so update changes how an instance compares.
     */
    data class Data(
        val accountId: String,
        val accountType: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        private var _name: String,
        private var _profileS: PhotoInfo?,
        val viewUIData: ViewUIData,
        override val statTarget: String
    ) : ViewData {

        val name: String
            get() = _name

        val profilePhoto: PhotoInfo?
            get() = _profileS

        /**
         * Copies only name and photo from the argument, in place, so every holder of this instance
         * sees the new values.
         */
        fun update(data: Data) {
            _name = data.name
            _profileS = data.profilePhoto
        }
    }

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: ToolbarListener? = null

    /**
     * Initialised before init runs, so attachListeners already finds a watcher here.
     */
    override var brareNix: DataWatcher? = AccountDataBinder()

    init {
        attachListeners()
    }

    /**
     * Registers this view as the toolbar's item listener, which is how setTitle2 receives ids.
     */
    private fun attachListeners(){
        getToolbar().setupViewListener(this)
        brareNix?.let { attachWatcher(it) }
    }

    fun renderToolbar(id: String, data: Data){
        // Empty when showOption is false, leaving no end items.
        val endGroup = arrayListOf<ToolbarInnerView.Data.Item>().apply {
            if (data.viewUIData.showOption) add(ToolbarInnerView.Data.StandardIconButtonItem("TOOLBAR_OPTION_ID", null, "", R.drawable.ic_option_new))
        }

        val titleGroup = mutableListOf<ToolbarInnerView.Data.Item>()

        titleGroup.add(
            ToolbarInnerView.Data.AccountProfilePhotoItem(
                "TOOLBAR_ACCOUNT_PHOTO_ID",
                null,
                "",
                AccountProfilePhotoView.Data(
                    data.profilePhoto,
                    data.name,
                    data.accountId
                )
            )
        )

        // Picks at most one badge: a broker page gets the investment institution drawable, a
        // listed_company page gets its own drawable, and UNKNOWN__ or null adds nothing.
        when(data.pageOfficialAccount) {
            PageOfficialAccountTypeEnum.bank, PageOfficialAccountTypeEnum.broker, PageOfficialAccountTypeEnum.insurance -> titleGroup.add(ToolbarInnerView.Data.ImageItem("TOOLBAR_ACCOUNT_INVEST_INSTITUTION_ID", null, R.drawable.ic_online_badge__page_investment_institution, R.color.iconPrimary))
            PageOfficialAccountTypeEnum.listed_company -> titleGroup.add(ToolbarInnerView.Data.ImageItem("TOOLBAR_ACCOUNT_INVEST_INSTITUTION_ID", null, R.drawable.ic_page_listed_company, R.color.iconPrimary))
            PageOfficialAccountTypeEnum.UNKNOWN__, null -> {}
        }

        titleGroup.add(ToolbarInnerView.Data.StandardTextItem("TOOLBAR_TITLE_ID", null, R.dimen.default_spacing_2, data.name))

        // Only presence matters; the time value itself is not shown.
        data.accountVerifiedTime?.let {
            titleGroup.add(ToolbarInnerView.Data.VerifiedItem("TOOLBAR_ACCOUNT_VERIFIED_TIME_ID", null))
        }

        // Title items appear in insertion order. A verified broker page yields four items: photo,
        // institution badge, name text, verified mark.
        getToolbar().bindData("", BditToolbarData(titleGroup, endGroup))
    }

    override fun updateData(daoId: String, data: Data) {
        renderToolbar(daoId, data)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Passes every visibility value on, so the watcher can act on both showing and hiding.
        brareNix?.attachView(this, visibility)
    }

    override fun setTitle2(id: String) {
        // Any id other than the option id is ignored.
        when(id){
            "TOOLBAR_OPTION_ID" -> listener?.onOptionClicked()
        }
    }

    override fun onViewRecycled() {}

    class AccountDataBinder : DataWatcher() {

        // True when there is no account id or the account differs from the previous data.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Safe casts yield null for other ViewData types, which compare as a missing id.
            val _newData = newData as? Data
            val _oldData = oldData as? Data
            return _newData?.accountId == null || _newData?.accountId != _oldData?.accountId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? Data)?.let { _viewData ->

                val query = if(_viewData.accountType == AuthorType.PAGE){
                    // Only AuthorType.PAGE uses the page query; every other author type falls to
                    // the user query. Both request the same badge and poster photo sizes.
                    PageAccountWithInboxSubscriptionDataWatcherQuery(
                        _viewData.accountId,
                        application.photoSizeUtil.badgeSize,
                        application.photoSizeUtil.posterSize
                    )
                }else{
                    UserAccountWithInboxSubscriptionDataWatcherQuery(
                        _viewData.accountId,
                        application.photoSizeUtil.badgeSize,
                        application.photoSizeUtil.posterSize
                    )
                }

                // Results are observed on the Android main thread, so the in-place update of Data
                // and the callback run there.
                return queryFlow(application.apolloClient, query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> loadAccountData(_viewData, updateCallback, response) },
                        { e ->}
                    )
            }
            // Reached only when viewData is not a Data, so no subscription is made.
            return null
        }

        // Copies the fetched name and photo into the bound data and notifies the view.
        private fun loadAccountData(
            viewData: Data,
            updateCallback: () -> Unit,
            accountResponse: n4.e_2<*>
        ) {
            // The value read here decides the branch: only the page query Data and the user query
            // UserData types are mapped.
            var account = accountResponse.c

            val updatedData = when (account) {
                is PageAccountWithInboxSubscriptionDataWatcherQuery.Data -> {
                    val pageData = account.page?.pageInboxSubscriptionFragment?.pageOnAccountFragment

                    // copy serves only to build the fetched values; a missing page fragment gives
                    // an empty name and a null photo.
                    viewData.copy(
                        _name = pageData?.name ?: "",
                        _profileS = pageData?.let { PageMapper.getPhotoS(pageData) }
                    )
                }
                is UserAccountWithInboxSubscriptionDataWatcherQuery.UserData -> {
                    val userData = account.user?.userInboxSubscriptionFragment?.userOnAccountFragment

                    viewData.copy(
                        _name = userData?.name ?: "",
                        _profileS = userData?.let { UserMapper.getPhotoS(userData) }
                    )
                }
                else -> {
                    null
                }
            }

            // When the response matched neither type, nothing is written and the callback is not
            // called.
            updatedData?.let {
                viewData.update(updatedData)
                updateCallback()
            }
        }
    }

}
