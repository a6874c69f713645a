package hidden

import account.view.AccountItemView2
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * What the rows of a banned-accounts list report to its view model (BannedUserViewModel,
 * BannedPageViewModel): a row picked, its account opened or its ban edited, a follow tapped, and a
 * reload asked for. The rows (AccountItemView2) call them as their AccountListener; the row's action
 * button edits the ban. The empty list's row takes it too, and its action reloads.
 */
interface HiddenUserListener : AccountItemView2.AccountListener, EmptyUITemplateView.ActionListener {
    fun onItemSelected(daoId: String)

    fun onEditBan(id: String, type: AuthorType)

    fun onAuthorClick(id: String, type: AuthorType)

    fun onReload()

    fun onFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String,
    )

    override fun onProfileClick(id: String, type: AuthorType) = onAuthorClick(id, type)

    override fun onActionClick(id: String, type: AuthorType) = onEditBan(id, type)

    override fun onFollowClick(id: String, type: AuthorType, name: String, followAction: FollowAction, statTarget: String) =
        onFollow(id, type, name, followAction, statTarget)

    override fun onAction() = onReload()
}
