package hidden

import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * What the rows of a banned-accounts list report to its view model (BannedUserViewModel,
 * BannedPageViewModel): a row picked, its account opened or its ban edited, a follow tapped, and a
 * reload asked for.
 */
interface HiddenUserListener {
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
}
