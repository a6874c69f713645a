package app.listener

import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * What a paged account list's view model does for its rows, under the names it implements them:
 * the rows' own callbacks (AccountCacheView.ActionListener) open the account and follow it
 * through them.
 */
interface AccountListListener : AccountCacheView.ActionListener {
    fun onResume()

    fun onDaoId(daoId: String)

    fun followAccount(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    fun openAuthor(authorId: String, authorType: AuthorType)

    override fun onProfileClicked(accountId: String, type: AuthorType) = openAuthor(accountId, type)

    override fun onFollowChanged(
        accountId: String,
        authorType: AuthorType,
        displayName: String,
        action: FollowAction,
        statTarget: String
    ) = followAccount(accountId, authorType, displayName, action, statTarget)

    /** The account rows of these lists show no options. */
    override fun onOptionsClicked(pageId: String) = Unit
}
