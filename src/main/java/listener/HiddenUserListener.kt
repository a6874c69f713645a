package listener

import account.view.AccountItemView2
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * What the rows of a hidden-accounts list (AccountItemView2) report to its view model
 * (HiddenUserViewModel, HiddenPageViewModel): a row's account opened, its unhide asked for, a
 * follow tapped. The rows call them as their AccountListener; the row's action button is the
 * unhide button. The empty list's row takes it too; its state has no button.
 */
interface HiddenUserListener : AccountItemView2.AccountListener, EmptyUITemplateView.ActionListener {
    fun showProfile(id: String, type: AuthorType)

    fun requestUnhide(id: String, type: AuthorType)

    fun requestFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    fun onDaoIdSet(daoId: String)

    override fun onProfileClick(id: String, type: AuthorType) = showProfile(id, type)

    override fun onActionClick(id: String, type: AuthorType) = requestUnhide(id, type)

    override fun onFollowClick(id: String, type: AuthorType, name: String, followAction: FollowAction, statTarget: String) =
        requestFollow(id, type, name, followAction, statTarget)

    override fun onAction() {}
}
